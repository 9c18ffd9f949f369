/*
 * Blue variant of the two-command button panel, differing only in the tile type it registers.
 */
package com.quasaren.tardim.tileentity;

import com.quasaren.tardim.common.init.TRDTiles;

public class TileEntityTardimPanelButtonsBlue extends TileEntityTardimPanelButtons
{
    public TileEntityTardimPanelButtonsBlue() {
        super(TRDTiles.TILE_PANEL_BUTTONS_BLUE.get());
    }
}
