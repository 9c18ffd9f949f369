/*
 * Floor block of the TARDIM structure: a slab one pixel thick, drawn as a model, that pistons
 * cannot move. It carries BUILT_FACING and a TileEntityTardim, the same tile entity type the doors
 * read tardimID from.
 */
package com.quasaren.tardim.common.block;

import com.quasaren.tardim.tileentity.TileEntityTardim;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.PushReaction;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

public class BlockTardimFloor extends Block implements ITardimPart{
	
	public static final DirectionProperty BUILT_FACING = DirectionProperty.func_177712_a("built_facing", Direction.Plane.HORIZONTAL);
	/**
	 * Spans the full width and depth but only y 0 to 1, so the outline is a thin plate.
	 */
	public static final VoxelShape SHAPE = Block.func_208617_a(0, 0, 0, 16, 1, 16);
	
	public BlockTardimFloor(AbstractBlock.Properties properties) {
		super(properties.func_200944_c());
	}
	
	@Override
	public VoxelShape func_220053_a(BlockState p_220053_1_, IBlockReader p_220053_2_, BlockPos p_220053_3_,
			ISelectionContext p_220053_4_) {
		return SHAPE;
	}
	
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(new Property[] {BUILT_FACING});
	}
    
    @Override
    public BlockRenderType func_149645_b(BlockState p_149645_1_) {
    	return BlockRenderType.MODEL;
    }
    
    @Override
    public PushReaction func_149656_h(BlockState p_149656_1_) {
    	return PushReaction.BLOCK;
    }
    
    /**
     * Each floor block gets its own new TileEntityTardim. hasTileEntity returning true is what
     * makes the platform call this method.
     */
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
       return new TileEntityTardim();
    }
    
    public boolean hasTileEntity(BlockState state) {
       return true;
    }

}
