/*
 * Attaches the mod's sound, entity and item registers, wires up the setup, creative tab and
 * attribute listeners, and runs a server-side queue that turns delayed summon requests into
 * mounted chocobos. queueSummon keeps at most one PendingSummon per player in a static list. At
 * the end of each server tick, every entry is counted down, and when one reaches zero summonMount
 * runs. summonMount removes the player's existing chocobos in all levels, spawns a new one beside
 * the player and seats the player on it. handleFlightInput is the server entry point for flight
 * packets and passes them to the chocobo being ridden.
 */
package com.example.chocobowhistles;

import com.example.chocobowhistles.client.ChocoboWhistlesClient;
import com.example.chocobowhistles.entity.ChocoboEntity;
import com.example.chocobowhistles.entity.ModEntities;
import com.example.chocobowhistles.item.ModItems;
import com.example.chocobowhistles.item.WhistleItem;
import com.example.chocobowhistles.network.ChocoboFlightInputPayload;
import com.example.chocobowhistles.network.Networking;
import com.example.chocobowhistles.sound.ModSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

// Classe principale du mod Chocobo Whistles qui configure et gère sa logique.
@Mod(ChocoboWhistlesMod.MOD_ID)
public final class ChocoboWhistlesMod {
    public static final String MOD_ID = "chocobowhistles";

    /**
     * Shared by queueSummon, hasPendingSummon and tickPendingSummons; it holds at most one entry
     * per player UUID because queueSummon removes the old entry before adding a new one.
     */
    private static final List<PendingSummon> PENDING_SUMMONS = new ArrayList<>();

    // Constructeur de la classe du mod qui configure les gestionnaires d'événements et les composants de cycle de vie.
    public ChocoboWhistlesMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModSounds.SOUND_EVENTS.register(modBus);
        ModEntities.ENTITY_TYPES.register(modBus);
        ModItems.ITEMS.register(modBus);

        modBus.addListener(this::commonSetup);
        modBus.addListener(this::onBuildCreativeTabContents);
        modBus.addListener(this::onEntityAttributes);
        // Registers this instance on the game event bus so that onServerTick receives server
        // ticks.
        MinecraftForge.EVENT_BUS.register(this);

