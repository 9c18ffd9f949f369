/*
 * A BlockPanelButtons variant whose only change is the block entity it creates: each placed block
 * gets a TileEntityTardimPanelButtonsBlue for its position and state.
 */
package com.quasaren.common.block;

import com.quasaren.tileentity.TileEntityTardimPanelButtonsBlue;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BlockBluePanelButtons extends BlockPanelButtons {
   public BlockBluePanelButtons(BlockBehaviour.Properties properties) {
      super(properties);
   }

   public BlockEntity m_142194_(BlockPos pos, BlockState state) {
      return
         new TileEntityTardimPanelButtonsBlue(pos, state);
   }
}
