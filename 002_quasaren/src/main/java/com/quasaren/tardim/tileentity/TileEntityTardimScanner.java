/*
 * Scanner panel block entity that passes the scanner tile type, its position and its state to the
 * shared panel base and adds nothing of its own.
 */
package com.quasaren.tardim.tileentity;

import com.quasaren.tardim.common.init.TRDTiles;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class TileEntityTardimScanner extends TileEntityBaseTardimPanel {

    public TileEntityTardimScanner(class_2338 blockPos, class_2680 blockState) {
        super(TRDTiles.TILE_SCANNER, blockPos, blockState);
    }

}
