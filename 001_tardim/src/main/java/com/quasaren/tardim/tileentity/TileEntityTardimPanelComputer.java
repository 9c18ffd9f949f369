/*
 * Computer panel tile that only supplies its registered type to the shared panel base.
 */
package com.quasaren.tardim.tileentity;

import com.quasaren.tardim.common.init.TRDTiles;

public class TileEntityTardimPanelComputer extends TileEntityBaseTardimPanel
{
    public TileEntityTardimPanelComputer() {
        super(TRDTiles.TILE_PANEL_COMPUTER.get());
    }
}
