/*
 * Defines a static roof block made of a 6-pixel slab with a small central knob on top. It renders
 * as a model and cannot be moved by pistons.
 */
package com.quasaren.tardim.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.PushReaction;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.IBooleanFunction;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;

public class BlockTardimRoof extends Block implements ITardimPart
{
	/**
	 * BUILT_FACING is limited to the four horizontal directions and is the block's only state
	 * property; nothing in this class changes it after placement.
	 */
	public static final DirectionProperty BUILT_FACING = DirectionProperty.func_177712_a("built_facing", Direction.Plane.HORIZONTAL);
	/**
	 * The slab covers the whole footprint up to y 6, and the knob is a 4-pixel cube from 6 to 10
	 * on every axis, centred on top of it.
	 */
	public static final VoxelShape SHAPE = VoxelShapes.func_197878_a
			(
					Block.func_208617_a(0, 0, 0, 16, 6, 16), 
					Block.func_208617_a(6, 6, 6, 10, 10, 10), 
					IBooleanFunction.field_223244_o_
			);
	
	public BlockTardimRoof(Properties properties)
	{
		super(properties);
	}
	
	/**
	 * The outline ignores BUILT_FACING, since the shape is symmetric in x and z.
	 */
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
	{
		return SHAPE;
	}
	
	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		builder.func_206894_a(BUILT_FACING);
	}
	
	/**
	 * Pistons can neither push nor pull the roof.
	 */
	@Override
	public PushReaction func_149656_h(BlockState state)
	{
		return PushReaction.BLOCK;
	}
	
	@Override
	public BlockRenderType func_149645_b(BlockState state)
	{
		return BlockRenderType.MODEL;
	}
	
}
