/*
 * Handles fuel, which tells a caller with permission how much fuel the TARDIM at the given
 * position holds, rounded to one decimal.
 */
package com.quasaren.tardim.common.command.tardim;

import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;

import net.minecraft.class_1657;
import net.minecraft.class_2338;

public class CommandFuel extends CommandTardimBase {
    @Override
    public void execute(String[] args, class_1657 player, class_2338 pos, CommandSource source) {
        // Fuel is kept between 0 and 100, so it reads as a percentage.
        TardimData data = TardimManager.getFromPos(pos);

        if (data != null) {
            if (data.hasPermission(player)) {
                // Rounding example: 57.46 times 10 is 574.6, which rounds to 575 and divides back
                // to 57.5, shown as "Fuel: 57.5%".
                sendResponse(player, "Fuel: " + Math.round(data.getFuel() * 10) / 10d + "%", ResponseType.COMPLETE, source);
            } else {
                sendResponse(player, "You do not have permission", ResponseType.FAIL, source);
            }
        }
    }

    @Override
    public String getCommandName() {
        return "fuel";
    }

    @Override
    public String getUsage() {
        return "/fuel";
    }

    @Override
    public CommandSource allowedSource() {
        return CommandSource.BOTH;
    }
}
