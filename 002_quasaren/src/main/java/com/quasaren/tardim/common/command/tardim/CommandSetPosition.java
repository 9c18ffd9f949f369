/*
 * Handles set-position, which parses three integers and writes them as the travel coordinates,
 * saving afterwards.
 */
package com.quasaren.tardim.common.command.tardim;

import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;

import net.minecraft.class_1657;
import net.minecraft.class_2338;

public class CommandSetPosition extends CommandTardimBase {
    @Override
    public void execute(String[] args, class_1657 player, class_2338 pos, CommandSource source) {
        // Sets the travel location's coordinates; its dimension and facing are kept.
        if (args.length == 3) {
            TardimData data = TardimManager.getFromPos(pos);

            if (data != null) {
                if (data.hasPermission(player)) {
                    try {
                        // All three numbers are parsed before anything changes, so one bad value
                        // such as "1 abc 3" leaves the travel location untouched.
                        int x = Integer.parseInt(args[0]);
                        int y = Integer.parseInt(args[1]);
                        int z = Integer.parseInt(args[2]);

                        // A missing travel location is copied from the current one, which supplies
                        // the kept dimension and facing.
                        if (data.getTravelLocation() == null) {
                            data.setTravelLocation(new TardimData.Location(data.getCurrentLocation()));
                        }
                        data.getTravelLocation().setPosition(x, y, z);
                        data.save();

                        // The reply prints the parsed ints, so "+05" shows as 5.
                        sendResponse(player, "Travel location set to: " + x + ", " + y + ", " + z, ResponseType.COMPLETE, source);
                    } catch (NumberFormatException ex) {
                        sendResponse(player, "Invalid coordinate", ResponseType.FAIL, source);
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
        return "set-position";
    }

    @Override
    public String getUsage() {
        return "/set-position <x> <y> <z>";
    }

    @Override
    public CommandSource allowedSource() {
        return CommandSource.BOTH;
    }
}
