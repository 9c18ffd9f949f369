/*
 * Handles echo, which sends its arguments back to the caller as an INFO message; it needs no
 * TARDIM, position or permission.
 */
package com.quasaren.tardim.common.command.tardim;

import net.minecraft.class_1657;
import net.minecraft.class_2338;

public class CommandEcho extends CommandTardimBase {
    @Override
    public void execute(String[] args, class_1657 player, class_2338 pos, CommandSource source) {
        // Replies with the arguments joined by single spaces.
        if (args.length > 0) {
            sendResponse(player, String.join(" ", args), ResponseType.INFO, source);
        } else {
            // No arguments gives the usage line as a FAIL response.
            sendResponse(player, getUsage(), ResponseType.FAIL, source);
        }
    }

    @Override
    public String getCommandName() {
        return "echo";
    }

    @Override
    public String getUsage() {
        return "/echo <text>";
    }

    @Override
    public CommandSource allowedSource() {
        return CommandSource.BOTH;
    }
}
