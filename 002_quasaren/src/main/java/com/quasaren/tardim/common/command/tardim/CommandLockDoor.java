/*
 * Toggles the lock flag of the TARDIM that owns the given position and, while it is parked, also
 * shuts its exterior door. The TARDIM is looked up from the position and the player's permission
 * is checked. The flipped flag is saved, and the floor block at the current location is then used
 * to find the door beside it. If no TARDIM owns the position, the command does nothing and sends
 * no reply.
 */
package com.quasaren.tardim.common.command.tardim;

import com.quasaren.tardim.common.block.BlockTardimDoors;
import com.quasaren.tardim.common.block.BlockTardimFloor;
import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2756;

public class CommandLockDoor extends CommandTardimBase {
    @Override
    public void execute(String[] args, class_1657 player, class_2338 pos, CommandSource source) {
        TardimData data = TardimManager.getFromPos(pos);

        if (data != null) {
            if (data.hasPermission(player)) {
                try {
                    // The flag is flipped and saved before any door work. A failure further down
                    // still leaves the new lock state stored, but the player then sees "Invalid
                    // coordinate" instead of the confirmation.
                    data.setLocked(!data.isLocked());
                    data.save();

                    TardimData.Location floor = data.getCurrentLocation();
                    // During flight there is no exterior to touch, so only the flag changes.
                    if (floor != null && !data.isInFlight()) {
                        class_1937 level = player.method_5682().method_3847(data.getCurrentLocation().getLevel());

                        class_2680 floorState = level.method_8320(data.getCurrentLocation().getPos());
                        // The door is found from the floor block. It is the neighbour on the side
                        // derived from the floor's BUILT_FACING value.
                        if (floorState.method_26204() instanceof BlockTardimFloor) {
                            class_2350 facing = floorState.method_11654(BlockTardimFloor.BUILT_FACING);
                            class_2338 doorPos = data.getCurrentLocation().getPos().method_10093(facing.method_10153());

                            //Close door
                            class_2680 state = level.method_8320(doorPos);
                            class_2756 half = state.method_11654(BlockTardimDoors.HALF);
                            class_1937 w = level;
                            // The door is shut whether the toggle just locked or unlocked it. A
                            // door that is already closed is left alone and no event fires. Both
                            // blocks of the door are set closed: the other half is taken above
                            // when HALF is field_12607 and below otherwise. Event 1012 is raised
                            // at the floor position, not at the door.
                            if (state.method_11654(BlockTardimDoors.OPEN)) {
                                w.method_8501(doorPos, w.method_8320(doorPos).method_11657(BlockTardimDoors.OPEN, false));
                                class_2338 pos2 = half == class_2756.field_12607 ? doorPos.method_10084() : doorPos.method_10074();
                                w.method_8501(pos2, w.method_8320(pos2).method_11657(BlockTardimDoors.OPEN, false));
                                w.method_8444((class_1657) null, 1012, data.getCurrentLocation().getPos(), 0);
                            }
                        }
                    }

                    sendResponse(player, "Door has been " + (data.isLocked() ? "locked" : "unlocked"), ResponseType.COMPLETE, source);
                } catch (Exception ex) {
                    sendResponse(player, "Invalid coordinate", ResponseType.FAIL, source);
                }
            } else {
                sendResponse(player, "You do not have permission", ResponseType.FAIL, source);
            }
        }
    }

    @Override
    public String getCommandName() {
        return "lock-door";
    }

    @Override
    public String getUsage() {
        return "/lock-door";
    }

    @Override
    public CommandSource allowedSource() {
        return CommandSource.BOTH;
    }
}
