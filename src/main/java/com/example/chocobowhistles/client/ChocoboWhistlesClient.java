/*
 * Registers the chocobo model layer and both renderers on the mod bus, then at the end of every
 * client tick runs two steps that keep static state: ride music and flight input. tickRideMusic
 * starts a sound when the local player mounts a chocobo, restarts it each time its tick countdown
 * runs out and stops it on dismount. tickFlightControls turns the jump key, or a controller mod's
 * jump button read by reflection, into one flap per press; the flap is applied locally at once and
 * sent to the server.
 */
package com.example.chocobowhistles.client;

import com.example.chocobowhistles.ChocoboWhistlesMod;
import com.example.chocobowhistles.entity.ChocoboEntity;
import com.example.chocobowhistles.entity.ModEntities;
import com.example.chocobowhistles.network.ChocoboFlightInputPayload;
import com.example.chocobowhistles.network.Networking;
import com.example.chocobowhistles.sound.ModSounds;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Initialise les ressources et enregistreurs du client spécifiques au mod Chocobo Whistles.
public final class ChocoboWhistlesClient {
    public static final ModelLayerLocation CHOCOBO_MODEL_LAYER =
        new ModelLayerLocation(ChocoboWhistlesMod.id("chocobo"), "main");

    /**
     * Ticks left before the ride music restarts; reset to 0 whenever the player is not mounted.
     */
    private static int musicTicksRemaining = 0;
    private static boolean wasMounted = false;
    /**
     * Jump state from the previous tick, used to detect the moment of a new press.
     */
    private static boolean previousJumpPressed = false;
    private static SoundInstance currentMusic = null;
    /**
     * Null until the first lookup, then true or false for the rest of the session; the field and
     * method below are cached so the reflection lookup happens once.
     */
    private static Boolean controllableLoaded = null;
    private static Field controllableJumpField = null;
    private static Method controllableIsButtonDownMethod = null;

    private ChocoboWhistlesClient() {
    }

    public static void init(IEventBus modBus) {
        modBus.addListener(ChocoboWhistlesClient::registerLayerDefinitions);
        modBus.addListener(ChocoboWhistlesClient::registerRenderers);
        MinecraftForge.EVENT_BUS.register(ForgeClientEvents.class);
    }

    private static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(CHOCOBO_MODEL_LAYER, ChocoboModel::getLayerDefinition);
    }

    private static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.CHOCOBO.get(), ChocoboRenderer::new);
        event.registerEntityRenderer(ModEntities.ALPHA_CHOCOBO.get(), AlphaChocoboRenderer::new);
    }

    @Mod.EventBusSubscriber(modid = ChocoboWhistlesMod.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static final class ForgeClientEvents {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            if (event.phase != TickEvent.Phase.END) {
                return;
            }

            Minecraft client = Minecraft.m_91087_();
            tickRideMusic(client);
            tickFlightControls(client);
        }
    }

    private static void tickRideMusic(Minecraft client) {
        // With no player or sound manager, all music state is reset, so the music starts fresh on
        // the next mount.
        if (client.f_91074_ == null || client.m_91106_() == null) {
            wasMounted = false;
            musicTicksRemaining = 0;
            stopCurrentMusic(client);
            return;
        }

        boolean mounted = client.f_91074_.m_20202_() instanceof ChocoboEntity;
        if (mounted) {
            // Music starts on the tick the player mounts and again whenever the countdown reaches
            // 0, and the old sound is stopped first so two never overlap. 2440 ticks is 122
            // seconds at 20 ticks per second, so the track replays about every two minutes while
            // riding.
            if (!wasMounted || musicTicksRemaining <= 0) {
                stopCurrentMusic(client);
                currentMusic = SimpleSoundInstance.m_119752_(ModSounds.MUSIQUE.get(), 1.0F);
                client.m_91106_().m_120367_(currentMusic);
                musicTicksRemaining = 2440;
            } else {
                musicTicksRemaining--;
            }
        } else {
            // The music is stopped only on the tick the player dismounts.
            if (wasMounted) {
                stopCurrentMusic(client);
            }
            musicTicksRemaining = 0;
        }

        wasMounted = mounted;
    }

    private static void stopCurrentMusic(Minecraft client) {
        // The null check lets this be called again after the music has already stopped, without
        // effect.
        if (currentMusic != null) {
            client.m_91106_().m_120399_(currentMusic);
            currentMusic = null;
        }
    }

    private static void tickFlightControls(Minecraft client) {
        if (client.f_91074_ == null || client.f_91066_ == null) {
            // Clearing the previous state whenever there is no player or chocobo means that
            // holding jump while mounting counts as a new press on the first mounted tick.
            previousJumpPressed = false;
            return;
        }

        if (!(client.f_91074_.m_20202_() instanceof ChocoboEntity chocobo)) {
            previousJumpPressed = false;
            return;
        }

        KeyMapping jumpKey = client.f_91066_.f_92089_;
        boolean jumpPressed = jumpKey.m_90857_() || isControllableJumpPressed();
        // True only on the tick the button goes from up to down: holding jump for five ticks gives
        // one flap, not five.
        boolean flapPressed = jumpPressed && !previousJumpPressed;

        // Applied locally right away so the flap shows without waiting for the server; descend is
        // always false on this path.
        chocobo.applyFlightInput(flapPressed, false);

        if (flapPressed) {
            // Only flap presses are sent, and every packet carries descend as false.
            Networking.CHANNEL.sendToServer(new ChocoboFlightInputPayload(true, false));
        }

        previousJumpPressed = jumpPressed;
    }

    // Lit par réflexion le bouton de saut de Controllable, s'il est installé.
    private static boolean isControllableJumpPressed() {
        // The first call tries to load the controller binding classes; any lookup failure leaves
        // controllableLoaded false, and the lookup is never tried again.
        if (controllableLoaded == null) {
            controllableLoaded = false;
            try {
                Class<?> buttonBindingsClass = Class.forName("com.mrcrayfish.controllable.client.binding.ButtonBindings");
                Class<?> buttonBindingClass = Class.forName("com.mrcrayfish.controllable.client.binding.ButtonBinding");
                controllableJumpField = buttonBindingsClass.getField("JUMP");
                controllableIsButtonDownMethod = buttonBindingClass.getMethod("isButtonDown");
                controllableLoaded = true;
            } catch (ReflectiveOperationException ignored) {
            }
        }

        if (!Boolean.TRUE.equals(controllableLoaded) || controllableJumpField == null || controllableIsButtonDownMethod == null) {
            return false;
        }

        try {
            Object jumpBinding = controllableJumpField.get(null);
            // JUMP is read as a static field, and only a Boolean TRUE from isButtonDown counts as
            // pressed; a null binding or a failed call gives false.
            return jumpBinding != null && Boolean.TRUE.equals(controllableIsButtonDownMethod.invoke(jumpBinding));
        } catch (ReflectiveOperationException ignored) {
            return false;
        }
    }
}
