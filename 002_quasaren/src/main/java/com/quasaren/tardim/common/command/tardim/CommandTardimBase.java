/*
 * Shared base for the TARDIM commands: colour-coded reply types, the source kinds, and helpers
 * that send text either to a player's overlay or chat, or back through a response packet.
 * Subclasses implement ICommand and pick a route by the CommandSource they are given.
 */
package com.quasaren.tardim.common.command.tardim;

import com.quasaren.tardim.network.NetworkHandler;
import com.quasaren.tardim.network.PacketSendCMDResponse;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public abstract class CommandTardimBase implements ICommand {

    /**
     * Each reply type carries the formatting colour applied to its message.
     */
    public enum ResponseType {
        FAIL(class_124.field_1079),
        COMPLETE(class_124.field_1077),
        INFO(class_124.field_1078);

        public class_124 color;

        ResponseType(class_124 color) {
            this.color = color;
        }
    }

    public static void sendResponse(class_1657 player, String message, ResponseType type, CommandSource source) {
        // The panel route sends to the overlay, adding field_1067 formatting. Any other source,
        // BOTH included, goes by packet with a "> " prefix. That route casts to class_3222, so the
        // player must be one.
        if (source == CommandSource.PANEL_BLOCK)  player.method_7353(class_2561.method_43470(message).method_27692(type.color).method_27692(class_124.field_1067), true);
        else NetworkHandler.sendTo((class_3222) player, new PacketSendCMDResponse(class_2561.method_43470("> " + message).method_27692(type.color)));
    }

    public static void sendChatResponse(class_1657 player, String message, ResponseType type) {
        // This applies the same styling as the panel route, but false sends it to chat, where
        // lines accumulate.
        player.method_7353(class_2561.method_43470(message).method_27692(type.color).method_27692(class_124.field_1067), false);
    }

    /**
     * A COMPLETE header and INFO lines, as scan sends them: from a panel to chat, where each
     * overlay line would replace the one before.
     */
    public static void sendLines(class_1657 player, CommandSource source, String header, Iterable<String> lines) {
        if (source == CommandSource.PANEL_BLOCK) sendChatResponse(player, header, ResponseType.COMPLETE);
        else sendResponse(player, header, ResponseType.COMPLETE, source);
        for (String line : lines) {
            if (source == CommandSource.PANEL_BLOCK) sendChatResponse(player, line, ResponseType.INFO);
            else sendResponse(player, line, ResponseType.INFO, source);
        }
    }

    /**
     * BOTH is meant for allowedSource; sendResponse treats it like CMD.
     */
    public enum CommandSource {
        PANEL_BLOCK,
        CMD,
        BOTH
    }
}
