/*
 * Panel block entity on the TILE_PANEL_LEVER tile type; all of its behaviour comes from
 * TileEntityBaseTardimPanel.
 */
package com.quasaren.tardim.tileentity;

import com.quasaren.tardim.common.init.TRDTiles;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class TileEntityTardimPanelLever extends TileEntityBaseTardimPanel {
	public TileEntityTardimPanelLever(class_2338 blockPos, class_2680 blockState) {
		super(TRDTiles.TILE_PANEL_LEVER, blockPos, blockState);
	}
}
