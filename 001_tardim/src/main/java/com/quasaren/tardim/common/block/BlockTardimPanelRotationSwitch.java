/*
 * Defines a flat panel lever backed by a TileEntityTardimPanelRotationSwitch. Its PULLED flag
 * flips on each server-side click made with the hand equal to player.func_184600_cs(). The click
 * sound's pitch tells the two directions apart.
 */
package com.quasaren.tardim.common.block;

import com.quasaren.tardim.tileentity.TileEntityTardimPanelRotationSwitch;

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

public class BlockTardimPanelRotationSwitch extends BlockBaseTardimPanel
{
	/**
	 * PULLED is the lever's only state besides FACING, and each valid click inverts it.
	 */
	public static final BooleanProperty PULLED = BooleanProperty.func_177716_a("pulled");
	public static final VoxelShape SHAPE = Block.func_208617_a(0, 0, 0, 16, 2, 16);
	
	public BlockTardimPanelRotationSwitch(Properties properties)
	{
		super(properties);
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		// Only FACING and PULLED are registered here.
		builder.func_206894_a(FACING, PULLED);
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world)
	{
		return new TileEntityTardimPanelRotationSwitch();
	}
	
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
	{
		// The outline is one 2-pixel slab, whatever the facing or lever position.
		return SHAPE;
	}
	
	@Override
	public ActionResultType func_225533_a_(BlockState state, World w, BlockPos pos, PlayerEntity player,
			Hand hand, BlockRayTraceResult hit)
	{
		if (!w.field_72995_K)
		{
			if (hand == player.func_184600_cs())
			{
				// Pitch comes from the state before the flip: 0.6 when going from pulled to
				// released, 0.5 the other way.
				float f = state.func_177229_b(PULLED) ? 0.6F : 0.5F;
				w.func_184133_a((PlayerEntity) null, pos, SoundEvents.field_187750_dc, SoundCategory.BLOCKS, 0.3F, f);
				// Stores the inverted flag on the clicked state, so FACING stays as it was.
				w.func_175656_a(pos, state.func_206870_a(PULLED, !state.func_177229_b(PULLED)));
			}
		}
		
		// The result comes from the inherited handler rather than a fixed value.
		return super.func_225533_a_(state, w, pos, player, hand, hit);
	}
}
