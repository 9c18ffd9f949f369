package com.quasaren.tileentity;

import com.quasaren.common.init.TRDTiles;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Panel with no state or behaviour beyond the base panel.
 */
public class TileEntityTardimPanelLever extends TileEntityBaseTardimPanel {
	public TileEntityTardimPanelLever(BlockPos blockPos, BlockState blockState) {
		super(TRDTiles.TILE_PANEL_LEVER.get(), blockPos, blockState);
	}
}
