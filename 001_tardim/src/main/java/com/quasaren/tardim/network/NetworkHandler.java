/*
 * Owns the mod's single network channel and the packet registrations on it, and offers helpers to
 * send a packet to one player, to every player, or to the server. register must run before any
 * send, because it binds each packet class to its encoder, decoder and handler under a numeric id.
 * The client-bound helpers all route through sendTo, while sendServerPacket goes the other way.
 * Each packet's handler then checks the direction it arrived from and ignores the other one.
 */
package com.quasaren.tardim.network;

import com.quasaren.tardim.network.packets.PacketDisplayCMDResponse;
import com.quasaren.tardim.network.packets.PacketExecuteCommand;
import com.quasaren.tardim.network.packets.PacketOpenCommandPromptGui;
import com.quasaren.tardim.network.packets.PacketOpenEditGui;
import com.quasaren.tardim.network.packets.PacketSaveCommand;
import com.quasaren.tardim.network.packets.PacketSaveTooltip;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class NetworkHandler {

    /**
     * Both the client and server predicates accept only this exact string, so a peer that reports
     * a different protocol version is refused by the channel.
     */
    private static final String PROTOCOL_VERSION = Integer.toString(1);
    private static final SimpleChannel INSTANCE = NetworkRegistry.ChannelBuilder
            .named(new ResourceLocation("tardim", "main_channel"))
            .clientAcceptedVersions(PROTOCOL_VERSION::equals)
            .serverAcceptedVersions(PROTOCOL_VERSION::equals)
            .networkProtocolVersion(() -> PROTOCOL_VERSION)
            .simpleChannel();

    /**
     * Next message id: register hands out 0 through 5 in the order below, and both sides must
     * register in that same order for the ids to match.
     */
    public static int id = 0;

    public static void register() {
        INSTANCE.registerMessage(id++, PacketOpenEditGui.class, PacketOpenEditGui::encode, PacketOpenEditGui::decode, PacketOpenEditGui::handle);
        INSTANCE.registerMessage(id++, PacketSaveCommand.class, PacketSaveCommand::encode, PacketSaveCommand::decode, PacketSaveCommand::handle);
        INSTANCE.registerMessage(id++, PacketOpenCommandPromptGui.class, PacketOpenCommandPromptGui::encode, PacketOpenCommandPromptGui::decode, PacketOpenCommandPromptGui::handle);
        INSTANCE.registerMessage(id++, PacketDisplayCMDResponse.class, PacketDisplayCMDResponse::encode, PacketDisplayCMDResponse::decode, PacketDisplayCMDResponse::handle);
        INSTANCE.registerMessage(id++, PacketExecuteCommand.class, PacketExecuteCommand::encode, PacketExecuteCommand::decode, PacketExecuteCommand::handle);
        INSTANCE.registerMessage(id++, PacketSaveTooltip.class, PacketSaveTooltip::encode, PacketSaveTooltip::decode, PacketSaveTooltip::handle);
    }

    public static void sendToAllClients(Object packet, World world) {
        // Each element the call chain on the world yields is passed to sendTo, so the packet goes
        // out one player at a time over the same channel.
        world.func_73046_m().func_184103_al().func_181057_v().forEach(p -> sendTo(p, packet));
    }

    public static void sendToAllClients(Object packet) {
        // Works like the world overload but reaches the server through ServerLifecycleHooks, so it
        // needs no world at hand, only a running server.
        ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().forEach(p -> sendTo(p, packet));
    }

    public static void sendTo(ServerPlayerEntity player, Object packet) {
        // Sends over the player's connection in the play-to-client direction, which is the
        // direction the client-bound handlers check for on arrival.
        INSTANCE.sendTo(packet, player.field_71135_a.field_147371_a, NetworkDirection.PLAY_TO_CLIENT);
    }

    public static void sendServerPacket(Object packet) {
        INSTANCE.sendToServer(packet);
    }

}
