/*
 * Base block for horizontally facing panels with a block entity, routing a player's use either to
 * an edit screen or to the panel's stored command. FACING is chosen on placement and kept through
 * rotation and mirroring. Subclasses supply the block entity and may add state, but must keep
 * FACING in their state definition. The block needs a base below it that passes Block.m_49936_,
 * and that test runs again whenever the block below changes.
 */
package com.quasaren.common.block;

import com.quasaren.common.init.TRDDimensions;
import com.quasaren.network.NetworkHandler;
import com.quasaren.network.packets.PacketOpenEditGui;
import com.quasaren.tardim.TardimData;
import com.quasaren.tardim.TardimManager;
import com.quasaren.tileentity.TileEntityBaseTardimPanel;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBaseTardimPanel extends BaseEntityBlock {
   public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

   public BlockBaseTardimPanel(BlockBehaviour.Properties properties) {
      super(properties);
      // Default state faces north; placement replaces it.
      this.m_49959_((BlockState)((BlockState)this.m_49966_()).m_61124_(FACING, Direction.NORTH));
   }

   protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
      builder.m_61104_(new Property[]{FACING});
   }

   public PushReaction getPistonPushReaction(BlockState state) {
      // Piston pushes yield DESTROY rather than moving the panel.
      return PushReaction.DESTROY;
   }

   public BlockState m_5573_(BlockPlaceContext blockPlaceContext) {
      // Faces the opposite of the direction that m_8125_ returns on the placement context.
      return (BlockState)((BlockState)this.m_49966_()).m_61124_(FACING, blockPlaceContext.m_8125_().m_122424_());
   }

   public BlockState m_6843_(BlockState blockState, Rotation rotation) {
      return (BlockState)blockState.m_61124_(FACING, rotation.m_55954_((Direction)blockState.m_61143_(FACING)));
   }

   public BlockState m_6943_(BlockState state, Mirror mirror) {
      return state.m_60717_(mirror.m_54846_((Direction)state.m_61143_(FACING)));
   }

   public RenderShape m_7514_(BlockState state) {
      return RenderShape.MODEL;
   }

   public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
      // Acts only when level.f_46443_ is false, and only for a TileEntityBaseTardimPanel inside
      // TRDDimensions.TARDIS. A missing TardimData is treated the same as no permission and gets
      // the message. With permission, m_6047_ being true or the panel having no command sends edit
      // GUI packet 1 for this position; otherwise the stored command runs for the player. CONSUME
      // is returned whatever happened.
      if (!level.f_46443_) {
         BlockEntity blockEntity = level.m_7702_(pos);
         if (blockEntity instanceof TileEntityBaseTardimPanel && level.m_46472_() == TRDDimensions.TARDIS) {
            TardimData data = TardimManager.getFromPos(pos);
            if (data != null && data.hasPermission(player)) {
               if (player.m_6047_()) {
                  NetworkHandler.sendTo((ServerPlayer)player, new PacketOpenEditGui(1, pos));
               } else if (((TileEntityBaseTardimPanel)blockEntity).hasCommand()) {
                  ((TileEntityBaseTardimPanel)blockEntity).execute(player);
               } else {
                  NetworkHandler.sendTo((ServerPlayer)player, new PacketOpenEditGui(1, pos));
               }
            } else {
               player.m_5661_(Component.m_237113_("You do not have permission").m_130940_(ChatFormatting.DARK_RED).m_130940_(ChatFormatting.BOLD), true);
            }
         }
      }

      return InteractionResult.CONSUME;
   }

   public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
      return Block.m_49936_(world, pos.m_7495_());
   }

   public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos pos2, boolean bl) {
      // Only a change at the position directly below counts. When that spot no longer passes the
      // same support test used for placement, m_46961_ is called on this block's position with
      // true.
      if (pos2.equals(pos.m_7495_()) && !Block.m_49936_(level, pos.m_7495_())) {
         level.m_46961_(pos, true);
      }

      super.m_6861_(state, level, pos, block, pos2, bl);
   }
}
