/*
 * Panel tile with no behavior of its own, built on the shared panel base with a type from
 * TRDTiles.
 */
package com.quasaren.tardim.tileentity;

import com.quasaren.tardim.common.init.TRDTiles;

public class TileEntityTardimPanelButton extends TileEntityBaseTardimPanel
{
    public TileEntityTardimPanelButton() {
        super(TRDTiles.TILE_PANEL_DIAL.get());
    }
}
