/*
 * Rides a summoned chocobo with the host's look, move, sprint, jump and pad commands and checks
 * its heading, speed, flap timing and landing. Other tests cover the flight message, leaving
 * without a rider, and ride music timing. Flaps are detected by the printed kweh sound line.
 * stepForward measures the change in m_20189_ over one tick, the axis a chocobo facing 0 moves
 * along.
 */
package com.example.chocobowhistles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.chocobowhistles.entity.ChocoboEntity;
import com.example.chocobowhistles.entity.ModEntities;
import com.example.chocobowhistles.network.ChocoboFlightInputPayload;
import com.example.chocobowhistles.network.Networking;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class RidingTest extends HostTest {
    private static final String KWEH = "sound chocobowhistles:kweh";
    private static final String MUSIC = "chocobowhistles:musique";

    private double stepForward(ChocoboEntity chocobo) {
        double z = chocobo.m_20189_();
        act("tick");
        return chocobo.m_20189_() - z;
    }

    @Test
    void groundRidingGoesTheWayTheChocoboFacesFasterSprintingAndTurnsTowardTheRider() {
        ChocoboEntity chocobo = summon("yellow");
        // Turning is gradual: one tick after look 90, m_146908_ has moved 6.5 from 0. Later, while
        // moving and sprinting, one tick of look 90 moves it 11.0.
        act("look 90 0", "tick");
        assertEquals(6.5F, chocobo.m_146908_(), 1.0E-4F);
        act("look 0 0", "tick", "move 1 0", "tick 20");
        assertEquals(0.0F, chocobo.m_146908_());
        // Twenty ticks of moving forward while facing 0 keep m_20185_ at 0.5, so the chocobo goes
        // straight.
        assertEquals(0.5D, chocobo.m_20185_(), 1.0E-6D);
        double walking = stepForward(chocobo);
        assertTrue(walking > 0.3D, "walked " + walking);
        act("sprint true", "tick 20");
        // After 20 ticks of sprinting, one step must be more than 1.3 times the walking step,
        // which is itself above 0.3.
        assertTrue(stepForward(chocobo) > walking * 1.3D);
        act("look 90 0", "tick");
        assertEquals(11.0F, chocobo.m_146908_(), 1.0E-4F);
    }

    @Test
    void jumpPressFlapsOncePerPressAfterTheCooldownAndTheChocoboLandsOnTheFloor() {
        ChocoboEntity chocobo = summon("yellow");
        // Holding jump for two ticks leaves the chocobo airborne with the f_82480_ part of
        // m_20184_ above 1.0.
        act("jump true", "tick", "tick");
        assertTrue(chocobo.isAirborne());
        assertTrue(chocobo.m_20184_().f_82480_ > 1.0D);
        assertTrue(act("tick 15").contains(KWEH), "one flap for a held key");
        // The key must be released and pressed again to flap again.
        act("jump false", "tick", "jump true", "tick");
        assertTrue(act("tick").contains(KWEH));
        assertTrue(chocobo.m_20184_().f_82480_ > 0.5D);
        // This press comes one tick after the previous kweh. No kweh prints in the next five ticks
        // and one prints on the sixth, so a press made during the cooldown waits instead of being
        // dropped.
        act("jump false", "tick", "jump true");
        assertFalse(act("tick 5").contains(KWEH), "a press during the cooldown waits");
        assertTrue(act("tick").contains(KWEH));
        act("jump false");
        // The loop gives the chocobo up to 400 ticks to fall, and a chocobo that never lands fails
        // the next check. It must land at 64.0, on top of the floor.
        for (int i = 0; i < 400 && chocobo.isAirborne(); i++) {
            act("tick");
        }
        assertFalse(chocobo.isAirborne());
        assertEquals(64.0D, chocobo.m_20186_());
        act("pad true", "tick 2");
        assertTrue(chocobo.isAirborne(), "the gamepad's jump flaps too");
    }

    @Test
    void flightMessageLaunchesOnlyTheChocoboItsSenderRides() {
        // A second player rides another chocobo. The message sent from this side must not launch
        // it, because that chocobo is not ridden by the sender.
        ChocoboEntity strangers = ModEntities.CHOCOBO.get().m_20615_(this.host.level);
        this.host.level.m_7967_(strangers);
        ServerPlayer stranger = new ServerPlayer(this.host.level);
        this.host.level.m_7967_(stranger);
        stranger.m_7998_(strangers, true);
        Networking.CHANNEL.sendToServer(new ChocoboFlightInputPayload(true, false));
        act("tick");
        assertFalse(strangers.isAirborne());

        ChocoboEntity own = summon("yellow");
        Networking.CHANNEL.sendToServer(new ChocoboFlightInputPayload(true, false));
        act("tick");
        assertTrue(own.isAirborne());
    }

    @Test
    void chocoboLeavesWhenItsRiderGetsOffOrAfter10TicksWithoutOne() {
        ChocoboEntity ridden = summon("black");
        act("dismount");
        assertTrue(ridden.isDismissing());
        ChocoboEntity alone = ModEntities.CHOCOBO.get().m_20615_(this.host.level);
        this.host.level.m_7967_(alone);
        // An unridden chocobo stays through 10 ticks and starts dismissing on the 11th.
        act("tick 10");
        assertFalse(alone.isDismissing());
        act("tick");
        assertTrue(alone.isDismissing());
    }

    @Test
    void rideMusicStartsOnMountingRestartsAfter2440TicksAndStopsOnGettingOff() {
        // Music starts on the 40th tick after the whistle, the tick the chocobo arrives.
        act("give chocobowhistles:yellow_chocobo_whistle", "use", "tick 39");
        assertEquals(List.of("music started " + MUSIC), act("tick"));
        assertEquals(List.of(), act("tick 2440"));
        // After 2440 silent ticks, the next tick stops the track and starts it again. Getting off
        // stops it.
        assertEquals(List.of("music stopped " + MUSIC, "music started " + MUSIC), act("tick"));
        assertTrue(act("dismount", "tick").contains("music stopped " + MUSIC));
    }
}
