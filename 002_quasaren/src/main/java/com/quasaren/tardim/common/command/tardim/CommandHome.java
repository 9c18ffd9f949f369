/*
 * Handles home. It picks the owner's respawn position and dimension, or the overworld spawn when
 * those are missing, writes them into the travel location and saves it. The travel location is
 * first copied from the current one when none is set.
 */
package com.quasaren.tardim.common.command.tardim;

import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

/**
 * Sets the travel location to the owner's respawn point. An offline owner or one without a
 * respawn point gives the overworld's spawn.
 */
public class CommandHome extends CommandTardimBase {
    @Override
    public void execute(String[] args, class_1657 player, class_2338 pos, CommandSource source) {
        TardimData data = TardimManager.getFromPos(pos);

        if (data != null) {
            if (data.hasPermission(player)) {
                MinecraftServer server = player.method_5682();
                // The owner is looked up by id among the players connected to this server; an
                // offline owner gives null.
                class_3222 owner = server.method_3760().method_14602(data.getOwner());
                // Both the position and its dimension come from the owner's respawn point, and
                // each is null when the owner is offline.
                class_2338 home = owner == null ? null : owner.method_26280();
                class_5321<class_1937> level = owner == null ? null : owner.method_26281();
                // Only a null position triggers the fallback, and it replaces the dimension too,
                // so position and dimension always come from the same source.
                if (home == null) {
                    // The fallback takes the spawn position of the server's overworld.
                    home = server.method_3847(class_1937.field_25179).method_43126();
                    level = class_1937.field_25179;
                }

                if (data.getTravelLocation() == null) {
                    data.setTravelLocation(new TardimData.Location(data.getCurrentLocation()));
                }
                // Position and dimension are replaced, while the facing keeps whatever the travel
                // location had.
                data.getTravelLocation().setPosition(home.method_10263(), home.method_10264(), home.method_10260()).setLocation(level);
                data.save();

                sendResponse(player, "Travel location set to home: " + home.method_10263() + ", " + home.method_10264() + ", " + home.method_10260(), ResponseType.COMPLETE, source);
            } else {
                sendResponse(player, "You do not have permission", ResponseType.FAIL, source);
            }
        }
    }

    @Override
    public String getCommandName() {
        return "home";
    }

    @Override
    public String getUsage() {
        return "/home";
    }

    @Override
    public CommandSource allowedSource() {
        return CommandSource.BOTH;
    }
}
