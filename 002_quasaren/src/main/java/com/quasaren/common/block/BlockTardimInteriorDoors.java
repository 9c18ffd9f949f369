/*
 * Defines a two-block-tall door block with a block entity, keeping its facing, half and open flag
 * in the block state. Each interaction looks up the TARDIM that owns the position through
 * TardimManager. It then either toggles the door or, when that TARDIM is locked or in flight, can
 * only close it. doDoorThingy writes the new OPEN value to both halves so they stay in step.
 * Breaking or exploding either half also destroys its partner. Outline and collision shapes are
 * chosen from FACING, HALF and OPEN.
 */
package com.quasaren.common.block;

import com.quasaren.common.init.TRDSounds;
import com.quasaren.common.init.TRDTiles;
import com.quasaren.tardim.TardimData;
import com.quasaren.tardim.TardimManager;
import com.quasaren.tileentity.TileEntityTardimInteriorDoors;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockTardimInteriorDoors extends BaseEntityBlock {
	/**
	 * Closed shapes are 3-unit-thick, full-height panels lying against one edge of the 16-unit
	 * cell; the suffix names that edge, not the FACING value that selects it.
	 */
	public static final VoxelShape CLOSED_NORTH = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 3.0D);
	public static final VoxelShape CLOSED_SOUTH = Block.m_49796_(0.0D, 0.0D, 13.0D, 16.0D, 16.0D, 16.0D);
	public static final VoxelShape CLOSED_EAST = Block.m_49796_(13.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
	public static final VoxelShape CLOSED_WEST = Block.m_49796_(0.0D, 0.0D, 0.0D, 3.0D, 16.0D, 16.0D);

	/**
	 * Open shapes keep only two 3-unit posts at the door's edge, each reaching halfway (8 units)
	 * into the cell, merged with BooleanOp.f_82695_; OPEN_NORTH, for example, covers x 0 to 3 and
	 * x 13 to 16, with z 0 to 8.
	 */
	public static final VoxelShape OPEN_NORTH = Shapes.m_83113_(Block.m_49796_(0.0D, 0.0D, 0.0D, 3.0D, 16.0D, 8.0D), Block.m_49796_(13.0D, 0.0D, 0.0D, 16.0D, 16.0D, 8.0D), BooleanOp.f_82695_);
	public static final VoxelShape OPEN_SOUTH = Shapes.m_83113_(Block.m_49796_(0.0D, 0.0D, 8.0D, 3.0D, 16.0D, 16.0D), Block.m_49796_(13.0D, 0.0D, 8.0D, 16.0D, 16.0D, 16.0D), BooleanOp.f_82695_);
	public static final VoxelShape OPEN_EAST = Shapes.m_83113_(Block.m_49796_(8.0D, 0.0D, 13.0D, 16.0D, 16.0D, 16.0D), Block.m_49796_(8.0D, 0.0D, 0.0D, 16.0D, 16.0D, 3.0D), BooleanOp.f_82695_);
	public static final VoxelShape OPEN_WEST = Shapes.m_83113_(Block.m_49796_(0.0D, 0.0D, 13.0D, 8.0D, 16.0D, 16.0D), Block.m_49796_(0.0D, 0.0D, 0.0D, 8.0D, 16.0D, 3.0D), BooleanOp.f_82695_);

	/**
	 * A 6 by 6, 1-unit-high pad centred in the cell (5 to 11 on x and z), used as the collision
	 * shape of an open lower half.
	 */
	public static final VoxelShape COLLIDER = Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 1.0D, 11.0D);

	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_;

	public BlockTardimInteriorDoors(BlockBehaviour.Properties properties) {
		super(properties);
		 // The default state is a closed, north-facing lower half; every property set here must be
		 // one registered in m_7926_.
		 this.m_49959_(this.m_49966_().m_61124_(FACING, Direction.NORTH).m_61124_(HALF, DoubleBlockHalf.LOWER).m_61124_(OPEN, false));
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
		boolean open = state.m_61143_(OPEN);
		// The panel sits on the edge opposite FACING: a door facing SOUTH gets the NORTH constants
		// at z 0 to 3, and one facing EAST gets the WEST constants at x 0 to 3; any other value
		// falls through to the parent.
		switch(state.m_61143_(FACING)) {
			case SOUTH:
				return open ? OPEN_NORTH : CLOSED_NORTH;
			case NORTH:
				return open ? OPEN_SOUTH : CLOSED_SOUTH;
			case WEST:
				return open ? OPEN_EAST : CLOSED_EAST;
			case EAST:
				return open ? OPEN_WEST : CLOSED_WEST;
			default:
				return super.m_5940_(state, worldIn, pos, context);
		}
	}

	@Override
	public VoxelShape m_5939_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
		// An upper half's collision never depends on OPEN; only a lower half switches between
		// COLLIDER when open and the parent's shape when closed.
		if(state.m_61143_(HALF) == DoubleBlockHalf.UPPER) return Shapes.m_83040_();
		if(state.m_61143_(OPEN)) return COLLIDER;
		return super.m_5939_(state, worldIn, pos, context);
	}
	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Registers exactly the three properties that the constructor and handlers set; leaving
		// one out would make their m_61124_ calls fail.
		builder.m_61104_(HALF, FACING, OPEN);
	}
	
	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos position, Player player, InteractionHand hand, BlockHitResult hit) {
		if(!level.f_46443_) {
			TardimData data = TardimManager.getFromPos(position);
			// A null TardimData, meaning no TARDIM is found for this position, lets the door
			// toggle.
			if(data == null || !data.isInFlight()) {
				// For a locked TARDIM the player gets a message and the locked sound; an open door
				// is passed true so it gets closed, and a closed locked door stays shut.
				if(data != null && data.isLocked()) {
					player.m_5661_(Component.m_237113_("TARDIM doors are locked").m_130940_(ChatFormatting.DARK_RED).m_130940_(ChatFormatting.BOLD), true);
					level.m_5594_(null, position, TRDSounds.TARDIM_LOCKED.get(), SoundSource.BLOCKS, 0.5F, 1.0F);
					if((boolean)state.m_61143_(OPEN)) {
						doDoorThingy(level, state, position, true);
					}
				} else {
					// Passing the current OPEN value makes doDoorThingy write its negation, so
					// each click flips the door, true to false or false to true.
					doDoorThingy(level, state, position, state.m_61143_(BlockTardimInteriorDoors.OPEN));
				}
			} else {
				// During flight the door can only be closed, never opened, and no locked sound
				// plays.
				player.m_5661_(Component.m_237113_("TARDIM is currently in flight").m_130940_(ChatFormatting.DARK_RED).m_130940_(ChatFormatting.BOLD), true);
				if((boolean)state.m_61143_(OPEN)) {
					doDoorThingy(level, state, position, true);
				}
			}
		}
		// CONSUME is returned on every path, including when the f_46443_ guard skips all work.
		return InteractionResult.CONSUME;
	}
	
	// Toggles both halves of the door; doorState is the current open state.
	public void doDoorThingy(Level level, BlockState state, BlockPos position, boolean doorState) {
		DoubleBlockHalf half = state.m_61143_(HALF);
        boolean open = doorState;
        // Each half's state is re-read from the level before OPEN is set, so it keeps its own
        // FACING and HALF; the partner is one block up from a lower half and one block down from
        // an upper half.
        level.m_46597_(position, level.m_8055_(position).m_61124_(OPEN, !open));
		BlockPos otherPos = half == DoubleBlockHalf.LOWER ? position.m_7494_() : position.m_7495_();
		level.m_46597_(otherPos, level.m_8055_(otherPos).m_61124_(OPEN, !open));
		// The event id is chosen from doorState, the value before the toggle, not from the newly
		// written one.
		level.m_5898_(null, open ? 1012 : 1006, position, 0);
	}
	
	@Override
	public PushReaction getPistonPushReaction(BlockState state) {
		// Pistons are refused with PushReaction.BLOCK whatever the state.
		return PushReaction.BLOCK;
	}

	@Override
	public BlockEntity m_142194_(BlockPos p_153215_, BlockState p_153216_) {
		// A block entity is created for both halves, since nothing here filters on HALF.
		return new TileEntityTardimInteriorDoors(p_153215_, p_153216_);
	}

	@Nullable
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
		// m_152132_ receives the requested type, the registered interior-door type and the tick
		// method reference, so the tick is tied to that registered type.
		return m_152132_(type, TRDTiles.TILE_TARDIM_INTERIOR_DOORS.get(), TileEntityTardimInteriorDoors::tick);
	}
	
	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.MODEL;
	}

	@Override
	public void m_5707_(Level level, BlockPos pos, BlockState blockState, Player player) {
		// The partner half is removed first, with false as the second argument, and then the
		// parent handler runs for this half; explosions below follow the same order.
		if (!level.f_46443_) {
			if (blockState.m_61143_(HALF) == DoubleBlockHalf.LOWER) {
				level.m_46961_(pos.m_7494_(), false);
			} else {
				level.m_46961_(pos.m_7495_(), false);
			}
	         }

	      super.m_5707_(level, pos, blockState, player);
	}
	
	@Override
	public void onBlockExploded(BlockState state, Level world, BlockPos pos, Explosion explosion) {
		if (!world.f_46443_) {
			if (state.m_61143_(HALF) == DoubleBlockHalf.LOWER) {
				world.m_46961_(pos.m_7494_(), false);
			} else {
				world.m_46961_(pos.m_7495_(), false);
			}
	         }

	      super.onBlockExploded(state, world, pos, explosion);
	}
	
	// Removes the lower half without drops when the upper half is broken, keeping water if waterlogged.
	protected static void preventCreativeDropFromBottomPart(Level level, BlockPos pos, BlockState state, Player player) {
	      DoubleBlockHalf half = state.m_61143_(HALF);
	      if (half == DoubleBlockHalf.UPPER) {
	         // Only an upper half acts here, and only if the block below is this same block in its
	         // LOWER half; otherwise nothing changes.
	         BlockPos aboveOrBelowPos = pos.m_7495_();
	         BlockState aboveOrBelowState = level.m_8055_(aboveOrBelowPos);
	         if (aboveOrBelowState.m_60713_(state.m_60734_()) && aboveOrBelowState.m_61143_(HALF) == DoubleBlockHalf.LOWER) {
	            BlockState blockstate2 = aboveOrBelowState.m_61138_(BlockStateProperties.f_61362_) && aboveOrBelowState.m_61143_(BlockStateProperties.f_61362_) ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_();
	            level.m_7731_(aboveOrBelowPos, blockstate2, 35);
	            // Fires level event 2001 at the lower position, attributed to the player, with the
	            // removed state's id taken from Block.m_49956_.
	            level.m_5898_(player, 2001, aboveOrBelowPos, Block.m_49956_(aboveOrBelowState));
	         }
	      }

	   }
	
}
