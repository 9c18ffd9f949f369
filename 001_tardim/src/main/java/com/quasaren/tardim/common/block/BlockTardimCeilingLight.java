/*
 * Defines a thin light panel hung under a block. Its shape is the top sixteenth of the cell, it
 * emits level 15, and pistons destroy it rather than push it. It may only be placed where the
 * support check on the position above passes. When the block above changes and no longer passes
 * that check, the light is destroyed.
 */
package com.quasaren.tardim.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.PushReaction;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

public class BlockTardimCeilingLight extends Block {
	
	/**
	 * One sixteenth thick and flush with the top face, so it sits against the ceiling.
	 */
	public static final VoxelShape SHAPE = Block.func_208617_a(0.0D, 15.0D, 0.0D, 16.0D, 16.0D, 16.0D);

	public BlockTardimCeilingLight(AbstractBlock.Properties properties) {
		super(properties.func_235838_a_((p_235428_0_) -> {
			return 15;
		}));
	}
	
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos,
			ISelectionContext context) {
		return SHAPE;
	}
	
	@Override
	public BlockRenderType func_149645_b(BlockState state) {
		return BlockRenderType.MODEL;
	}
	
	@Override
	public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) {
		 BlockPos blockpos = pos.func_177972_a(Direction.UP);
	     // Placement depends only on the position directly above.
	     return Block.func_220064_c(worldIn, pos.func_177984_a());
	}
	
	@Override
	public PushReaction func_149656_h(BlockState state) {
		// Pistons break the light instead of moving it.
		return PushReaction.DESTROY;
	}
	
	@Override
	public void func_220069_a(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos,
			boolean isMoving) {
		// Only updates from the block directly above are checked, so changes at the sides or below
		// never remove the light.
		if (fromPos.equals(pos.func_177984_a()) && !Block.func_220064_c(worldIn, pos.func_177984_a())) {
			worldIn.func_175655_b(pos, true);
		}

		super.func_220069_a(state, worldIn, pos, blockIn, fromPos, isMoving);
	}
}
