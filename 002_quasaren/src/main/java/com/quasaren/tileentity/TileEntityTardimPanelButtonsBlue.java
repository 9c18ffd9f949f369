package com.quasaren.tileentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Same behaviour and tile type as TileEntityTardimPanelButtons.
 */
public class TileEntityTardimPanelButtonsBlue extends TileEntityTardimPanelButtons {
	public TileEntityTardimPanelButtonsBlue(BlockPos blockPos, BlockState blockState) {
		super(blockPos, blockState);
	}
}
