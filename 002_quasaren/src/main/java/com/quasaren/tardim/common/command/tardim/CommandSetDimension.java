/*
 * Sets the dimension of a TARDIM's travel destination from a name typed as one or more arguments.
 * The name is joined, looked up in TardimManager.DIMENSION_MAP by its title-cased form, and
 * otherwise used as a raw identifier. The change is accepted only if it is a valid identifier and
 * the server has a level registered under it. Travel coordinates and facing are not touched.
 */
package com.quasaren.tardim.common.command.tardim;

import com.quasaren.tardim.common.data.DimensionMapReloadListener;
import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class CommandSetDimension extends CommandTardimBase {
    @Override
    public void execute(String[] args, class_1657 player, class_2338 pos, CommandSource source) {
        if (args.length > 0) {
            String dimension = "";
            int i = 0;
            for (String s : args) {
                // Arguments are joined with single spaces and no trailing space. For example,
                // ["the", "nether"] becomes "the nether".
                dimension += s + (i == args.length - 1 ? "" : " ");
                i++;
            }

            TardimData data = TardimManager.getFromPos(pos);
            if (data != null) {
                if (data.hasPermission(player)) {
                    //Resolve display names from the dimension map to their registry ids
                    String key = dimension;
                    dimension = DimensionMapReloadListener.toTitleCase(dimension);
                    if (TardimManager.DIMENSION_MAP.containsKey(dimension)) {
                        // The map translates a display name into the identifier used for the
                        // registry key. The confirmation then shows the title-cased display name.
                        key = TardimManager.DIMENSION_MAP.get(dimension);
                    } else {
                        dimension = dimension.toLowerCase();
                    }

                    if (CommandTravel.isValidIdentifier(key)) {
                        class_5321<class_1937> r = class_5321.method_29179(class_7924.field_41223, new class_2960(key));
                        // A well-formed identifier may still name no loaded level. A null from the
                        // server lookup is rejected the same way as a malformed name.
                        if (player.method_5682().method_3847(r) != null) {
                            if (data.getTravelLocation() == null) {
                                // Without a prior destination, the trip starts as a copy of the
                                // current location, so only its dimension differs.
                                data.setTravelLocation(new TardimData.Location(data.getCurrentLocation()));
                            }
                            data.getTravelLocation().setLocation(r);
                            this.sendResponse(player, "Set dimension to: " + dimension, ResponseType.COMPLETE, source);
                        } else {
                            this.sendResponse(player, "Invalid dimension", ResponseType.FAIL, source);
                        }
                    } else {
                        this.sendResponse(player, "Invalid dimension", ResponseType.FAIL, source);
                    }

                } else {
                    this.sendResponse(player, "You do not have permission", ResponseType.FAIL, source);
                }
            }
        } else {
            this.sendResponse(player, this.getUsage(), ResponseType.FAIL, source);
        }
    }

    @Override
    public String getCommandName() {
        return "set-dimension";
    }

    @Override
    public String getUsage() {
        return "/set-dimension <dimension>";
    }

    @Override
    public CommandSource allowedSource() {
        return CommandSource.BOTH;
    }
}
