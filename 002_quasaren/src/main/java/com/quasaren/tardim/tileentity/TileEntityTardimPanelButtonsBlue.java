package com.quasaren.tardim.tileentity;

import com.quasaren.tardim.common.init.TRDTiles;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * Same behaviour as TileEntityTardimPanelButtons, on its own tile type, which lists the blue block.
 */
public class TileEntityTardimPanelButtonsBlue extends TileEntityTardimPanelButtons {
	public TileEntityTardimPanelButtonsBlue(class_2338 blockPos, class_2680 blockState) {
		super(TRDTiles.TILE_PANEL_BUTTONS_BLUE, blockPos, blockState);
	}
}
