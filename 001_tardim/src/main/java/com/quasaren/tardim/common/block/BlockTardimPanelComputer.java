/*
 * Defines a flat control panel block with a raised half whose side follows FACING, backed by a
 * TileEntityTardimPanelComputer. A right-click on the server with the hand equal to
 * player.func_184600_cs() sends the clicking player a PacketOpenCommandPromptGui carrying the
 * block position. It also plays a beep with no player excluded.
 */
package com.quasaren.tardim.common.block;

import com.quasaren.tardim.common.init.TRDSounds;
import com.quasaren.tardim.network.NetworkHandler;
import com.quasaren.tardim.network.packets.PacketOpenCommandPromptGui;
import com.quasaren.tardim.tileentity.TileEntityTardimPanelComputer;

import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.IBooleanFunction;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class BlockTardimPanelComputer extends BlockBaseTardimPanel
{	
	/**
	 * Each shape merges a 2-pixel base slab with a 6-pixel-high block over half the footprint; for
	 * NORTH the raised part covers z 8 to 16. The stream always has two elements, so get() always
	 * has a value.
	 */
	public static final VoxelShape SHAPE_NORTH = Stream.of(
			Block.func_208617_a(0, 0, 0, 16, 2, 16),
			Block.func_208617_a(0, 2, 8, 16, 8, 16)
		).reduce((v1, v2) -> {return VoxelShapes.func_197878_a(v1, v2, IBooleanFunction.field_223244_o_);}).get();
	
	/**
	 * SOUTH raises z 0-8, the half opposite NORTH.
	 */
	public static final VoxelShape SHAPE_SOUTH = Stream.of(
			Block.func_208617_a(0, 0, 0, 16, 2, 16),
			Block.func_208617_a(0, 2, 0, 16, 8, 8)
		).reduce((v1, v2) -> {return VoxelShapes.func_197878_a(v1, v2, IBooleanFunction.field_223244_o_);}).get();
	
	/**
	 * EAST raises x 0-8, while WEST below raises x 8-16.
	 */
	public static final VoxelShape SHAPE_EAST = Stream.of(
			Block.func_208617_a(0, 0, 0, 16, 2, 16),
			Block.func_208617_a(0, 2, 0, 8, 8, 16)
		).reduce((v1, v2) -> {return VoxelShapes.func_197878_a(v1, v2, IBooleanFunction.field_223244_o_);}).get();
	
	public static final VoxelShape SHAPE_WEST = Stream.of(
			Block.func_208617_a(0, 0, 0, 16, 2, 16),
			Block.func_208617_a(8, 2, 0, 16, 8, 16)
		).reduce((v1, v2) -> {return VoxelShapes.func_197878_a(v1, v2, IBooleanFunction.field_223244_o_);}).get();

	public BlockTardimPanelComputer(Properties properties)
	{
		super(properties);
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world)
	{
		return new TileEntityTardimPanelComputer();
	}	
	
	/**
	 * Here the outline follows FACING directly, whereas the interior door uses the opposite side.
	 */
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
	{
		switch ((Direction) state.func_177229_b(FACING))
		{
			case NORTH:
				return SHAPE_NORTH;
			case SOUTH:
				return SHAPE_SOUTH;
			case EAST:
				return SHAPE_EAST;
			case WEST:
				return SHAPE_WEST;
			default:
				return super.func_220053_a(state, world, pos, context);
		}
	}
	
	@Override
	public ActionResultType func_225533_a_(BlockState state, World w, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
	{
		if (!w.field_72995_K)
		{
			if (hand == player.func_184600_cs())
			{
				// The cast relies on this branch running only on the server, where players are
				// ServerPlayerEntity instances.
				NetworkHandler.sendTo((ServerPlayerEntity) player, new PacketOpenCommandPromptGui(pos));
				// The beep plays at volume 0.3 and pitch 0.5.
				w.func_184133_a((PlayerEntity) null, pos, TRDSounds.TARDIM_BEEP.get(), SoundCategory.BLOCKS, 0.3F, 0.5F);
			}
		}
		
		// CONSUME is returned on both sides and for either hand, even when nothing was sent.
		return ActionResultType.CONSUME;
	}

}
