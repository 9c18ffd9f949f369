/*
 * Sets up one networking channel, registers each packet type on it, and offers helpers to send a
 * packet to the server, to one player or to every online player. register must run before any
 * send. Both sides must register the same packets in the same order, because each packet's numeric
 * id comes from that order. The handlers, not these helpers, check which direction a packet
 * travelled.
 */
package com.quasaren.network;

import com.quasaren.network.packets.PacketDisplayCMDResponse;
import com.quasaren.network.packets.PacketExecuteCommand;
import com.quasaren.network.packets.PacketOpenCommandPromptGui;
import com.quasaren.network.packets.PacketOpenEditGui;
import com.quasaren.network.packets.PacketOpenProcessorGUI;
import com.quasaren.network.packets.PacketSaveCode;
import com.quasaren.network.packets.PacketSaveCommand;
import com.quasaren.network.packets.PacketSaveTooltip;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.server.ServerLifecycleHooks;

public class NetworkHandler {
	/**
	 * Both sides accept only this exact version string, so a client and a server with different
	 * versions cannot talk on this channel.
	 */
	private static final String PROTOCOL_VERSION = Integer.toString(1);
	private static final SimpleChannel INSTANCE = NetworkRegistry.ChannelBuilder.named(new ResourceLocation("tardim", "main_channel")).clientAcceptedVersions(PROTOCOL_VERSION::equals).serverAcceptedVersions(PROTOCOL_VERSION::equals).networkProtocolVersion(() -> {
		return PROTOCOL_VERSION;
	}).simpleChannel();
	/**
	 * Next free packet id; register bumps it once per type, so the first packet gets 0 and the
	 * eighth gets 7.
	 */
	public static int id = 0;

	public static void register() {
		INSTANCE.registerMessage(id++, PacketOpenEditGui.class, PacketOpenEditGui::encode, PacketOpenEditGui::decode, PacketOpenEditGui::handle);
		INSTANCE.registerMessage(id++, PacketSaveCommand.class, PacketSaveCommand::encode, PacketSaveCommand::decode, PacketSaveCommand::handle);
		INSTANCE.registerMessage(id++, PacketOpenCommandPromptGui.class, PacketOpenCommandPromptGui::encode, PacketOpenCommandPromptGui::decode, PacketOpenCommandPromptGui::handle);
		INSTANCE.registerMessage(id++, PacketDisplayCMDResponse.class, PacketDisplayCMDResponse::encode, PacketDisplayCMDResponse::decode, PacketDisplayCMDResponse::handle);
		INSTANCE.registerMessage(id++, PacketExecuteCommand.class, PacketExecuteCommand::encode, PacketExecuteCommand::decode, PacketExecuteCommand::handle);
		INSTANCE.registerMessage(id++, PacketSaveTooltip.class, PacketSaveTooltip::encode, PacketSaveTooltip::decode, PacketSaveTooltip::handle);
		INSTANCE.registerMessage(id++, PacketOpenProcessorGUI.class, PacketOpenProcessorGUI::encode, PacketOpenProcessorGUI::decode, PacketOpenProcessorGUI::handle);
		INSTANCE.registerMessage(id++, PacketSaveCode.class, PacketSaveCode::encode, PacketSaveCode::decode, PacketSaveCode::handle);
	}

	/**
	 * Works like the overload below, but reaches the player list through the given level instead
	 * of through the global server lookup.
	 */
	public static void sendToAllClients(Object packet, Level world) {
		world.m_7654_().m_6846_().m_11314_().forEach((p) -> {
			sendTo(p, packet);
		});
	}

	/**
	 * Depends on the server held by Forge's lifecycle hooks, so call it only while a server is
	 * running.
	 */
	public static void sendToAllClients(Object packet) {
		ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_().forEach((p) -> {
			sendTo(p, packet);
		});
	}

	/**
	 * Server-to-client send over the given player's connection.
	 */
	public static void sendTo(ServerPlayer player, Object packet) {
		INSTANCE.sendTo(packet, player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
	}

	/**
	 * Client-to-server send; the receiving handler rejects the packet if it arrives on the wrong
	 * side.
	 */
	public static void sendServerPacket(Object packet) {
		INSTANCE.sendToServer(packet);
	}
}
