/*
 * Whistle item that acts only for a server-side player. If the player is riding a chocobo and is
 * the entity returned by its m_6688_, the player dismounts and the chocobo's dismissal begins.
 * Otherwise, unless a summon is already pending for the player, it plays a sound and applies the
 * player cooldown. It then queues a delayed summon of this item's variant through
 * ChocoboWhistlesMod.
 */
package com.example.chocobowhistles.item;

import com.example.chocobowhistles.ChocoboWhistlesMod;
import com.example.chocobowhistles.entity.ChocoboEntity;
import com.example.chocobowhistles.sound.ModSounds;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class WhistleItem extends Item {

    /**
     * Fixed per item at construction and passed unchanged to queueSummon.
     */
    public enum ChocoboVariant {
        YELLOW,
        WHITE,
        BLACK
    }

    private final ChocoboVariant variant;

    public WhistleItem(ChocoboVariant variant, Properties properties) {
        super(properties);
        this.variant = variant;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player user, InteractionHand hand) {
        ItemStack stack = user.m_21120_(hand);

        // Non-server players get the stack back via m_19090_, so the sound, cooldown and summon
        // happen only on the server.
        if (!(user instanceof ServerPlayer serverPlayer)) {
            return InteractionResultHolder.m_19090_(stack);
        }

        // Whistling while riding a chocobo dismisses it instead of summoning a new one
        if (user.m_20202_() instanceof ChocoboEntity chocobo && user.equals(chocobo.m_6688_())) {
            // Only the rider returned by m_6688_ can dismiss the chocobo; any other rider falls
            // through to the summon path. Dismounting runs before beginDismissal.
            user.m_8127_();
            chocobo.beginDismissal();
            return InteractionResultHolder.m_19090_(stack);
        }

        // While a summon is pending for this player, the use returns m_19100_ with no sound or
        // cooldown, so a second summon cannot be queued.
        if (ChocoboWhistlesMod.hasPendingSummon(user.m_20148_())) {
            return InteractionResultHolder.m_19100_(stack);
        }

        // The same 40 is passed to queueSummon below, so change both values together to keep them
        // in step.
        serverPlayer.m_36335_().m_41524_(this, 40);
        level.m_6263_(
                null,
                user.m_20185_(),
                user.m_20186_(),
                user.m_20189_(),
                ModSounds.SIFFLET.get(),
                SoundSource.PLAYERS,
                1.0F,
                1.0F
        );
        ChocoboWhistlesMod.queueSummon(serverPlayer, 40, variant);
        return InteractionResultHolder.m_19096_(stack);
    }
}
