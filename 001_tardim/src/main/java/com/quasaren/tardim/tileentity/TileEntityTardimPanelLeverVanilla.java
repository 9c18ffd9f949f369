/*
 * Lever panel tile variant that only supplies its registered type to the shared panel base.
 */
package com.quasaren.tardim.tileentity;

import com.quasaren.tardim.common.init.TRDTiles;

public class TileEntityTardimPanelLeverVanilla extends TileEntityBaseTardimPanel
{
    public TileEntityTardimPanelLeverVanilla() {
        super(TRDTiles.TILE_PANEL_LEVER_VANILLA.get());
    }
}
