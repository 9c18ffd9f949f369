/*
 * Moves a living entity that stands in an interior door block in the TARDIS dimension out to its
 * exterior after a short delay, then shuts both door halves. On each server-side update it finds
 * the TardimData for this interior from the door's X/Z and checks that the exterior position still
 * holds the FLOOR block. It counts qualifying ticks in wait and teleports the entity on the sixth.
 * If there is no data, the TARDIM is in flight or it has no current location, the doors are only
 * closed.
 */
package com.quasaren.tardim.tileentity;

import com.quasaren.tardim.common.block.BlockTardimFloor;
import com.quasaren.tardim.common.block.BlockTardimInteriorDoors;
import com.quasaren.tardim.common.init.TRDBlocks;
import com.quasaren.tardim.common.init.TRDDimensions;
import com.quasaren.tardim.common.init.TRDTiles;
import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;
import com.quasaren.tardim.util.world.TeleportUtil;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class TileEntityTardimInteriorDoors extends TileEntity implements ITickableTileEntity
{
    /**
     * Counts qualifying ticks toward a teleport, starting at 0; it rises only while an entity is
     * caught and the exterior FLOOR block is found, and returns to 0 after each teleport.
     */
    public int wait;
    public TileEntityTardimInteriorDoors()
    {
        super(TRDTiles.TILE_TARDIM_INTERIOR_DOORS.get());
    }

    /**
     * A thin slab from 0.1 to 0.2 above the block's base, across its full width, offset to the
     * door position before each query, so only entities reaching that height inside the door are
     * caught.
     */
    public AxisAlignedBB bounds = new AxisAlignedBB(0, 0.1, 0, 1, 0.2, 1);
    @Override
    public void func_73660_a()
    {
        World world = this.field_145850_b;
        BlockPos position = this.func_174877_v();
        BlockState state = this.func_195044_w();
        if(!world.field_72995_K)
        {
            List<LivingEntity> entities = world.func_217357_a(LivingEntity.class, this.bounds.func_186670_a(position));
            if(!entities.isEmpty())
            {
                // Only the first entity in the list is handled per tick; any others are reached on
                // later ticks.
                LivingEntity entity = entities.get(0);

                if (world.func_234923_W_() == TRDDimensions.TARDIS) {
                    // The owning TARDIM is found from the door's X and Z alone, so its Y
                    // coordinate plays no part.
                    TardimData data = TardimManager.getTardim(TardimManager.getIDForXZ(position.func_177958_n(), position.func_177952_p()));
                    if (data != null && !data.isInFlight() && data.getCurrentLocation() != null)
                    {
                        ServerWorld serverLevel = world.func_73046_m().func_71218_a(data.getCurrentLocation().getLevel());
                        // Make sure the chunk at the exterior location is loaded
                        serverLevel.func_217349_x(data.getCurrentLocation().getPos());
                        BlockState floorState = serverLevel.func_180495_p(data.getCurrentLocation().getPos());
                        // The exit needs the FLOOR block at the exterior position, because its
                        // BUILT_FACING gives the exit side; any other block there means nothing
                        // happens this tick.
                        if(floorState.func_177230_c() == TRDBlocks.FLOOR.get())
                        {
                            wait = wait + 1;

                            // With wait starting at 0, this first passes on the sixth qualifying
                            // tick (wait = 6), so the entity stays a few ticks in the doorway
                            // before it is moved.
                            if (wait > 5) {
                                Direction facing = floorState.func_177229_b(BlockTardimFloor.BUILT_FACING);
                                // The entity lands one block from the exterior position on the
                                // side opposite BUILT_FACING and is turned by a value taken from
                                // that opposite direction; facing NORTH puts it one block south.
                                TeleportUtil.teleportPlayer(entity, data.getCurrentLocation().getLevel(), data.getCurrentLocation().getPos().func_177967_a(facing.func_176734_d(), 1), facing.func_176734_d().func_185119_l());

                                // Both halves are closed: from the LOWER half the partner is the
                                // block above, from the upper half the block below, each updated
                                // with flag 3.
                                if (state.func_177229_b(BlockTardimInteriorDoors.HALF) == DoubleBlockHalf.LOWER) {
                                    world.func_180501_a(position, state.func_206870_a(BlockTardimInteriorDoors.OPEN, false), 3);
                                    world.func_180501_a (position.func_177984_a(), world.func_180495_p(position.func_177984_a()).func_206870_a(BlockTardimInteriorDoors.OPEN, false), 3);
                                } else {
                                    world.func_180501_a(position, state.func_206870_a(BlockTardimInteriorDoors.OPEN, false), 3);
                                    world.func_180501_a (position.func_177977_b(), world.func_180495_p(position.func_177977_b()).func_206870_a(BlockTardimInteriorDoors.OPEN, false), 3);
                                }

                                // After the reset, the next entity again needs six qualifying
                                // ticks.
                                wait = 0;
                            }
                        }
                    }else
                    {
                        // No usable data, flight or no location: the doors shut with no teleport
                        // and wait left unchanged.
                        if (state.func_177229_b(BlockTardimInteriorDoors.HALF) == DoubleBlockHalf.LOWER) {
                            world.func_180501_a(position, state.func_206870_a(BlockTardimInteriorDoors.OPEN, false), 3);
                            world.func_180501_a (position.func_177984_a(), world.func_180495_p(position.func_177984_a()).func_206870_a(BlockTardimInteriorDoors.OPEN, false), 3);
                        } else {
                            world.func_180501_a(position, state.func_206870_a(BlockTardimInteriorDoors.OPEN, false), 3);
                            world.func_180501_a (position.func_177977_b(), world.func_180495_p(position.func_177977_b()).func_206870_a(BlockTardimInteriorDoors.OPEN, false), 3);
                        }
                    }
                }
            }
        }
    }
}
