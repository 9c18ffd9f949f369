package com.quasaren.tardim.common.command.tardim;

import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.server.MinecraftServer;

public class CommandFuelCalculator extends CommandTardimBase {
    @Override
    public void execute(String[] args, class_1657 player, class_2338 pos, CommandSource source) {
        // Null means pos is in no TARDIM; no reply is sent.
        TardimData data = TardimManager.getFromPos(pos);

        if (data != null) {
            if (data.hasPermission(player)) {
                // Equal fuel counts as enough, as the test is >=. The shown figures are rounded
                // while the test is not: needing 20.04 with 20.0 left prints "20.0 of 20.0" yet is
                // FAIL.
                double fuel = getJourneyFuel(data, player.method_5682());
                // FAIL when what is left would not pay for the journey, as remat would refuse it.
                sendResponse(player, "Journey needs " + Math.round(fuel * 10) / 10d + " fuel of " + Math.round(data.getFuel() * 10) / 10d + " left", data.getFuel() >= fuel ? ResponseType.COMPLETE : ResponseType.FAIL, source);
            } else {
                sendResponse(player, "You do not have permission", ResponseType.FAIL, source);
            }
        }
    }

    /**
     * What remat will charge: from the current location to the travel location, or nothing when
     * no travel location is set.
     */
    public static double getJourneyFuel(TardimData data, MinecraftServer server) {
        // The start and end may be in different levels; each is looked up on the server
        // separately.
        TardimData.Location from = data.getCurrentLocation();
        // With no travel location the journey starts and ends at the same place.
        TardimData.Location to = data.getTravelLocation() == null ? from : data.getTravelLocation();
        return data.calculateFuelForJourney(server.method_3847(from.getLevel()), server.method_3847(to.getLevel()), from.getPos(), to.getPos());
    }

    @Override
    public String getCommandName() {
        return "fuel-calculator";
    }

    @Override
    public String getUsage() {
        return "/fuel-calculator";
    }

    @Override
    public CommandSource allowedSource() {
        return CommandSource.BOTH;
    }
}
