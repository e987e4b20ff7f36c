/*
 * Uses whistles through the host's commands and checks the summon. A use prints the whistle sound
 * and CONSUME and starts a cooldown that lasts until the chocobo arrives 40 ticks later. The
 * arrival removes the player's older chocobo, and the new one gets the whistle's variant, the
 * player as owner and a place in front of the player. A second whistle is refused while a summon
 * is pending, and whistling while riding sends the chocobo away.
 */
package com.example.chocobowhistles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.chocobowhistles.entity.ChocoboEntity;
import com.example.chocobowhistles.entity.ModEntities;
import com.example.chocobowhistles.item.ModItems;
import com.example.chocobowhistles.item.WhistleItem;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class WhistleTest extends HostTest {
    @Test
    void whistleSummonsItsChocoboInFrontOfThePlayerAndRemovesTheOlderOne() {
        // The older chocobo is owned by the player but ridden by a second player, and it is still
        // removed when the new one arrives.
        ChocoboEntity older = ModEntities.CHOCOBO.get().m_20615_(this.host.level);
        older.setOwnerUuid(this.host.player.m_20148_());
        this.host.level.m_7967_(older);
        ServerPlayer stranger = new ServerPlayer(this.host.level);
        this.host.level.m_7967_(stranger);
        stranger.m_7998_(older, true);

        List<String> used = act("give chocobowhistles:white_chocobo_whistle", "look 90 0", "use");
        assertEquals(List.of("sound chocobowhistles:sifflet", "use: CONSUME"), used);
        assertTrue(this.host.player.m_36335_().isOnCooldown(ModItems.WHITE_CHOCOBO_WHISTLE.get()));
        // After 39 ticks nothing has changed and the cooldown holds. The swap and the end of the
        // cooldown both happen on tick 40.
        act("tick 39");
        assertEquals(List.of(older), all(ChocoboEntity.class));
        assertTrue(this.host.player.m_36335_().isOnCooldown(ModItems.WHITE_CHOCOBO_WHISTLE.get()));

        act("tick");
        assertFalse(older.m_6084_());
        ChocoboEntity chocobo = (ChocoboEntity) this.host.player.m_20202_();
        assertEquals(List.of(chocobo), all(ChocoboEntity.class));
        assertEquals(WhistleItem.ChocoboVariant.WHITE, chocobo.getVariant());
        assertEquals(this.host.player.m_20148_(), chocobo.getOwnerUuid());
        // With look 90, the chocobo appears 1.2 blocks toward negative x from the player's 0.5, at
        // -0.7, with z unchanged at 0.5.
        assertEquals(0.5D - 1.2D, chocobo.m_20185_(), 1.0E-6D);
        assertEquals(0.5D, chocobo.m_20189_(), 1.0E-6D);
        assertFalse(this.host.player.m_36335_().isOnCooldown(ModItems.WHITE_CHOCOBO_WHISTLE.get()));
    }

    @Test
    void anotherWhistleWhileASummonIsPendingFailsAndQueuesNothing() {
        // The yellow whistle is used first, then select 1 moves to the black whistle that was
        // given second.
        act("give chocobowhistles:yellow_chocobo_whistle", "give chocobowhistles:black_chocobo_whistle", "use", "select 1");
        assertEquals(List.of("use: FAIL"), act("use"));
        // After 80 ticks there is only one chocobo and it is yellow, so the refused use queued
        // nothing.
        act("tick 80");
        ChocoboEntity chocobo = (ChocoboEntity) this.host.player.m_20202_();
        assertEquals(List.of(chocobo), all(ChocoboEntity.class));
        assertEquals(WhistleItem.ChocoboVariant.YELLOW, chocobo.getVariant());
    }

    @Test
    void whistleWhileRidingSendsTheChocoboAway() {
        ChocoboEntity chocobo = summon("yellow");
        // Whistling while mounted unmounts the player at once and starts the dismissal. The
        // chocobo stays alive for 19 ticks and is removed on the 20th.
        act("use");
        assertNull(this.host.player.m_20202_());
        assertTrue(chocobo.isDismissing());
        assertTrue(act("tick 19").contains("particles sent: 18"));
        assertTrue(chocobo.m_6084_());
        assertEquals(List.of("particles sent: 2"), act("tick"));
        assertFalse(chocobo.m_6084_());
        assertTrue(all(ChocoboEntity.class).isEmpty());
    }
}
