/*
 * Handles locate. It validates the argument as an identifier and turns it into a structure tag. It
 * then searches the travel location's dimension outward from the travel position for the nearest
 * matching structure and moves the travel coordinates there. The dimension and facing stay as they
 * were.
 */
package com.quasaren.tardim.common.command.tardim;

import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Sets the travel location to the nearest structure of a kind (a structure tag id) in the travel
 * dimension, searched as the game's locate command does (100 chunks out).
 */
public class CommandLocate extends CommandTardimBase {
    @Override
    public void execute(String[] args, class_1657 player, class_2338 pos, CommandSource source) {
        if (args.length == 1) {
            TardimData data = TardimManager.getFromPos(pos);

            if (data != null) {
                if (data.hasPermission(player)) {
                    // The identifier is checked before building one from it.
                    if (CommandTravel.isValidIdentifier(args[0])) {
                        class_2960 id = new class_2960(args[0]);
                        // The search starts from the travel location and runs in its dimension, so
                        // one is copied from the current location first when missing. On a failed
                        // search this copy stays set, but only a found structure leads to save.
                        if (data.getTravelLocation() == null) {
                            data.setTravelLocation(new TardimData.Location(data.getCurrentLocation()));
                        }
                        TardimData.Location loc = data.getTravelLocation();
                        // The world for the search is the server world for the travel location's
                        // dimension key, which may differ from the one the TARDIM is in.
                        class_3218 level = player.method_5682().method_3847(loc.getLevel());
                        // The tag key is built in the structure registry from the id; the search
                        // reaches 100 chunks out, and false keeps structures that were already
                        // found before.
                        class_2338 found = level.method_8487(class_6862.method_40092(class_7924.field_41246, id), loc.getPos(), 100, false);

                        if (found != null) {
                            // Only the coordinates change, to the position the search returns.
                            loc.setPosition(found.method_10263(), found.method_10264(), found.method_10260());
                            data.save();

                            sendResponse(player, "Travel location set to structure: " + found.method_10263() + ", " + found.method_10264() + ", " + found.method_10260(), ResponseType.COMPLETE, source);
                        } else {
                            // A tag with no structure in range, or no matching structures at all,
                            // both end here.
                            sendResponse(player, "Structure not found", ResponseType.FAIL, source);
                        }
                    } else {
                        sendResponse(player, "Invalid structure", ResponseType.FAIL, source);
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
        return "locate";
    }

    @Override
    public String getUsage() {
        return "/locate <structure>";
    }

    @Override
    public CommandSource allowedSource() {
        return CommandSource.BOTH;
    }
}
