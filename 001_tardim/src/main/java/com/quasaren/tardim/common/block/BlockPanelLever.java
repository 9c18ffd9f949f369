/*
 * Defines a panel lever that flips its PULLED state on each accepted use and plays a click whose
 * pitch shows which way it moved. Its outline is a box 6 high, elongated along the horizontal axis
 * of FACING, and each block carries a TileEntityTardimPanelLeverVanilla.
 */
package com.quasaren.tardim.common.block;

import com.quasaren.tardim.tileentity.TileEntityTardimPanelLeverVanilla;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class BlockPanelLever extends BlockBaseTardimPanel {
	/**
	 * True while the lever is pulled; flipped by every accepted use.
	 */
	public static final BooleanProperty PULLED = BooleanProperty.func_177716_a("pulled");
	/**
	 * Box 6 by 8 sixteenths, long along z; UP_AABB_X is the same box turned to run along x.
	 */
	protected static final VoxelShape UP_AABB_Z = Block.func_208617_a(5.0D, 0.0D, 4.0D, 11.0D, 6.0D, 12.0D);
	protected static final VoxelShape UP_AABB_X = Block.func_208617_a(4.0D, 0.0D, 5.0D, 12.0D, 6.0D, 11.0D);

	public BlockPanelLever(AbstractBlock.Properties properties) {
		super(properties);
	}
	
	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(FACING, PULLED);
	}
	
	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new TileEntityTardimPanelLeverVanilla();
	}
	
	@SuppressWarnings("incomplete-switch")
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		// Picks the box by facing axis; a Y axis falls through to the default and uses the z box.
		switch(state.func_177229_b(FACING).func_176740_k()) {
			case X:
				return UP_AABB_X;
			case Z:
			default:
				return UP_AABB_Z;
		}
	}
	
	
	@Override
	public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {	
		if (!worldIn.field_72995_K) {
			if(handIn == player.func_184600_cs()) {
				// Pitch is 0.6 when moving from released to pulled, and 0.5 when returning.
				float f = !((Boolean)state.func_177229_b(PULLED)) ? 0.6F : 0.5F;
				worldIn.func_184133_a((PlayerEntity)null, pos, SoundEvents.field_187750_dc, SoundCategory.BLOCKS, 0.3F, f);
		        // Writes the inverted value. The pitch above was chosen from the old value, so it
		        // must be read before this line.
		        worldIn.func_175656_a(pos, state.func_206870_a(PULLED, Boolean.valueOf(!((Boolean)state.func_177229_b(PULLED)))));
			} 
		} 
		
		// The parent's result is returned for every call, including calls where nothing was
		// toggled.
		return super.func_225533_a_(state, worldIn, pos, player, handIn, hit);
	}
	

}
