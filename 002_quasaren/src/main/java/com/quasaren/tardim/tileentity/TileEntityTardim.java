/*
 * Block entity of a placed TARDIM that links the block to its TardimData through tardimID and
 * moves living entities into the interior. On each server tick it first runs a presence check once
 * per even-numbered wall-clock second, calling ItemTardim.destroyTardim at its position when the
 * TARDIM's current location is missing or elsewhere. It then counts ticks while a living entity
 * stands in a thin box inside the block. On the second tick it sets the doors' OPEN state to false
 * and plays a sound, and once the count passes 4 it teleports the first entity found to the stored
 * door position in TRDDimensions.TARDIS.
 */
package com.quasaren.tardim.tileentity;

import com.quasaren.tardim.common.block.BlockTardimDoors;
import com.quasaren.tardim.common.block.BlockTardimFloor;
import com.quasaren.tardim.common.init.TRDDimensions;
import com.quasaren.tardim.common.init.TRDTiles;
import com.quasaren.tardim.common.item.ItemTardim;
import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;
import com.quasaren.tardim.util.world.TeleportUtil;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class TileEntityTardim extends class_2586
{
    /**
     * Key for TardimManager.getTardim; it is stored as tardim_id in NBT and is 0 when the tag
     * lacks it.
     */
    public int tardimID;
    /**
     * Counts ticks while an entity is in bounds; it is not saved, and it resets to 0 only once it
     * passes 4 with a known door position.
     */
    public int wait;

    public TileEntityTardim(class_2338 pos, class_2680 state)
    {
        super(TRDTiles.TILE_TARDIM, pos, state);
    }

    public TileEntityTardim(class_2591<?> type, class_2338 pos, class_2680 state)
    {
        super(type, pos, state);
    }

    @Override
    public void method_11014(class_2487 tag)
    {
        if (tag.method_10545("tardim_id"))
            this.tardimID = tag.method_10550("tardim_id");
        else
            this.tardimID = 0;

        super.method_11014(tag);
    }

    @Override
    public void method_11007(class_2487 tag)
    {
        super.method_11007(tag);
        tag.method_10569("tardim_id", this.tardimID);
    }

    /**
     * Makes the presence check run once per even second: it is set after the check and cleared
     * during odd seconds.
     */
    public boolean checked = false;
    /**
     * Box spanning the block's full width from 0.1 to 0.2 above its base, offset to the block
     * position before the entity query.
     */
    public class_238 bounds = new class_238(0, 0.1, 0, 1, 0.2, 1);
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, TileEntityTardim tile)
    {
        if(!world.field_9236)
        {
            // Every other second, remove this block if its TARDIM no longer sits here
            if (System.currentTimeMillis() / 1000L % 2 == 0)
            {
                if (!tile.checked)
                {
                    TardimData data = TardimManager.getTardim(tile.tardimID);
                    // A TARDIM with id 0 is never removed; any other is removed if its data has no
                    // current location or has one at a different position.
                    if (data != null && data.getId() != 0 && (data.getCurrentLocation() == null || data.getCurrentLocation() != null && !data.getCurrentLocation().getPos().equals(pos)))
                    {
                        System.out.println("Removed: " + data.getId() + " : " + tile.tardimID);
                        ItemTardim.destroyTardim(world, pos, class_2350.field_11043);
                    }
                    tile.checked = true;
                }
            } else {
                tile.checked = false;
            }

            // Only living entities count, and only the first one in the returned list is moved.
            List<class_1309> entities = world.method_18467(class_1309.class, tile.bounds.method_996(pos));
            if(!entities.isEmpty())
            {
                class_1309 e = entities.get(0);
                // Counts up before the data lookup, so ticks without a door position still advance
                // it.
                tile.wait++;

                TardimData data = TardimManager.getTardim(tile.tardimID);
                if(data != null && data.getDoorPosition() != null)
                {

                    if(tile.wait  == 2)
                    {
                        class_2350 d = state.method_11654(BlockTardimFloor.BUILT_FACING);
                        // The door is the block on the side opposite BUILT_FACING, and both it and
                        // the block above get OPEN set to false.
                        class_2338 doorPos = pos.method_10093(d.method_10153());
                        world.method_8652(doorPos, world.method_8320(doorPos).method_11657(BlockTardimDoors.OPEN, false), 3);
                        world.method_8652(doorPos.method_10084(), world.method_8320(doorPos.method_10084()).method_11657(BlockTardimDoors.OPEN, false), 3);
                        world.method_8396(null, doorPos, class_3417.field_14541, class_3419.field_15245, 0.5F, 1);
                    }

                    if(tile.wait > 4)
                    {
                        tile.wait = 0;
                        class_1937 level = world.method_8503().method_3847(TRDDimensions.TARDIS);
                        // If the server has no TRDDimensions.TARDIS level, nothing is moved,
                        // although the count has already been reset.
                        if (level != null)
                        {
                            // Loads the chunk that holds the door first, using block coordinates
                            // shifted right by 4: an x of 37.6 becomes 37 and then chunk 2.
                            level.method_8497((int) data.getDoorPosition().x >> 4, (int) data.getDoorPosition().z >> 4);
                            // Door coordinates are truncated to a block position, and the stored
                            // door rotation is passed along with them.
                            TeleportUtil.teleportPlayer(e, TRDDimensions.TARDIS, new class_2338((int) data.getDoorPosition().x, (int) data.getDoorPosition().y, (int) data.getDoorPosition().z), data.getDoorRotation());
                        }
                    }

                }

            }

        }
    }
}
