package com.quasaren.tileentity;

import com.quasaren.common.init.TRDTiles;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Panel block entity bound to the scanner tile type from TRDTiles.
 */
public class TileEntityTardimScanner extends TileEntityBaseTardimPanel {

    public TileEntityTardimScanner(BlockPos blockPos, BlockState blockState) {
        super((BlockEntityType) TRDTiles.TILE_SCANNER.get(), blockPos, blockState);
    }

}
