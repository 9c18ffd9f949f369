/*
 * Handles add-companion. With exactly one argument, it finds the TARDIM holding the given
 * position, checks that the caller is its owner, and adds the named online player to its
 * companions. Each refusal goes out as a FAIL response through sendResponse. A position outside
 * any TARDIM gets no reply at all.
 */
package com.quasaren.tardim.common.command.tardim;

import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;

import net.minecraft.class_1657;
import net.minecraft.class_2338;

/**
 * Lets another player use this TARDIM as a companion. Only the owner may do this.
 */
public class CommandAddCompanion extends CommandTardimBase {
    @Override
    public void execute(String[] args, class_1657 player, class_2338 pos, CommandSource source) {
        // Any other argument count, whether none or several words, answers with the usage line.
        if (args.length == 1) {
            TardimData data = TardimManager.getFromPos(pos);

            if (data != null) {
                // The owner check is stricter than the hasPermission check used by the travel
                // commands, so companions cannot add more companions.
                if (data.isOwner(player)) {
                    // Looked up by name among online players only.
                    class_1657 otherPlayer = player.method_5682().method_3760().method_14566(args[0]);

                    if (otherPlayer != null) {
                        data.addCompanion(otherPlayer);

                        // The reply names the found player's profile name rather than echoing
                        // args[0].
                        sendResponse(player, otherPlayer.method_7334().getName() + " is now a companion", ResponseType.COMPLETE, source);
                    } else {
                        // A typed name that matches no online player lands here, even when that
                        // player exists but is offline.
                        sendResponse(player, "Player does not exist", ResponseType.FAIL, source);
                    }
                } else {
                    sendResponse(player, "You do not have permission", ResponseType.FAIL, source);
                }
            }
        } else {
            sendResponse(player, getUsage(), ResponseType.FAIL, source);
        }
    }

    @Override
    public String getCommandName() {
        return "add-companion";
    }

    @Override
    public String getUsage() {
        return "/add-companion <username>";
    }

    @Override
    public CommandSource allowedSource() {
        return CommandSource.BOTH;
    }
}
