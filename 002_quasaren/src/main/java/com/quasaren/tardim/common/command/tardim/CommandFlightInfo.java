/*
 * Handles flight-info. For a TARDIM the caller has permission on, it sends a header saying whether
 * it is in flight, then lines with the destination's coordinates, dimension and facing and the
 * fuel the journey needs. The fuel figure comes from CommandFuelCalculator.getJourneyFuel.
 */
package com.quasaren.tardim.common.command.tardim;

import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_2338;

public class CommandFlightInfo extends CommandTardimBase {
    @Override
    public void execute(String[] args, class_1657 player, class_2338 pos, CommandSource source) {
        // The destination is the travel location, or the current one while none is set.
        TardimData data = TardimManager.getFromPos(pos);

        if (data != null) {
            if (data.hasPermission(player)) {
                // With no travel location the current one is shown, and the journey fuel is then
                // that of a trip that goes nowhere.
                TardimData.Location to = data.getTravelLocation() == null ? data.getCurrentLocation() : data.getTravelLocation();
                double fuel = CommandFuelCalculator.getJourneyFuel(data, player.method_5682());

                // Fuel is rounded to one decimal: 12.345 times 10 is 123.45, Math.round gives 123,
                // and dividing by 10d gives 12.3; the dimension prints as its key's identifier.
                sendLines(player, source, data.isInFlight() ? "TARDIM is in flight" : "TARDIM has landed", List.of(
                        "Destination: " + to.getPos().method_10263() + ", " + to.getPos().method_10264() + ", " + to.getPos().method_10260(),
                        "Dimension: " + to.getLevel().method_29177(),
                        "Facing: " + to.getFacing(),
                        "Fuel needed: " + Math.round(fuel * 10) / 10d));
            } else {
                sendResponse(player, "You do not have permission", ResponseType.FAIL, source);
            }
        }
    }

    @Override
    public String getCommandName() {
        return "flight-info";
    }

    @Override
    public String getUsage() {
        return "/flight-info";
    }

    @Override
    public CommandSource allowedSource() {
        return CommandSource.BOTH;
    }
}