        // Client setup runs only on the client distribution, so render and sound registration is
        // never called on a dedicated server.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ChocoboWhistlesClient.init(modBus);
        }
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers Networking.init to the main thread instead of running it during the
        // parallel setup phase.
        event.enqueueWork(Networking::init);
    }

    public static ResourceLocation id(String path) {
        return new ResourceLocation(MOD_ID, path);
    }

    private void onBuildCreativeTabContents(BuildCreativeModeTabContentsEvent event) {
        ModItems.buildCreativeTab(event);
    }

    private void onEntityAttributes(EntityAttributeCreationEvent event) {
        // One supplier is built and given to both entity types, so the alpha chocobo gets exactly
        // the same attributes as the regular chocobo.
        AttributeSupplier attrs = ChocoboEntity.createAttributes().m_22265_();
        event.put(ModEntities.CHOCOBO.get(), attrs);
        event.put(ModEntities.ALPHA_CHOCOBO.get(), attrs);
    }

    @SubscribeEvent
    // Traite les invocations en attente à la fin de chaque tick serveur.
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase is handled, so each entry counts down once per tick, and nothing runs
        // when the event has no server.
        if (event.phase != TickEvent.Phase.END || event.getServer() == null) {
            return;
        }
        tickPendingSummons(event.getServer());
    }

    // Indique si une invocation est en attente pour ce joueur.
    public static boolean hasPendingSummon(UUID playerUuid) {
        return PENDING_SUMMONS.stream().anyMatch(entry -> entry.playerUuid().equals(playerUuid));
    }

    // Remplace l'invocation en attente du joueur par une nouvelle, avec un délai d'au moins un tick.
    public static void queueSummon(ServerPlayer player, int delayTicks, WhistleItem.ChocoboVariant variant) {
        PENDING_SUMMONS.removeIf(entry -> entry.playerUuid().equals(player.m_20148_()));
        // A delay of 0 or less is raised to 1, so the earliest summon happens at the next tick
        // end; for example, a delay of 3 counts down to 2, 1 and 0 and fires on the third tick.
        PENDING_SUMMONS.add(new PendingSummon(player.m_20148_(), Math.max(1, delayTicks), variant));
    }

    private static void tickPendingSummons(MinecraftServer server) {
        if (PENDING_SUMMONS.isEmpty()) {
            return;
        }

        // Entries are immutable records, so the loop builds a new list of decremented copies and
        // swaps it in afterwards; entries that fired are left out and so removed.
        List<PendingSummon> remaining = new ArrayList<>();
        for (PendingSummon pending : PENDING_SUMMONS) {
            PendingSummon updated = pending.tick();
            if (updated.ticksLeft() > 0) {
                remaining.add(updated);
                continue;
            }

            // If the player is not found, fails the m_6084_ check or is not in a ServerLevel when
            // the countdown ends, the request is dropped with no retry.
            ServerPlayer player = server.m_6846_().m_11259_(pending.playerUuid());
            if (player == null || !player.m_6084_() || !(player.m_9236_() instanceof ServerLevel level)) {
                continue;
            }

            summonMount(level, player, pending.variant());
        }

        PENDING_SUMMONS.clear();
        PENDING_SUMMONS.addAll(remaining);
    }

    private static void summonMount(ServerLevel level, ServerPlayer player, WhistleItem.ChocoboVariant variant) {
        if (player.m_20194_() == null) {
            return;
        }

        // Removing the owner's existing chocobos first means the new mount replaces any earlier
        // one found in a level.
        dismissOwnedChocobos(player.m_20194_(), player.m_20148_());

        ChocoboEntity chocobo = ModEntities.CHOCOBO.get().m_20615_(level);
        if (chocobo == null) {
            return;
        }

        // The spawn point is 1.2 blocks in the facing direction: yaw 0 gives sin 0 = 0 and cos 0 =
        // 1, so the chocobo appears at the player's X and Z + 1.2; yaw 90 puts it at X - 1.2 and
        // the same Z.
        float yaw = player.m_146908_();
        double spawnDistance = 1.2D;
        double radians = Math.toRadians(yaw);
        double spawnX = player.m_20185_() - Math.sin(radians) * spawnDistance;
        double spawnZ = player.m_20189_() + Math.cos(radians) * spawnDistance;

        // Position and every yaw value come from the player, so the chocobo faces the same way as
        // its rider.
        chocobo.m_7678_(spawnX, player.m_20186_(), spawnZ, yaw, 0.0F);
        chocobo.m_5616_(yaw);
        chocobo.m_5618_(yaw);
        chocobo.setOwnerUuid(player.m_20148_());
        chocobo.setVariant(variant);
        chocobo.m_21530_();

        // The entity is added to the level before the player is seated on it.
        level.m_7967_(chocobo);
        player.m_7998_(chocobo, true);
    }

    // Retire tous les chocobos appartenant au propriétaire donné, dans tous les niveaux du serveur.
    public static void dismissOwnedChocobos(MinecraftServer server, UUID ownerUuid) {
        for (ServerLevel level : server.m_129785_()) {
            // The box spans ±30,000,000 blocks horizontally and the level's full height between
            // m_141937_ and m_151558_, so the owner filter, not the area, decides which chocobos
            // match.
            List<ChocoboEntity> chocobos = level.m_6443_(
                ChocoboEntity.class,
                new AABB(-30_000_000.0D, level.m_141937_(), -30_000_000.0D, 30_000_000.0D, level.m_151558_(), 30_000_000.0D),
                entity -> ownerUuid.equals(entity.getOwnerUuid())
            );

            for (ChocoboEntity chocobo : chocobos) {
                chocobo.m_146870_();
            }
        }
    }

    public static void handleFlightInput(ServerPlayer player, ChocoboFlightInputPayload payload) {
        // Packets are ignored unless the sender's vehicle is a ChocoboEntity whose m_6688_ result
        // is the sender; any other rider cannot steer it.
        if (player.m_20202_() instanceof ChocoboEntity chocobo && player.equals(chocobo.m_6688_())) {
            chocobo.applyFlightInput(payload.flapPressed(), payload.descendHeld());
        }
    }

    /**
     * A per-player countdown; when ticksLeft reaches 0 in tickPendingSummons, the summon runs with
     * the stored variant.
     */
    private record PendingSummon(UUID playerUuid, int ticksLeft, WhistleItem.ChocoboVariant variant) {
        // Retourne une copie avec un tick de moins restant.
        private PendingSummon tick() {
            return new PendingSummon(playerUuid, ticksLeft - 1, variant);
        }
    }
}
