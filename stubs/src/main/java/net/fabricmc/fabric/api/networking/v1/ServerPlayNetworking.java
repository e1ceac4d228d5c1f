// Stand-in for Fabric API's ServerPlayNetworking: not Fabric's code. Packets are handed over in
// memory: server and client run in one JVM (see ClientPlayNetworking.connection).
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {}

    /** The server's receivers by channel. */
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    /** False if the channel already has a receiver. */
    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    /**
     * Sends to the player's client: reaches the client's receiver for the channel when the
     * player is the one the local client is connected as; otherwise there is no client to get it.
     */
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        class_3244 connection = ClientPlayNetworking.connection;
        ClientPlayNetworking.PlayChannelHandler receiver = ClientPlayNetworking.RECEIVERS.get(channel);
        // The receiver runs at once on the caller's thread, not later on the client's network
        // thread as in Fabric.
        if (connection == null || connection.field_14140 != player || receiver == null) return;
        class_310 client = class_310.method_1551();
        receiver.receive(client, client.field_1724 == null ? null : client.field_1724.field_3944,
                buf.copy(), ClientPlayNetworking::send);
    }

    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf,
                PacketSender responseSender);
    }
}
