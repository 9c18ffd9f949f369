/*
 * A panel block with a PULLED flag that flips, with a click sound, on each use where
 * level.f_46443_ is false. After that, the same use goes through the base panel logic of
 * permission checks and command handling.
 */
package com.quasaren.common.block;

import com.quasaren.tileentity.TileEntityTardimPanelLever;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockFlightLever extends BlockBaseTardimPanel {
   public static final BooleanProperty PULLED = BooleanProperty.m_61465_("pulled");
   /**
    * Outline box from 3,0,1 to 13,8,15: ten units wide, eight high and fourteen deep.
    */
   public static final VoxelShape SHAPE = Block.m_49796_(3.0, 0.0, 1.0, 13.0, 8.0, 15.0);

   public BlockFlightLever(BlockBehaviour.Properties properties) {
      super(properties);
      // The base constructor already set FACING to north, so starting from m_49966_ keeps that and
      // adds PULLED as false.
      this.m_49959_(this.m_49966_().m_61124_(PULLED, false));
   }

   protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
      // FACING is listed again because this replaces the base's property list; leaving it out
      // would break the base's use of FACING.
      builder.m_61104_(new Property[]{FACING, PULLED});
   }

   public BlockEntity m_142194_(BlockPos pos, BlockState state) {
      return
         new TileEntityTardimPanelLever(pos, state);
   }

   @Override
   public VoxelShape m_5940_(BlockState p_60555_, BlockGetter p_60556_, BlockPos p_60557_, CollisionContext p_60558_) {
      return SHAPE;
   }

   @Override
   public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
      if (!level.f_46443_) {
         // Pitch is 0.6 when the lever goes from unpulled to pulled and 0.5 when it goes back. The
         // state flips before the base method runs, whatever that method then decides.
         float f = (!(Boolean)state.m_61143_(PULLED)) ? 0.6F : 0.5F;
         level.m_5594_(null, pos, SoundEvents.f_12088_, SoundSource.BLOCKS, 0.3F, f);
         level.m_46597_(pos, (BlockState)state.m_61124_(PULLED, !((Boolean)state.m_61143_(PULLED))));
      }

      return super.m_6227_(state, level, pos, player, hand, hit);
   }
}
