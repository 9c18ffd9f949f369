package com.quasaren.tileentity;

import com.quasaren.common.init.TRDTiles;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Panel with no state or behaviour beyond the base panel.
 */
public class TileEntityTardimPanelRotationSwitch extends TileEntityBaseTardimPanel {
	public TileEntityTardimPanelRotationSwitch(BlockPos blockPos, BlockState blockState) {
		super(TRDTiles.TILE_PANEL_ROTATION_SWITCH.get(), blockPos, blockState);
	}
}
