/*
 * Adds nothing to TileEntityTardim except a constructor that passes TRDTiles.TILE_TARDIM_TYPE_80
 * plus the given pos and blockState up to it.
 */
package com.quasaren.tardim.tileentity.tardim;

import com.quasaren.tardim.common.init.TRDTiles;
import com.quasaren.tardim.tileentity.TileEntityTardim;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class TardimType80TileEntity extends TileEntityTardim {

    public TardimType80TileEntity(class_2338 pos, class_2680 blockState) {
        super(TRDTiles.TILE_TARDIM_TYPE_80, pos, blockState);
    }
}
