package com.quasaren.tardim.common.command.tardim;

import com.quasaren.tardim.common.init.TRDSounds;
import com.quasaren.tardim.common.item.ItemTardim;
import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3419;

/**
 * Takes off alone, as travel does when landed; remat lands.
 */
public class CommandDemat extends CommandTardimBase {
    @Override
    public void execute(String[] args, class_1657 player, class_2338 pos, CommandSource source) {
        TardimData data = TardimManager.getFromPos(pos);

        if (data != null) {
            if (data.hasPermission(player)) {
                if (!data.isInFlight()) {
                    // The shell is removed at the current location; the four doors are cleared
                    // whatever the facing passed.
                    TardimData.Location loc = data.getCurrentLocation();
                    class_3218 level = player.method_5682().method_3847(loc.getLevel());
                    ItemTardim.destroyTardim(level, loc.getPos(), class_2350.field_11043);

                    data.setInFlight(true);
                    if (data.getTravelLocation() == null) {
                        data.setTravelLocation(new TardimData.Location(data.getCurrentLocation()));
                    }
                    // Starts the 10 second wait checked before landing.
                    data.setTimeEnteredFlight();
                    data.save();

                    sendResponse(player, "TARDIM is taking off", ResponseType.COMPLETE, source);
                    player.method_37908().method_8396(null, pos, TRDSounds.TARDIM_TAKEOFF, class_3419.field_15256, 1.0F, 1.0F);
                } else {
                    sendResponse(player, "TARDIM is already in flight", ResponseType.FAIL, source);
                }
            } else {
                sendResponse(player, "You do not have permission", ResponseType.FAIL, source);
            }
        }
    }

    @Override
    public String getCommandName() {
        return "demat";
    }

    @Override
    public String getUsage() {
        return "/demat";
    }

    @Override
    public CommandSource allowedSource() {
        return CommandSource.BOTH;
    }
}
