/*
 * Moves the interior door marker of a TARDIM to given block coordinates and a rotation, once
 * permission is checked. The x and z must fall in this TARDIM's own interior region, and the new
 * values are saved at once. A wrong argument count replies with the usage text.
 */
package com.quasaren.tardim.common.command.tardim;

import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;
import com.quasaren.tardim.util.math.Vec3d;

import net.minecraft.class_1657;
import net.minecraft.class_2338;

public class CommandSetDoor extends CommandTardimBase {
    @Override
    public void execute(String[] args, class_1657 player, class_2338 pos, CommandSource source) {
        if (args.length == 4) {
            TardimData data = TardimManager.getFromPos(pos);

            if (data != null) {
                if (data.hasPermission(player)) {
                    try {
                        // For example, "/set-door 10 64 -5 90" gives x=10, y=64, z=-5 and rotation
                        // 90.0. Any non-numeric argument throws and is reported as an invalid
                        // coordinate.
                        int x = Integer.parseInt(args[0]);
                        int y = Integer.parseInt(args[1]);
                        int z = Integer.parseInt(args[2]);
                        float rotation = Float.parseFloat(args[3]);

                        // getIDForXZ maps a column to the TARDIM interior that owns it. Only x and
                        // z are checked; y is accepted as given.
                        if (TardimManager.getIDForXZ(x, z) == data.getId()) {
                            data.setDoorPosition(new Vec3d(x, y, z));
                            data.setDoorRotation(rotation);
                            data.save();

                            sendResponse(player, "Position updated to: " + x + ", " + y + ", " + z + " | " + rotation, ResponseType.COMPLETE, source);
                        } else {
                            sendResponse(player, "Coordinate outside interior bounds", ResponseType.FAIL, source);
                        }
                    } catch (Exception ex) {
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
        return "set-door";
    }

    @Override
    public String getUsage() {
        return "/set-door <x> <y> <z> <rotation>";
    }

    @Override
    public CommandSource allowedSource() {
        return CommandSource.BOTH;
    }
}
