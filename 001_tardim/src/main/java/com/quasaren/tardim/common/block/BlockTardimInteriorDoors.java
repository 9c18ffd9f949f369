/*
 * Defines a two-block-tall door whose halves share a facing and an OPEN flag, with HALF telling
 * the lower and upper block apart. A right-click on the server looks up the TardimData for the
 * position through TardimManager. With that data it either toggles the door or, when the data is
 * locked or in flight, refuses and shuts the door if it is open. doDoorThingy writes the new flag
 * to both halves, and breaking or exploding either half removes the other without drops. Each half
 * also gets its own TileEntityTardimInteriorDoors.
 */
package com.quasaren.tardim.common.block;

import com.quasaren.tardim.common.init.TRDSounds;
import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;
import com.quasaren.tardim.tileentity.TileEntityTardimInteriorDoors;

import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.DoubleBlockHalf;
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
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class BlockTardimInteriorDoors extends Block
{
	/**
	 * Closed shapes are 3-pixel-thick panels along one edge of the block, spanning its full width
	 * and height; CLOSED_NORTH sits at z 0 to 3.
	 */
	public static final VoxelShape CLOSED_NORTH = Block.func_208617_a(0, 0, 0, 16, 16, 3);
	public static final VoxelShape CLOSED_SOUTH = Block.func_208617_a(0F, 0F, 13F, 16F, 16F, 16F);
	public static final VoxelShape CLOSED_EAST = Block.func_208617_a(13F, 0F, 0F, 16F, 16F, 16F);
	public static final VoxelShape CLOSED_WEST = Block.func_208617_a(0F, 0F, 0F, 3F, 16F, 16F);

	/**
	 * Open shapes keep only two 3-pixel-wide posts at the side edges, each reaching half the
	 * block's depth, so the gap between them is clear; OPEN_NORTH covers x 0-3 and x 13-16 for z
	 * 0-8.
	 */
	public static final VoxelShape OPEN_NORTH = VoxelShapes.func_197878_a(Block.func_208617_a(0F, 0F, 0F, 3F, 16F, 8F), Block.func_208617_a(13F, 0F, 0F, 16F, 16F, 8F), IBooleanFunction.field_223244_o_);
	public static final VoxelShape OPEN_SOUTH = VoxelShapes.func_197878_a(Block.func_208617_a(0F, 0F, 8F, 3F, 16F, 16F), Block.func_208617_a(13F, 0F, 8F, 16F, 16F, 16F), IBooleanFunction.field_223244_o_);
	public static final VoxelShape OPEN_EAST = VoxelShapes.func_197878_a(Block.func_208617_a(8F, 0F, 13F, 16F, 16F, 16F), Block.func_208617_a(8F, 0F, 0F, 16F, 16F, 3F), IBooleanFunction.field_223244_o_);
	public static final VoxelShape OPEN_WEST = VoxelShapes.func_197878_a(Block.func_208617_a(0F, 0F, 13F, 8F, 16F, 16F), Block.func_208617_a(0F, 0F, 0F, 8F, 16F, 3F), IBooleanFunction.field_223244_o_);
	
	/**
	 * Small pad, 6 by 6 pixels and 1 pixel high, centred in the block; an open lower half collides
	 * only with this.
	 */
	public static final VoxelShape COLLIDER = Block.func_208617_a(5, 0, 5, 11, 1, 11);
	
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	public static final BooleanProperty OPEN = BlockStateProperties.field_208193_t;

	public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.field_208163_P;
	
	public BlockTardimInteriorDoors(Properties properties)
	{
		super(properties);

		// Default placement state is facing north, lower half, closed.
		this.func_180632_j(this.func_176223_P().func_206870_a(FACING, Direction.NORTH).func_206870_a(HALF, DoubleBlockHalf.LOWER).func_206870_a(OPEN, false));
	}
	
	/**
	 * The outline uses the panel on the side opposite the facing, so a door facing SOUTH gets the
	 * NORTH shapes; OPEN then picks the open or closed variant.
	 */
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
	{
		boolean open = state.func_177229_b(OPEN);
		
		switch ((Direction) state.func_177229_b(FACING))
		{
			case SOUTH:
				return open ? OPEN_NORTH : CLOSED_NORTH;
			case NORTH:
				return open ? OPEN_SOUTH : CLOSED_SOUTH;
			case WEST:
				return open ? OPEN_EAST : CLOSED_EAST;
			case EAST:
				return open ? OPEN_WEST : CLOSED_WEST;
			default:
				return super.func_220053_a(state, world, pos, context);
		}
	}

	/**
	 * The upper half never collides, so only the lower half can block movement.
	 */
	public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
	{
		if (((DoubleBlockHalf) state.func_177229_b(HALF)) == DoubleBlockHalf.UPPER)
		{
			return VoxelShapes.func_197880_a();
		}
		else
		{
			// An open lower half collides only through the small floor pad, so entities can pass
			// through the doorway; a closed one falls back to the inherited collision.
			return ((Boolean) state.func_177229_b(OPEN) ? COLLIDER : super.func_220071_b(state, world, pos, context));
		}
	}
	
	@Override
	protected void func_206840_a(net.minecraft.state.StateContainer.Builder<Block, BlockState> builder)
	{
		builder.func_206894_a(HALF, FACING, OPEN);
	}
	
	/**
	 * The door logic runs only on the server and only for the hand equal to
	 * player.func_184600_cs(); every other click does nothing here, yet both sides still return
	 * CONSUME.
	 */
	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
	{
		if (!world.field_72995_K)
		{
			if (hand == player.func_184600_cs())
			{
				// A null result means no TardimData covers this position, and the door then acts
				// as unlocked and never in flight.
				TardimData data = TardimManager.getFromPos(pos);
				if(data == null || !data.isInFlight())
				{
					// A locked door shows a status message and plays the locked sound at half
					// volume.
					if (data != null && data.isLocked())
					{
						player.func_146105_b(new StringTextComponent("TARDIM doors are locked").func_240699_a_(TextFormatting.DARK_RED).func_240699_a_(TextFormatting.BOLD), true);
						world.func_184133_a((PlayerEntity) null, pos, TRDSounds.TARDIM_LOCKED.get(), SoundCategory.BLOCKS, 0.5F, 1F);
						
						// A locked door can still be shut: passing true makes doDoorThingy close
						// both halves, but nothing here opens it.
						if(state.func_177229_b(BlockTardimInteriorDoors.OPEN))
						{
							doDoorThingy(world, state, pos, true);
						}
					}
					else
					{
						// Passing the current flag toggles it, so an open door closes and a closed
						// one opens.
						doDoorThingy(world, state, pos, state.func_177229_b(BlockTardimInteriorDoors.OPEN));
					}
				}
				else
				{
					// While in flight the door refuses to open, and, as with a lock, an open door
					// is closed.
					player.func_146105_b(new StringTextComponent("TARDIM is currently in flight").func_240699_a_(TextFormatting.DARK_RED).func_240699_a_(TextFormatting.BOLD), true);

					if(state.func_177229_b(BlockTardimInteriorDoors.OPEN))
					{
						doDoorThingy(world, state, pos, true);
					}
				}
			}
		}

		return ActionResultType.CONSUME;
	}

	/**
	 * open is the current open flag, not the target: true closes both halves and false opens
	 * them. The sound is chosen from the same flag.
	 */
	public void doDoorThingy(World w, BlockState state, BlockPos position, boolean open)
	{
		// Toggles both halves of the door and plays the door sound
		DoubleBlockHalf half = state.func_177229_b(HALF);

		// Reads the stored state at the position rather than the passed one, so its other
		// properties stay as they are in the world.
		w.func_175656_a(position, w.func_180495_p(position).func_206870_a(OPEN, !open));
		// The partner is directly above a lower half and directly below an upper half; both
		// receive the same new flag, which keeps the pair in step.
		BlockPos otherPos = half == DoubleBlockHalf.LOWER ? position.func_177984_a() : position.func_177977_b();
		w.func_175656_a(otherPos, w.func_180495_p(otherPos).func_206870_a(OPEN, !open));
		w.func_217378_a((PlayerEntity) null, open ? 1012
				: 1006, position, 0);
	}

	
	/**
	 * Pistons can neither push nor pull either half.
	 */
	@Override
	public PushReaction func_149656_h(BlockState state)
	{
		return PushReaction.BLOCK;
	}

	/**
	 * Each half creates a new tile entity, since hasTileEntity returns true for every state.
	 */
	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world)
	{
		return new TileEntityTardimInteriorDoors();
	}

	@Override
	public boolean hasTileEntity(BlockState state)
	{
		return true;
	}

	@Override
	public BlockRenderType func_149645_b(BlockState state)
	{
		return BlockRenderType.MODEL;
	}
	
	/**
	 * When a player breaks one half, the server destroys the other half without dropping it, and
	 * only then does the inherited break handling run.
	 */
	@Override
	public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player)
	{
		if (!worldIn.field_72995_K)
		{
			if (state.func_177229_b(HALF) == DoubleBlockHalf.LOWER)
			{
				worldIn.func_175655_b(pos.func_177984_a(), false);
			}
			else
			{
				worldIn.func_175655_b(pos.func_177977_b(), false);
			}
		}

		super.func_176208_a(worldIn, pos, state, player);
	}
	
	/**
	 * Explosions follow the same pairing: the partner half is destroyed without drops, then the
	 * default explosion handling runs.
	 */
	@Override
	public void onBlockExploded(BlockState state, World world, BlockPos pos, Explosion explosion)
	{
		if (!world.field_72995_K)
		{
			if (state.func_177229_b(HALF) == DoubleBlockHalf.LOWER)
			{
				world.func_175655_b(pos.func_177984_a(), false);
			}
			else
			{
				world.func_175655_b(pos.func_177977_b(), false);
			}
		}

		super.onBlockExploded(state, world, pos, explosion);
	}
	
	/**
	 * Acts only on an upper half whose block below is this same block's lower half; that lower
	 * block is replaced directly and world event 2001 is played for it with the old state's id.
	 */
	protected static void preventCreativeDropFromBottomPart(World world, BlockPos pos, BlockState state, PlayerEntity player)
	{
		DoubleBlockHalf doublehalf = (DoubleBlockHalf) state.func_177229_b(HALF);
		
		if (doublehalf == DoubleBlockHalf.UPPER)
		{
			BlockPos blockpos = pos.func_177977_b();
			BlockState blockstate = world.func_180495_p(blockpos);
			
			if (blockstate.func_203425_a(state.func_177230_c()) && blockstate.func_177229_b(HALF) == DoubleBlockHalf.LOWER)
			{
				// The replacement is one of two default states from Blocks, chosen by whether the
				// lower half has field_208198_y set to true; the property check comes first
				// because reading a property a state lacks would throw.
				BlockState blockstate1 = blockstate.func_235901_b_(BlockStateProperties.field_208198_y) && blockstate.func_177229_b(BlockStateProperties.field_208198_y) ? Blocks.field_150355_j.func_176223_P() : Blocks.field_150350_a.func_176223_P();
				world.func_180501_a(blockpos, blockstate1, 35);
				world.func_217378_a(player, 2001, blockpos, Block.func_196246_j(blockstate));
			}
		}
	}
}
