/*
 * Rotates the facing stored on a TARDIM's travel location one step clockwise, creating that
 * location from the current one when absent, then saves and reports the new facing. A position
 * with no TardimData gets no reply at all.
 */
package com.quasaren.tardim.common.command.tardim;

import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;

public class CommandToggleFacing extends CommandTardimBase
{
    @Override
    public void execute(String[] args, PlayerEntity player, BlockPos pos, CommandSource source) {
        TardimData data = TardimManager.getFromPos(pos);
        if (data != null)
        {
            if(data.hasPermission(player))
            {
                // With no travel location yet, a new one is built from the current location so
                // there is something to rotate.
                if(data.getTravelLocation() == null)
                {
                    data.setTravelLocation(new TardimData.Location(data.getCurrentLocation()));
                }

                // A null facing becomes NORTH here and the switch below then advances it, so the
                // first toggle from null yields EAST.
                if(data.getTravelLocation().getFacing() == null) //if facing is null, set it to north
                {
                    data.getTravelLocation().setFacing(Direction.NORTH);
                }
                switch (data.getTravelLocation().getFacing())
                {
                    case NORTH:
                    {
                        data.getTravelLocation().setFacing(Direction.EAST);
                        break;
                    }
                    case EAST:
                    {
                        data.getTravelLocation().setFacing(Direction.SOUTH);
                        break;
                    }
                    case SOUTH:
                    {
                        data.getTravelLocation().setFacing(Direction.WEST);
                        break;
                    }
                    case WEST:
                    {
                        data.getTravelLocation().setFacing(Direction.NORTH);
                        break;
                    }

                    // Any facing outside the four horizontal cases resets to NORTH instead of
                    // rotating.
                    default:
                    {
                        data.getTravelLocation().setFacing(Direction.NORTH);
                        break;
                    }

                }

                // Saving happens before the reply, which reads the facing back from the travel
                // location.
                data.save();
                sendResponse(player, "Landing direction set to: " + data.getTravelLocation().getFacing().toString(), ResponseType.COMPLETE, source);
            }
            else
            {
                sendResponse(player, "You do not have permission", ResponseType.FAIL, source);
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
        // BOTH lets this run from the panel or the command path; sendResponse chooses the reply
        // channel from source.
        return CommandSource.BOTH;
    }

}
