package com.example.chocobowhistles;

import com.example.chocobowhistles.entity.ChocoboEntity;

import host.Main;

import java.util.ArrayList;
import java.util.List;

// Each test plays in a fresh world of the stand-in host, with the mod loaded as the host start loads it.
abstract class HostTest {
    final Main host;

    /**
     * JUnit makes one instance per test, so each test boots a fresh world, but the mod class is
     * loaded only once per process.
     */
    HostTest() {
        try {
            this.host = Main.boot(ChocoboWhistlesMod.class.getName());
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException(exception);
        }
    }

    List<String> act(String... lines) {
        List<String> printed = new ArrayList<>();
        for (String line : lines) {
            printed.addAll(this.host.act(line));
        }
        return printed;
    }

    ChocoboEntity summon(String colour) {
        // The summoned chocobo arrives and takes the player on the 40th tick after the use.
        act("give chocobowhistles:" + colour + "_chocobo_whistle", "use", "tick 40");
        return (ChocoboEntity) this.host.player.m_20202_();
    }

    // The living entities of that class.
    <T> List<T> all(Class<T> type) {
        return this.host.level.entities.stream().filter(entity -> entity.m_6084_() && type.isInstance(entity)).map(type::cast).toList();
    }
}
