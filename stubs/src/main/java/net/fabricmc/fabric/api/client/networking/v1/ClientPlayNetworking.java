// Stand-in for Fabric API's ClientPlayNetworking: not Fabric's code. Packets are handed over in
// memory to the server end of the local client's connection.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    private ClientPlayNetworking() {}

    /** The client's receivers by channel. */
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    /** The server end of the local client's connection; the game sets it when the client joins. */
    public static class_3244 connection;

    /** False if the channel already has a receiver. */
    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    /** Sends to the server's receiver for the channel, as the connected player. */
    public static void send(class_2960 channel, class_2540 buf) {
        class_3244 handler = connection;
        ServerPlayNetworking.PlayChannelHandler receiver = ServerPlayNetworking.RECEIVERS.get(channel);
        // Dropped silently here, where Fabric throws when not in game; the receiver runs at once
        // on this thread.
        if (handler == null || receiver == null) return;
        class_3222 player = handler.field_14140;
        receiver.receive(player.method_5682(), player, handler, buf.copy(),
                (ch, b) -> ServerPlayNetworking.send(player, ch, b));
    }

    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
