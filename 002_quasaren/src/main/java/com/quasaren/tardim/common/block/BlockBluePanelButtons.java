/*
 * Works exactly like its parent three-button panel in shape, state and click handling, except that
 * each placed block gets the blue buttons block entity.
 */
package com.quasaren.tardim.common.block;

import com.quasaren.tardim.tileentity.TileEntityTardimPanelButtonsBlue;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class BlockBluePanelButtons extends BlockPanelButtons {


    public BlockBluePanelButtons(FabricBlockSettings settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pPos, class_2680 pState) {
        return new TileEntityTardimPanelButtonsBlue(pPos, pState);
    }
}
