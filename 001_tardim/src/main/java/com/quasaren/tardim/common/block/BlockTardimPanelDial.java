/*
 * Defines a flat panel dial backed by a TileEntityTardimPanelDial. Its four-position ROTATION
 * state advances by one on each server-side click made with the hand equal to
 * player.func_184600_cs().
 */
package com.quasaren.tardim.common.block;

import com.quasaren.tardim.tileentity.TileEntityTardimPanelDial;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.state.IntegerProperty;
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

public class BlockTardimPanelDial extends BlockBaseTardimPanel
{
	/**
	 * ROTATION holds 0 to 3, and the click handler wraps it back to 0 after 3.
	 */
	public static final IntegerProperty ROTATION = IntegerProperty.func_177719_a("rotation", 0, 3);
	public static final VoxelShape SHAPE = Block.func_208617_a(0, 0, 0, 16, 2, 16);

	public BlockTardimPanelDial(Properties properties)
	{
		super(properties);
	}

	/**
	 * Only FACING and ROTATION are registered here, so these two make up the dial's full state.
	 */
	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		builder.func_206894_a(FACING, ROTATION);
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world)
	{
		return new TileEntityTardimPanelDial();
	}
	
	/**
	 * The outline is the same 2-pixel slab for every facing and rotation.
	 */
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
	{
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
				int blockRot = state.func_177229_b(ROTATION);

				// Steps go 0 to 1 to 2 to 3; at 3, 3+1=4 exceeds the maximum, so the value wraps
				// to 0.
				if((blockRot + 1) > 3)
				{
					blockRot = 0;
				}
				else
				{
					blockRot += 1;
				}

				w.func_184133_a((PlayerEntity) null, pos, SoundEvents.field_187750_dc, SoundCategory.BLOCKS, 0.3F, 1F);

				// Writes the new rotation onto the clicked state, so FACING is carried over
				// unchanged.
				w.func_175656_a(pos, state.func_206870_a(ROTATION, blockRot));
			}
		}
		
		// Unlike the computer panel, this returns whatever the inherited handler returns rather
		// than a fixed CONSUME.
		return super.func_225533_a_(state, w, pos, player, hand, hit);
	}
	
}
