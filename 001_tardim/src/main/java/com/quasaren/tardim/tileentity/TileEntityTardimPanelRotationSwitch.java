/*
 * Rotation switch panel tile that only supplies its registered type to the shared base.
 */
package com.quasaren.tardim.tileentity;

import com.quasaren.tardim.common.init.TRDTiles;

public class TileEntityTardimPanelRotationSwitch extends TileEntityBaseTardimPanel
{
    public TileEntityTardimPanelRotationSwitch() {
        super(TRDTiles.TILE_PANEL_ROTATION_SWITCH.get());
    }
}
