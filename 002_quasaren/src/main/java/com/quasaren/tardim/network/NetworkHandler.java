/*
 * Holds the channel identifiers for every tardim packet, plus helpers that encode a Packet and
 * send it through Fabric networking. The server-side helpers send one packet to a chosen set of
 * players: those in a given world, all players on the server, those tracking a block entity, or a
 * single player. sendServerPacket sends in the other direction, from client to server. Every send
 * creates a fresh buffer with PacketByteBufs.create() and calls encode on it, so a packet with
 * three recipients is encoded three times.
 */
package com.quasaren.tardim.network;

import java.util.Iterator;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class NetworkHandler {
    /**
     * ClientPackets and ServerPackets register their receivers under these same constants, so the
     * sender and receiver of a message must use the same identifier.
     */
    public static final class_2960 PACKET_OPEN_EDIT_GUI = new class_2960("tardim", "packet_open_edit_gui");
    public static final class_2960 PACKET_SAVE_COMMAND = new class_2960("tardim", "packet_save_command");
    public static final class_2960 PACKET_OPEN_COMMAND_PROMPT_GUI = new class_2960("tardim", "packet_open_command_prompt_gui");
    public static final class_2960 PACKET_DISPLAY_CMD_RESPONSE = new class_2960("tardim", "packet_display_cmd_response");
    public static final class_2960 PACKET_EXECUTE_COMMAND = new class_2960("tardim", "packet_execute_command");
    public static final class_2960 PACKET_SAVE_TOOLTIP = new class_2960("tardim", "packet_save_tooltip");
    public static final class_2960 PACKET_SYNC_TILEENTITY = new class_2960("tardim", "packet_sync_tileentity");

    public static void sendToAllClients(class_3218 world, Packet packet) {
        // If the world has no players, the loop body never runs and nothing is sent.
        Iterator players = PlayerLookup.world(world).iterator();

        while(players.hasNext()) {
            class_3222 player = (class_3222)players.next();
            // Both the channel and the payload come from the packet itself, so this loop works the
            // same for every Packet implementation.
            ServerPlayNetworking.send(player, packet.getPacketID(), packet.encode(PacketByteBufs.create()));
        }

    }

    public static void sendToAllClients(MinecraftServer server, Packet packet) {
        Iterator players = PlayerLookup.all(server).iterator();

        while(players.hasNext()) {
            class_3222 player = (class_3222)players.next();
            ServerPlayNetworking.send(player, packet.getPacketID(), packet.encode(PacketByteBufs.create()));
        }

    }

    /**
     * Recipients are the players that PlayerLookup.tracking reports for this block entity, not
     * every player in the world.
     */
    public static void syncBlockEntity(class_2586 entity, Packet packet) {
        Iterator players = PlayerLookup.tracking(entity).iterator();

        while(players.hasNext()) {
            class_3222 player = (class_3222)players.next();
            ServerPlayNetworking.send(player, packet.getPacketID(), packet.encode(PacketByteBufs.create()));
        }

    }

    public static void sendTo(class_3222 player, Packet packet) {
        ServerPlayNetworking.send(player, packet.getPacketID(), packet.encode(PacketByteBufs.create()));
    }

    /**
     * Runs on the client and sends to the server through ClientPlayNetworking; the matching
     * receivers are registered in ServerPackets.
     */
    public static void sendServerPacket(Packet packet) {
        ClientPlayNetworking.send(packet.getPacketID(), packet.encode(PacketByteBufs.create()));
    }
}
