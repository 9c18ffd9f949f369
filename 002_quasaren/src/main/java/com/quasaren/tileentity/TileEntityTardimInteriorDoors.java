package com.quasaren.tileentity;

import com.quasaren.common.block.BlockTardimFloor;
import com.quasaren.common.block.BlockTardimInteriorDoors;
import com.quasaren.common.init.TRDDimensions;
import com.quasaren.common.init.TRDTiles;
import com.quasaren.tardim.TardimData;
import com.quasaren.tardim.TardimManager;
import com.quasaren.util.world.TeleportUtil;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.AABB;

public class TileEntityTardimInteriorDoors extends BlockEntity {
	public TileEntityTardimInteriorDoors(BlockPos blockPos, BlockState blockState) {
		super(TRDTiles.TILE_TARDIM_INTERIOR_DOORS.get(), blockPos, blockState);
	}
	/**
	 * Counts qualifying ticks. It is reset only after a teleport, so it is not cleared when the
	 * entity steps away and keeps its count for the next visit.
	 */
	public int wait = 0;
	/**
	 * Thin slab from 0.1 to 0.2 above the block's base, offset to this position each tick. Only
	 * entities inside it trigger the door.
	 */
	public AABB bounds = new AABB(0, 0.1, 0, 1, 0.2D, 1);
	/**
	 * Only the first entity found is handled each tick. With no data, while in flight or with no
	 * current location, the doors are shut instead.
	 */
	public static void tick(Level level, BlockPos pos, BlockState state, TileEntityTardimInteriorDoors blockEntity) {
		if (!level.f_46443_) {
			List<LivingEntity> entities = level.m_45976_(LivingEntity.class, blockEntity.bounds.m_82338_(pos));
			if (!entities.isEmpty()) {
				LivingEntity e = entities.get(0);
				
				if (level.m_46472_() == TRDDimensions.TARDIS) {
					TardimData data = TardimManager.getTardim(TardimManager.getIDForXZ(pos.m_123341_(), pos.m_123343_()));
					
					if (data != null && !data.isInFlight() && data.getCurrentLocation() != null) {
						ServerLevel sl = level.m_7654_().m_129880_(data.getCurrentLocation().getLevel());
						//force generate chunk
						sl.m_46865_(data.getCurrentLocation().getPos());
						
						BlockState floorState = sl.m_8055_(data.getCurrentLocation().getPos());
						// Nothing happens, and the count does not grow, until a TARDIM floor is
						// found at the current location.
						if (floorState.m_60734_() instanceof BlockTardimFloor) {
							
								blockEntity.wait ++;
								// Fires on the sixth qualifying tick, when wait reaches 6 and 6 >
								// 5.
								if (blockEntity.wait > 5) {
									Direction d = floorState.m_61143_(BlockTardimFloor.BUILT_FACING);
									// Both the landing spot and the facing come from the floor's
									// BUILT_FACING.
									TeleportUtil.teleportPlayer(e, data.getCurrentLocation().getLevel(),
											data.getCurrentLocation().getPos().m_5484_(d.m_122424_(), 1),
											d.m_122424_().m_122435_());
									
									// Both halves are closed. The partner half is found from HALF,
									// on one side for LOWER and on the other for UPPER.
									if(state.m_61143_(BlockTardimInteriorDoors.HALF) == DoubleBlockHalf.LOWER){
										level.m_7731_(pos, state.m_61124_(BlockTardimInteriorDoors.OPEN, false), 3);
										level.m_7731_(pos.m_7494_(), level.m_8055_(pos.m_7494_()).m_61124_(BlockTardimInteriorDoors.OPEN, false), 3);
									} else {
										level.m_7731_(pos, state.m_61124_(BlockTardimInteriorDoors.OPEN, false), 3);
										level.m_7731_(pos.m_7495_(), level.m_8055_(pos.m_7495_()).m_61124_(BlockTardimInteriorDoors.OPEN, false), 3);
									}
									blockEntity.wait = 0;
								}
						}
					}else {
						if(state.m_61143_(BlockTardimInteriorDoors.HALF) == DoubleBlockHalf.LOWER){
							level.m_7731_(pos, state.m_61124_(BlockTardimInteriorDoors.OPEN, false), 3);
							level.m_7731_(pos.m_7494_(), level.m_8055_(pos.m_7494_()).m_61124_(BlockTardimInteriorDoors.OPEN, false), 3);
						} else {
							level.m_7731_(pos, state.m_61124_(BlockTardimInteriorDoors.OPEN, false), 3);
							level.m_7731_(pos.m_7495_(), level.m_8055_(pos.m_7495_()).m_61124_(BlockTardimInteriorDoors.OPEN, false), 3);
						}
					}
				}
				
			}
		}
	}
}
