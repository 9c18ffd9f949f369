/*
 * Defines a rotor block that emits light level 8. Its shape is a full-width base two sixteenths
 * high under a slightly narrower column that reaches the top of the block.
 */
package com.quasaren.tardim.common.block;

import java.util.stream.Stream;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.IBooleanFunction;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;

public class BlockRotor extends Block {

	/**
	 * Union of a 16 by 2 by 16 plate and a 14 by 14 column from height 2 to 16, which leaves a
	 * one-sixteenth margin on each side above the plate.
	 */
	public static final VoxelShape SHAPE = Stream.of(Block.func_208617_a(0D, 0D, 0D, 16D, 2D, 16D), Block.func_208617_a(1D, 2D, 1D, 15D, 16D, 15D)).reduce((v1, v2) -> {
        return VoxelShapes.func_197878_a(v1, v2, IBooleanFunction.field_223244_o_);
    }).get();
	
	public BlockRotor(AbstractBlock.Properties properties) {
		// The light level is fixed at 8 for every state.
		super(properties.func_235838_a_((p_235428_0_) -> {
         return 8;
      }));
	}
	
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		return SHAPE;
	}
	
}
