/*
 * Hands a TARDIM to another player looked up by name, and only the current owner may do it. Both
 * players are told, the new owner through chat. The command accepts only CMD as its source.
 */
package com.quasaren.tardim.common.command.tardim;

import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;

import net.minecraft.class_1657;
import net.minecraft.class_2338;

public class CommandSetOwner extends CommandTardimBase {
    @Override
    public void execute(String[] args, class_1657 player, class_2338 pos, CommandSource source) {
        if (args.length == 1) {
            TardimData data = TardimManager.getFromPos(pos);

            if (data != null) {
                // isOwner is used rather than hasPermission, so players who can otherwise use the
                // TARDIM cannot give it away.
                if (data.isOwner(player)) {
                    class_1657 otherPlayer = player.method_5682().method_3760().method_14566(args[0]);

                    if (otherPlayer != null) {
                        data.setOwner(otherPlayer);
                        data.save();

                        sendResponse(player, "TARDIM ownership changed", ResponseType.COMPLETE, source);
                        // The message names the previous owner by profile name and goes to chat
                        // because the recipient did not run the command.
                        sendChatResponse(otherPlayer, "You've been given " + player.method_7334().getName() + "'s TARDIM", ResponseType.COMPLETE);
                    } else {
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
        return "set-owner";
    }

    @Override
    public String getUsage() {
        return "/set-owner <username>";
    }

    @Override
    public CommandSource allowedSource() {
        return CommandSource.CMD;
    }
}
