/*
 * Creates the mod's single SimpleChannel with protocol string "1" and registers the flight input
 * message as PLAY_TO_SERVER only. Both version predicates accept only an exact match of "1". A
 * peer that reports any other version string is therefore refused.
 */
package com.example.chocobowhistles.network;

import com.example.chocobowhistles.ChocoboWhistlesMod;

import java.util.Optional;

import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class Networking {
    private static final String PROTOCOL = "1";
    private Networking() {
    }

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ChocoboWhistlesMod.id("main"),
            () -> PROTOCOL,
            version -> PROTOCOL.equals(version),
            version -> PROTOCOL.equals(version)
    );

    /**
     * Message ids come from this counter in registration order, so the client and server must
     * register messages in the same order.
     */
    private static int index = 0;

    public static void init() {
        CHANNEL.registerMessage(
                index++,
                ChocoboFlightInputPayload.class,
                ChocoboFlightInputPayload::encode,
                ChocoboFlightInputPayload::decode,
                ChocoboFlightInputPayload::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER)
        );
    }
}
