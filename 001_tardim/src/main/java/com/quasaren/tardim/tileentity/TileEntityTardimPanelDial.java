/*
 * Dial panel tile that only supplies its registered type to the shared panel base.
 */
package com.quasaren.tardim.tileentity;

import com.quasaren.tardim.common.init.TRDTiles;

public class TileEntityTardimPanelDial extends TileEntityBaseTardimPanel
{
    public TileEntityTardimPanelDial() {
        super(TRDTiles.TILE_PANEL_DIAL.get());
    }
}
