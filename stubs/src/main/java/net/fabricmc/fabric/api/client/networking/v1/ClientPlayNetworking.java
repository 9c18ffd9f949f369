// Stand-in for Fabric API's ClientPlayNetworking, for running the mod here.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();
    private static final class_634 HANDLER = new class_634();

    private ClientPlayNetworking() {
    }

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    /** Sends a copy of the bytes to the server, as the player this client is joined as. */
    public static void send(class_2960 channel, class_2540 buf) {
        // Delivered at once here; Fabric throws when no connection is open.
        ServerPlayNetworking.receive(class_310.method_1551().serverPlayer, channel, buf);
    }

    // Stand-in: runs the client receiver of a packet the server sent.
    public static void receive(class_310 client, class_2960 channel, class_2540 buf) {
        PlayChannelHandler handler = RECEIVERS.get(channel);
        PacketSender back = ClientPlayNetworking::send;
        if (handler != null) handler.receive(client, HANDLER, PacketByteBufs.copyOf(buf), back);
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
