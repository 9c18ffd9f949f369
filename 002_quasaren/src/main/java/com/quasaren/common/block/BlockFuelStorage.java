package com.quasaren.common.block;

import com.quasaren.common.init.TRDTiles;
import com.quasaren.tileentity.TileEntityFuelStorage;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.PushReaction;

/**
 * Block holding a fuel storage block entity. FUEL_STATE is stored in the block state.
 */
public class BlockFuelStorage extends BaseEntityBlock {
   public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
   /**
    * Ten levels, 0 to 9.
    */
   public static final IntegerProperty FUEL_STATE = IntegerProperty.m_61631_("fuel_state", 0, 9);

   public BlockFuelStorage(BlockBehaviour.Properties properties) {
      super(properties);
      this.m_49959_((BlockState)((BlockState)this.m_49966_()).m_61124_(FACING, Direction.NORTH));
   }

   protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
      builder.m_61104_(new Property[]{FACING, FUEL_STATE});
   }

   /**
    * Unlike the panels, which break, this block stops pistons from moving it.
    */
   public PushReaction getPistonPushReaction(BlockState state) {
      return PushReaction.BLOCK;
   }

   /**
    * Same facing rule as BlockBaseTardimPanel, copied here because this class does not extend it.
    */
   public BlockState m_5573_(BlockPlaceContext blockPlaceContext) {
      return (BlockState)((BlockState)this.m_49966_()).m_61124_(FACING, blockPlaceContext.m_8125_().m_122424_());
   }

   public BlockState m_6843_(BlockState blockState, Rotation rotation) {
      return (BlockState)blockState.m_61124_(FACING, rotation.m_55954_((Direction)blockState.m_61143_(FACING)));
   }

   public BlockState m_6943_(BlockState state, Mirror mirror) {
      return state.m_60717_(mirror.m_54846_((Direction)state.m_61143_(FACING)));
   }

   public BlockEntity m_142194_(BlockPos pos, BlockState state) {
      return
         new TileEntityFuelStorage(pos, state);
   }

   @Nullable
   public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
      return m_152132_(type, (BlockEntityType)TRDTiles.TILE_FUEL_STORAGE.get(), (level2, pos, state2, blockEntity) -> {
         TileEntityFuelStorage.tick(level2, pos, state2, (TileEntityFuelStorage)blockEntity);
      });
   }

   public RenderShape m_7514_(BlockState state) {
      return RenderShape.MODEL;
   }
}
