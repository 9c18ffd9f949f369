/*
 * Each server tick, looks for entities in a thin slab inside the interior door block and, in the
 * TARDIS dimension, sends the first one out to the matching TARDIM's exterior. The TARDIM is found
 * from this block's X and Z. When it is landed and has a location, the exterior chunk is loaded
 * and must hold a BlockTardimFloor. After more than five such ticks the entity is teleported and
 * both door halves close. With no usable TARDIM the doors close at once.
 */
package com.quasaren.tardim.tileentity;

import com.quasaren.tardim.common.block.BlockTardimFloor;
import com.quasaren.tardim.common.block.BlockTardimInteriorDoors;
import com.quasaren.tardim.common.init.TRDDimensions;
import com.quasaren.tardim.common.init.TRDTiles;
import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;
import com.quasaren.tardim.util.world.TeleportUtil;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_3218;

public class TileEntityTardimInteriorDoors extends class_2586 {
	public TileEntityTardimInteriorDoors(class_2338 blockPos, class_2680 blockState) {
		super(TRDTiles.TILE_TARDIM_INTERIOR_DOORS, blockPos, blockState);
	}
	/**
	 * Counts qualifying ticks across calls and goes back to zero only after a teleport, so the
	 * teleport fires on the sixth one.
	 */
	public int wait = 0;
	/**
	 * Box relative to the block: full width in X and Z, but only from 0.1 to 0.2 in Y. Offset to
	 * pos (10,64,20), it spans X 10–11, Y 64.1–64.2 and Z 20–21.
	 */
	public class_238 bounds = new class_238(0, 0.1, 0, 1, 0.2D, 1);
	public static void serverTick(class_1937 level, class_2338 pos, class_2680 state, TileEntityTardimInteriorDoors blockEntity) {
		if (!level.field_9236) {
			List<class_1309> entities = level.method_18467(class_1309.class, blockEntity.bounds.method_996(pos));
			if (!entities.isEmpty()) {
				// Only the first entity in the list is handled on each tick.
				class_1309 e = entities.get(0);
				
				if (level.method_27983() == TRDDimensions.TARDIS) {
					TardimData data = TardimManager.getTardim(TardimManager.getIDForXZ(pos.method_10263(), pos.method_10260()));
					
					if (data != null && !data.isInFlight() && data.getCurrentLocation() != null) {
						class_3218 sl = level.method_8503().method_3847(data.getCurrentLocation().getLevel());
						//force generate chunk
						sl.method_22350(data.getCurrentLocation().getPos());
						
						class_2680 floorState = sl.method_8320(data.getCurrentLocation().getPos());
						if (floorState.method_26204() instanceof BlockTardimFloor) {
							
								blockEntity.wait ++;
								if (blockEntity.wait > 5) {
									// The exit is one block from the floor position on the side
									// opposite BUILT_FACING, and the entity is turned to face that
									// same opposite direction.
									class_2350 d = floorState.method_11654(BlockTardimFloor.BUILT_FACING);
									TeleportUtil.teleportPlayer(e, data.getCurrentLocation().getLevel(),
											data.getCurrentLocation().getPos().method_10079(d.method_10153(), 1),
											d.method_10153().method_10144());
									
									// Sets OPEN to false on this half and on its partner above or
									// below, so both halves stay in step. Flag 3 notifies
									// neighbours and clients.
									if(state.method_11654(BlockTardimInteriorDoors.HALF) == class_2756.field_12607){
										level.method_8652(pos, state.method_11657(BlockTardimInteriorDoors.OPEN, false), 3);
										level.method_8652(pos.method_10084(), level.method_8320(pos.method_10084()).method_11657(BlockTardimInteriorDoors.OPEN, false), 3);
									} else {
										level.method_8652(pos, state.method_11657(BlockTardimInteriorDoors.OPEN, false), 3);
										level.method_8652(pos.method_10074(), level.method_8320(pos.method_10074()).method_11657(BlockTardimInteriorDoors.OPEN, false), 3);
									}
									blockEntity.wait = 0;
								}
						}
					}else {
						// There is no TARDIM here, or it is in flight, or it has no location. The
						// doors close without a teleport.
						if(state.method_11654(BlockTardimInteriorDoors.HALF) == class_2756.field_12607){
							level.method_8652(pos, state.method_11657(BlockTardimInteriorDoors.OPEN, false), 3);
							level.method_8652(pos.method_10084(), level.method_8320(pos.method_10084()).method_11657(BlockTardimInteriorDoors.OPEN, false), 3);
						} else {
							level.method_8652(pos, state.method_11657(BlockTardimInteriorDoors.OPEN, false), 3);
							level.method_8652(pos.method_10074(), level.method_8320(pos.method_10074()).method_11657(BlockTardimInteriorDoors.OPEN, false), 3);
						}
					}
				}
				
			}
		}
	}
}
