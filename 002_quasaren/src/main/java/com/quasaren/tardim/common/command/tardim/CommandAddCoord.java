/*
 * Handles coord-add, which shifts the stored travel location by a whole number of blocks along one
 * axis and saves it. The TARDIM is found from the given position and the caller must pass
 * hasPermission. The reply shows the resulting travel coordinates.
 */
package com.quasaren.tardim.common.command.tardim;

import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;

import net.minecraft.class_1657;
import net.minecraft.class_2338;

/**
 * Moves the travel location along one axis, e.g. "coord-add x -10".
 */
public class CommandAddCoord extends CommandTardimBase {
    @Override
    public void execute(String[] args, class_1657 player, class_2338 pos, CommandSource source) {
        // The regex must match the whole lowered argument, so only a single x, y or z passes; "X"
        // passes after lowering, while "xy" gets the usage line.
        if (args.length == 2 && args[0].toLowerCase().matches("[xyz]")) {
            TardimData data = TardimManager.getFromPos(pos);

            if (data != null) {
                if (data.hasPermission(player)) {
                    try {
                        // A non-number or a value outside the int range throws here, before any
                        // location is created or changed.
                        int amount = Integer.parseInt(args[1]);
                        String axis = args[0].toLowerCase();

                        // Without a travel location, one is copied from the current location, so
                        // the offset counts from where the TARDIM stands.
                        if (data.getTravelLocation() == null) {
                            data.setTravelLocation(new TardimData.Location(data.getCurrentLocation()));
                        }
                        // Only the chosen axis gets the amount: "coord-add y 5" from 100, 64, -20
                        // gives 100, 69, -20.
                        data.getTravelLocation().addPosition(axis.equals("x") ? amount : 0, axis.equals("y") ? amount : 0, axis.equals("z") ? amount : 0);
                        data.save();

                        class_2338 p = data.getTravelLocation().getPos();
                        sendResponse(player, "Travel location set to: " + p.method_10263() + ", " + p.method_10264() + ", " + p.method_10260(), ResponseType.COMPLETE, source);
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
        return "coord-add";
    }

    @Override
    public String getUsage() {
        return "/coord-add <x|y|z> <amount>";
    }

    @Override
    public CommandSource allowedSource() {
        return CommandSource.BOTH;
    }
}
