/*
 * Handles demat. After the same lookup, permission and flight checks the other commands use, it
 * hands the takeoff to a new CommandTravel, run with an empty argument list and the same player,
 * position and source. Replies from the takeoff itself come from CommandTravel.
 */
package com.quasaren.tardim.common.command.tardim;

import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;

import net.minecraft.class_1657;
import net.minecraft.class_2338;

/**
 * Takes off alone, as travel does when landed; remat lands.
 */
public class CommandDemat extends CommandTardimBase {
    @Override
    public void execute(String[] args, class_1657 player, class_2338 pos, CommandSource source) {
        TardimData data = TardimManager.getFromPos(pos);

        if (data != null) {
            if (data.hasPermission(player)) {
                // The flight check comes before delegating, so the shared travel path is entered
                // only while landed.
                if (!data.isInFlight()) {
                    // Landed, travel with no arguments is the takeoff.
                    new CommandTravel().execute(new String[0], player, pos, source);
                } else {
                    sendResponse(player, "TARDIM is already in flight", ResponseType.FAIL, source);
                }
            } else {
                sendResponse(player, "You do not have permission", ResponseType.FAIL, source);
            }
        }
    }

    @Override
    public String getCommandName() {
        return "demat";
    }

    @Override
    public String getUsage() {
        return "/demat";
    }

    @Override
    public CommandSource allowedSource() {
        return CommandSource.BOTH;
    }
}
