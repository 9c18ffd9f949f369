/*
 * Handles set-facing. It maps one of four compass words to a direction, stores it as the travel
 * location's facing and saves. The travel location is created from the current one when none is
 * set.
 */
package com.quasaren.tardim.common.command.tardim;

import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

/**
 * Sets the landing facing for the next landing.
 */
public class CommandSetFacing extends CommandTardimBase {
    @Override
    public void execute(String[] args, class_1657 player, class_2338 pos, CommandSource source) {
        class_2350 facing = null;
        if (args.length == 1) {
            // The argument is lowered first, so "NORTH" works. Up, down and any other word fall
            // through the switch and leave facing null.
            switch (args[0].toLowerCase()) {
                case "north": facing = class_2350.field_11043; break;
                case "east": facing = class_2350.field_11034; break;
                case "south": facing = class_2350.field_11035; break;
                case "west": facing = class_2350.field_11039; break;
            }
        }

        // A null facing covers both a wrong argument count and an unknown word, so each gets the
        // usage line.
        if (facing != null) {
            TardimData data = TardimManager.getFromPos(pos);

            if (data != null) {
                if (data.hasPermission(player)) {
                    if (data.getTravelLocation() == null) {
                        data.setTravelLocation(new TardimData.Location(data.getCurrentLocation()));
                    }
                    // Only the facing changes; the travel coordinates and dimension stay.
                    data.getTravelLocation().setFacing(facing);
                    data.save();

                    // The reply prints the direction's string form.
                    sendResponse(player, "Landing direction set to: " + facing, ResponseType.COMPLETE, source);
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
        return "set-facing";
    }

    @Override
    public String getUsage() {
        return "/set-facing <north|east|south|west>";
    }

    @Override
    public CommandSource allowedSource() {
        return CommandSource.BOTH;
    }
}
