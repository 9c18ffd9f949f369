/*
 * Advances the landing direction of a TARDIM's travel destination one step through a fixed
 * four-way cycle and saves it. A destination copied from the current location is created if none
 * exists.
 */
package com.quasaren.tardim.common.command.tardim;

import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

public class CommandToggleFacing extends CommandTardimBase {
    @Override
    public void execute(String[] args, class_1657 player, class_2338 pos, CommandSource source) {
        TardimData data = TardimManager.getFromPos(pos);

        if (data != null) {
            if (data.hasPermission(player)) {
                if (data.getTravelLocation() == null) {
                    data.setTravelLocation(new TardimData.Location(data.getCurrentLocation()));
                }

                // A null facing is first set to field_11043. The switch below then turns it into
                // field_11034, so the first toggle from null gives field_11034.
                if (data.getTravelLocation().getFacing() == null) {
                    data.getTravelLocation().setFacing(class_2350.field_11043);
                }

                // The cycle runs field_11043 → field_11034 → field_11035 → field_11039 →
                // field_11043. Any facing outside these four resets to field_11043.
                switch (data.getTravelLocation().getFacing()) {
                    case field_11043: data.getTravelLocation().setFacing(class_2350.field_11034); break;
                    case field_11034: data.getTravelLocation().setFacing(class_2350.field_11035); break;
                    case field_11035: data.getTravelLocation().setFacing(class_2350.field_11039); break;
                    case field_11039: data.getTravelLocation().setFacing(class_2350.field_11043); break;
                    default: data.getTravelLocation().setFacing(class_2350.field_11043); break;
                }
                data.save();

                this.sendResponse(player, "Landing direction set to: " + data.getTravelLocation().getFacing().toString(), ResponseType.COMPLETE, source);
            } else {
                this.sendResponse(player, "You do not have permission", ResponseType.FAIL, source);
            }
        }
    }

    @Override
    public String getCommandName() {
        return "toggle-facing";
    }

    @Override
    public String getUsage() {
        return "/toggle-facing";
    }

    @Override
    public CommandSource allowedSource() {
        return CommandSource.BOTH;
    }
}
