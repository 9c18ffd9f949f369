/*
 * Roof block marked with ITardimPart that stores only a horizontal BUILT_FACING in its state. It
 * uses one fixed outline shape for every state and refuses piston pushes with PushReaction.BLOCK.
 */
package com.quasaren.common.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockTardimRoof extends Block implements ITardimPart {
	
	/**
	 * Limited to the four horizontal directions by Direction.Plane.HORIZONTAL; it is the only
	 * property this block registers.
	 */
	public static final DirectionProperty BUILT_FACING = DirectionProperty.m_61546_("built_facing", Direction.Plane.HORIZONTAL);
	
	/**
	 * Union of a full-width, 6-unit-high base and a 4-unit cube centred on top of it, spanning 6
	 * to 10 on every axis, with y running from 6 to 10.
	 */
	public static final VoxelShape SHAPE = Shapes.m_83113_(Block.m_49796_(0, 0, 0, 16, 6, 16), Block.m_49796_(6, 6, 6, 10, 10, 10), BooleanOp.f_82695_);

	public BlockTardimRoof(BlockBehaviour.Properties properties) {
		super(properties);
	}
	
	@Override
	public VoxelShape m_5940_(BlockState p_60555_, BlockGetter p_60556_, BlockPos p_60557_, CollisionContext p_60558_) {
		return SHAPE;
	}
	
	@Override
	public PushReaction getPistonPushReaction(BlockState p_60584_) {
		return PushReaction.BLOCK;
	}
	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(BUILT_FACING);
    }

}
