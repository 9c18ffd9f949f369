/*
 * Handles change-skin. While the TARDIM is landed and the caller has permission, it looks up the
 * shell builder for the given id and has it rebuild the shell at the current location. It then
 * records the id in the TARDIM data and saves, so later landings use the same type. A bad id, a
 * flight in progress or a missing permission each give a FAIL reply.
 */
package com.quasaren.tardim.common.command.tardim;

import com.quasaren.tardim.common.init.TardimRegistry;
import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2960;

/**
 * Rebuilds the landed shell as another type (an id from list-skins) and keeps that type for later
 * landings.
 */
public class CommandChangeSkin extends CommandTardimBase {
    @Override
    public void execute(String[] args, class_1657 player, class_2338 pos, CommandSource source) {
        if (args.length == 1) {
            TardimData data = TardimManager.getFromPos(pos);

            if (data != null) {
                if (data.hasPermission(player)) {
                    // The rebuild happens at the current location, so it is refused during flight.
                    if (!data.isInFlight()) {
                        // This parse gives null for text that is not a valid identifier instead of
                        // throwing, hence the null check on the next line.
                        class_2960 id = class_2960.method_12829(args[0]);
                        // A valid id that is not registered also gives a null builder, so both
                        // cases answer "Invalid skin".
                        TardimRegistry.TardimBuilder builder = id == null ? null : TardimRegistry.getRegistry().get(id);

                        if (builder != null) {
                            TardimData.Location loc = data.getCurrentLocation();
                            // The builder works in the server world for the current location's
                            // dimension key, at its position and facing.
                            builder.changeTardimSkin(data, player.method_5682().method_3847(loc.getLevel()), loc.getPos(), loc.getFacing(), player);
                            // The identifier is stored only after the rebuild, and save persists
                            // it.
                            data.setIdentifier(id);
                            data.save();

                            sendResponse(player, "Skin changed to: " + builder.getDisplayName(), ResponseType.COMPLETE, source);
                        } else {
                            sendResponse(player, "Invalid skin", ResponseType.FAIL, source);
                        }
                    } else {
                        sendResponse(player, "TARDIM is in flight", ResponseType.FAIL, source);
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
        return "change-skin";
    }

    @Override
    public String getUsage() {
        return "/change-skin <id>";
    }

    @Override
    public CommandSource allowedSource() {
        return CommandSource.BOTH;
    }
}
