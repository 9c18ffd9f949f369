/*
 * Handles locate-biome. It checks the argument as an identifier and searches the travel location's
 * dimension for the nearest position in a biome with that id, starting at the travel position. It
 * then moves the travel coordinates there and saves. The dimension and facing stay as they were.
 */
package com.quasaren.tardim.common.command.tardim;

import com.mojang.datafixers.util.Pair;
import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;

import net.minecraft.class_1657;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_6880;

/**
 * Sets the travel location to the nearest position of a biome in the travel dimension, searched
 * as the game's locate command does (6400 blocks out).
 */
public class CommandLocateBiome extends CommandTardimBase {
    @Override
    public void execute(String[] args, class_1657 player, class_2338 pos, CommandSource source) {
        if (args.length == 1) {
            TardimData data = TardimManager.getFromPos(pos);

            if (data != null) {
                if (data.hasPermission(player)) {
                    // The identifier is checked before building one from it.
                    if (CommandTravel.isValidIdentifier(args[0])) {
                        class_2960 id = new class_2960(args[0]);
                        // The search starts from the travel location, so one is copied from the
                        // current location when missing. On a failed search the copy stays set but
                        // is not saved.
                        if (data.getTravelLocation() == null) {
                            data.setTravelLocation(new TardimData.Location(data.getCurrentLocation()));
                        }
                        TardimData.Location loc = data.getTravelLocation();
                        // The world is the one for the travel location's dimension key, not
                        // necessarily the one the TARDIM is in.
                        class_3218 level = player.method_5682().method_3847(loc.getLevel());
                        // The predicate matches a biome entry whose registry id equals the
                        // argument. The search reaches 6400 blocks out, sampling every 32 blocks
                        // across and every 64 up and down.
                        Pair<class_2338, class_6880<class_1959>> biome = level.method_42108(b -> b.method_40226(id), loc.getPos(), 6400, 32, 64);
                        // A null pair means no match in range. Otherwise the first element is the
                        // position, and the matched biome entry is not used.
                        class_2338 found = biome == null ? null : biome.getFirst();

                        if (found != null) {
                            // The Y comes from the sampled search position, so it need not be on
                            // the ground.
                            loc.setPosition(found.method_10263(), found.method_10264(), found.method_10260());
                            data.save();

                            sendResponse(player, "Travel location set to biome: " + found.method_10263() + ", " + found.method_10264() + ", " + found.method_10260(), ResponseType.COMPLETE, source);
                        } else {
                            sendResponse(player, "Biome not found", ResponseType.FAIL, source);
                        }
                    } else {
                        // An unknown but well-formed biome id passes this check and ends at "Biome
                        // not found" instead.
                        sendResponse(player, "Invalid biome", ResponseType.FAIL, source);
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
        return "locate-biome";
    }

    @Override
    public String getUsage() {
        return "/locate-biome <biome>";
    }

    @Override
    public CommandSource allowedSource() {
        return CommandSource.BOTH;
    }
}
