/*
 * Scanner tile on the shared panel base, supplying only its registered type from TRDTiles.
 */
package com.quasaren.tardim.tileentity;

import com.quasaren.tardim.common.init.TRDTiles;

public class TileEntityTardimScanner extends TileEntityBaseTardimPanel
{
    public TileEntityTardimScanner() {
        super(TRDTiles.TILE_SCANNER.get());
    }
}
