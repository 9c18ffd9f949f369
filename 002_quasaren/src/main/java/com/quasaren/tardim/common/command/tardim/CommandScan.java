/*
 * Reports the dimension, facing and block coordinates of a TARDIM's current location to a player
 * who has permission. Replies from the panel go to chat line by line, and other sources get the
 * same four lines through the command-response path. Nothing is sent when no TARDIM owns the
 * position.
 */
package com.quasaren.tardim.common.command.tardim;

import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;

import net.minecraft.class_1657;
import net.minecraft.class_2338;

public class CommandScan extends CommandTardimBase {
    @Override
    public void execute(String[] args, class_1657 player, class_2338 pos, CommandSource source) {
        TardimData data = TardimManager.getFromPos(pos);

        if (data != null) {
            if (data.hasPermission(player)) {
                if (data.getCurrentLocation() != null) {
                    // Panel replies go to chat because sendResponse would show each panel line in
                    // the overlay, where every line replaces the previous one. All four lines must
                    // stay visible.
                    if (source == CommandSource.PANEL_BLOCK) {
                        sendChatResponse(player, "Current Location:", ResponseType.COMPLETE);
                        sendChatResponse(player, "Dimension: " + data.getCurrentLocation().getLevel().method_29177(), ResponseType.INFO);
                        sendChatResponse(player, "Facing: " + data.getCurrentLocation().getFacing(), ResponseType.INFO);
                        sendChatResponse(player, "Location: " + data.getCurrentLocation().getPos().method_10263() + ", " + data.getCurrentLocation().getPos().method_10264() + ", " + data.getCurrentLocation().getPos().method_10260(), ResponseType.INFO);
                    } else {
                        // CMD is passed explicitly rather than source, so any source other than
                        // PANEL_BLOCK, BOTH included, takes the packet route with the "> " prefix.
                        sendResponse(player, "Current Location:", ResponseType.COMPLETE, CommandSource.CMD);
                        sendResponse(player, "Dimension: " + data.getCurrentLocation().getLevel().method_29177(), ResponseType.INFO, CommandSource.CMD);
                        sendResponse(player, "Facing: " + data.getCurrentLocation().getFacing(), ResponseType.INFO, CommandSource.CMD);
                        sendResponse(player, "Location: " + data.getCurrentLocation().getPos().method_10263() + ", " + data.getCurrentLocation().getPos().method_10264() + ", " + data.getCurrentLocation().getPos().method_10260(), ResponseType.INFO, CommandSource.CMD);
                    }
                } else {
                    // A TARDIM with no current location gets a single failure line instead of the
                    // four-line report.
                    sendResponse(player, "Unknown Location", ResponseType.FAIL, source);
                }
            } else {
                sendResponse(player, "You do not have permission", ResponseType.FAIL, source);
            }
        }
    }

    @Override
    public String getCommandName() {
        return "scan";
    }

    @Override
    public String getUsage() {
        return "/scan";
    }

    @Override
    public CommandSource allowedSource() {
        return CommandSource.BOTH;
    }
}
