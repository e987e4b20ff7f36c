/*
 * Client-to-server message that carries two flight input flags. encode writes flapPressed and then
 * descendHeld, and decode reads them back in that same order, so the two methods must change
 * together. handle passes the work to enqueueWork and marks the packet handled straight away.
 */
package com.example.chocobowhistles.network;

import com.example.chocobowhistles.ChocoboWhistlesMod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public record ChocoboFlightInputPayload(boolean flapPressed, boolean descendHeld) {
    public static void encode(ChocoboFlightInputPayload msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.flapPressed);
        buf.writeBoolean(msg.descendHeld);
    }

    public static ChocoboFlightInputPayload decode(FriendlyByteBuf buf) {
        return new ChocoboFlightInputPayload(buf.readBoolean(), buf.readBoolean());
    }

    public static void handle(ChocoboFlightInputPayload msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // The sender is fetched inside the queued task. A null sender skips the call to
        // handleFlightInput.
        ctx.enqueueWork(() -> {
            ServerPlayer sender = ctx.getSender();
            if (sender != null) {
                ChocoboWhistlesMod.handleFlightInput(sender, msg);
            }
        });
        ctx.setPacketHandled(true);
    }
}
