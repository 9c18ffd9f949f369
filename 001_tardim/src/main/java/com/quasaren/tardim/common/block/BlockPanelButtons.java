/*
 * Implements a three-button control panel block that runs stored commands only inside the
 * TRDDimensions.TARDIS dimension. The PRESSED state is 0 while idle and 1 to 3 while a button is
 * down. Activation picks a button from where the hit landed, sets PRESSED, and schedules a tick
 * that resets it to 0 ten ticks later. Each block's TileEntityTardimPanelButtons holds the
 * per-button commands; sneaking, or pressing a button with no command, sends PacketOpenEditGui to
 * the player instead. Shapes come in north/south and east/west variants, and one branch of the
 * outline query narrows the shape to the button under the cursor.
 */
package com.quasaren.tardim.common.block;

import com.quasaren.tardim.client.event.EventHandler;
import com.quasaren.tardim.common.init.TRDDimensions;
import com.quasaren.tardim.network.NetworkHandler;
import com.quasaren.tardim.network.packets.PacketOpenEditGui;
import com.quasaren.tardim.tileentity.TileEntityTardimPanelButtons;

import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.IBooleanFunction;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class BlockPanelButtons extends BlockBaseTardimPanel {

	//combined shapes of all three buttons
	public static final VoxelShape SHAPE_BTNS_NS = Stream.of(Block.func_208617_a(11D, 0D, 5D, 15D, 1D, 11D), Block.func_208617_a(12D, 1D, 6D, 14D, 2D, 10D),
															 Block.func_208617_a(7D, 1D, 6D, 9D, 2D, 10D), Block.func_208617_a(6D, 0D, 5D, 10D, 1D, 11D),
															 Block.func_208617_a(2D, 1D, 6D, 4D, 2D, 10D), Block.func_208617_a(1D, 0D, 5D, 5D, 1D, 11D)).reduce((v1, v2) -> {
															 return VoxelShapes.func_197878_a(v1, v2, IBooleanFunction.field_223244_o_);
															 }).get();
	
	/**
	 * Same six boxes as SHAPE_BTNS_NS with x and z swapped, so the buttons run along the z axis
	 * for east and west facings; for example (11,0,5,15,1,11) becomes (5,0,11,11,1,15).
	 */
	public static final VoxelShape SHAPE_BTNS_EW = Stream.of(Block.func_208617_a(5D, 0D, 1D, 11D, 1D, 5D), Block.func_208617_a(6D, 1D, 2D, 10D, 2D, 4D),
															 Block.func_208617_a(6D, 1D, 7D, 10D, 2D, 9D), Block.func_208617_a(5D, 0D, 6D, 11D, 1D, 10D),
															 Block.func_208617_a(6D, 1D, 12D, 10D, 2D, 14D), Block.func_208617_a(5D, 0D, 11D, 11D, 1D, 15D)).reduce((v1, v2) -> {
															 return VoxelShapes.func_197878_a(v1, v2, IBooleanFunction.field_223244_o_);
															 }).get();
	
	//north/south shapes
	public static final VoxelShape SHAPE_BTN_FIRST_NS = VoxelShapes.func_197878_a(Block.func_208617_a(11D, 0D, 5D, 15D, 1D, 11D), Block.func_208617_a(12D, 1D, 6D, 14D, 2D, 10D), IBooleanFunction.field_223244_o_);
	/**
	 * Each single-button shape joins one button's base plate and its raised cap, in sixteenths of
	 * a block. The middle button spans 6 to 10, which is 0.375 to 0.625 of the block, and the
	 * 0.35/0.65 cut-offs used below bracket it.
	 */
	public static final VoxelShape SHAPE_BTN_MID_NS = VoxelShapes.func_197878_a(Block.func_208617_a(7D, 1D, 6D, 9D, 2D, 10D), Block.func_208617_a(6D, 0D, 5D, 10D, 1D, 11D), IBooleanFunction.field_223244_o_);
	public static final VoxelShape SHAPE_BTN_LAST_NS = VoxelShapes.func_197878_a(Block.func_208617_a(2D, 1D, 6D, 4D, 2D, 10D), Block.func_208617_a(1D, 0D, 5D, 5D, 1D, 11D), IBooleanFunction.field_223244_o_);

	//east/west shapes
	public static final VoxelShape SHAPE_BTN_FIRST_EW = VoxelShapes.func_197878_a(Block.func_208617_a(6D, 1D, 12D, 10D, 2D, 14D), Block.func_208617_a(5D, 0D, 11D, 11D, 1D, 15D), IBooleanFunction.field_223244_o_);
	public static final VoxelShape SHAPE_BTN_MID_EW = VoxelShapes.func_197878_a(Block.func_208617_a(6D, 1D, 7D, 10D, 2D, 9D), Block.func_208617_a(5D, 0D, 6D, 11D, 1D, 10D), IBooleanFunction.field_223244_o_);
	public static final VoxelShape SHAPE_BTN_LAST_EW = VoxelShapes.func_197878_a(Block.func_208617_a(5D, 0D, 1D, 11D, 1D, 5D), Block.func_208617_a(6D, 1D, 2D, 10D, 2D, 4D), IBooleanFunction.field_223244_o_);

	
	/**
	 * 0 means no button is down; 1, 2 and 3 record the pressed button until the scheduled tick
	 * clears it.
	 */
	public static final IntegerProperty PRESSED = IntegerProperty.func_177719_a("pressed", 0, 3);

	public BlockPanelButtons(AbstractBlock.Properties properties) {
		super(properties);
		// New blocks start facing north with no button pressed.
		this.func_180632_j(this.func_176223_P().func_206870_a(FACING, Direction.NORTH).func_206870_a(PRESSED, Integer.valueOf(0)));
	}
	
	/**
	 * Outline shape. In the branch that does not read EventHandler, the whole panel is returned by
	 * facing axis. In the other branch, the ray position stored in EventHandler.blockRayX and
	 * blockRayZ, taken relative to this block, selects a single button so that only that button is
	 * outlined.
	 */
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		if (worldIn instanceof World) {
			World world = (World) worldIn;
			if (!world.field_72995_K) {
				if (state.func_177229_b(FACING) == Direction.NORTH || state.func_177229_b(FACING) == Direction.SOUTH) {
					return SHAPE_BTNS_NS;
				} else {
					return SHAPE_BTNS_EW;
				}
			} else {
				// Offset into the block, truncated to two decimals. A ray at x 12.678 on a block
				// at x 12 gives 0.678, then 67, then 0.67, which is above 0.65 and picks the first
				// button.
				float mouseX = (int)(100F * (float)(EventHandler.blockRayX - pos.func_177958_n())) / 100F;
				float mouseZ = (int)(100F * (float)(EventHandler.blockRayZ - pos.func_177952_p())) / 100F;
				
				if (state.func_177229_b(FACING) == Direction.NORTH || state.func_177229_b(FACING) == Direction.SOUTH) {
					if (mouseX > 0.65F)
						return SHAPE_BTN_FIRST_NS;
					else if (mouseX < 0.65F && mouseX > 0.35)
						return SHAPE_BTN_MID_NS;
					else
						return SHAPE_BTN_LAST_NS;
				} else if (state.func_177229_b(FACING) == Direction.EAST || state.func_177229_b(FACING) == Direction.WEST) {
					// East and west panels lay their buttons along z, so z selects the button
					// using the same cut-offs.
					if (mouseZ > 0.65F)
						return SHAPE_BTN_FIRST_EW;
					else if (mouseZ < 0.65F && mouseZ > 0.35)
						return SHAPE_BTN_MID_EW;
					else
						return SHAPE_BTN_LAST_EW;
				}
			}
		}
		
		// Reached when the reader is not a World, or when the ray branch sees a facing that is
		// neither on the north/south nor the east/west axis.
		return super.func_220053_a(state, worldIn, pos, context);
	}
	
	/**
	 * Use handler; every path returns CONSUME. It acts only for the hand matched against the
	 * player, only in the TARDIS dimension, and only while no button is down, so clicks during the
	 * ten-tick press are ignored.
	 */
	@Override
	public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {	
		if (!worldIn.field_72995_K) {
			if(handIn == player.func_184600_cs()) {
				if (worldIn.func_234923_W_() == TRDDimensions.TARDIS) {
					
					if(state.func_177229_b(PRESSED) == 0) {
						if (hit == null)
							return ActionResultType.CONSUME;
						// Same two-decimal truncation as the outline shape, but taken from the
						// actual hit vector.
						float mouseX = (int)(100F * (float)(hit.func_216347_e().field_72450_a - pos.func_177958_n())) / 100F;
						float mouseZ = (int)(100F * (float)(hit.func_216347_e().field_72449_c - pos.func_177952_p())) / 100F;
						int buttonPressed = 1;
						
						// Button numbers follow the panel's orientation. A hit at 0.70 along x is
						// button 1 when facing north but button 3 when facing south, and the same
						// holds along z for east versus west.
						if (state.func_177229_b(FACING) == Direction.NORTH) {
							if (mouseX > 0.65F)
								buttonPressed = 1;
							else if (mouseX < 0.65F && mouseX > 0.35)
								buttonPressed = 2;
							else
								buttonPressed = 3;
						} else if (state.func_177229_b(FACING) == Direction.SOUTH) {
							if (mouseX > 0.65F)
								buttonPressed = 3;
							else if (mouseX < 0.65F && mouseX > 0.35)
								buttonPressed = 2;
							else
								buttonPressed = 1;
						} else if (state.func_177229_b(FACING) == Direction.EAST) {
							if (mouseZ > 0.65F)
								buttonPressed = 1;
							else if (mouseZ < 0.65F && mouseZ > 0.35)
								buttonPressed = 2;
							else
								buttonPressed = 3;
						} else if (state.func_177229_b(FACING) == Direction.WEST) {
							if (mouseZ > 0.65F)
								buttonPressed = 3;
							else if (mouseZ < 0.65F && mouseZ > 0.35)
								buttonPressed = 2;
							else
								buttonPressed = 1;
						}

						// Sneaking opens the editor for the chosen button without pressing it. The
						// packet carries a zero-based index, so button 1 is sent as 0.
						if (player.func_213453_ef()) {
							NetworkHandler.sendTo((ServerPlayerEntity) player, new PacketOpenEditGui(buttonPressed - 1, pos));
							return ActionResultType.CONSUME;
						} 
						
						// Press the button, then schedule the tick that releases it. PRESSED stays
						// non-zero until that tick runs, which blocks further presses.
						worldIn.func_180501_a(pos, state.func_206870_a(PRESSED, Integer.valueOf(buttonPressed)), 3);
						worldIn.func_184133_a((PlayerEntity) null, pos, SoundEvents.field_187839_fV, SoundCategory.BLOCKS, 0.3F, 0.6F);
						worldIn.func_205220_G_().func_205360_a(pos, this, 10);
						// The visible press and sound happen before this check, so a button with
						// no command still clicks and springs back, then opens the editor instead
						// of running anything.
						TileEntity be = worldIn.func_175625_s(pos);
						if (be instanceof TileEntityTardimPanelButtons) {
							if (!((TileEntityTardimPanelButtons)be).hasCommand(buttonPressed)) {
								NetworkHandler.sendTo((ServerPlayerEntity) player, new PacketOpenEditGui(buttonPressed - 1, pos));
								return ActionResultType.CONSUME;
							}
							((TileEntityTardimPanelButtons)be).executeCommand(player, buttonPressed);
						}
					}
				} 
			}
		} 
		return ActionResultType.CONSUME;
	}
	
	/**
	 * Scheduled release: PRESSED goes back to 0 with a lower-pitched click, then the parent tick
	 * runs.
	 */
	@Override
	public void func_225534_a_(BlockState state, ServerWorld worldIn, BlockPos pos, Random rand) {
		worldIn.func_180501_a(pos, state.func_206870_a(PRESSED, Integer.valueOf(0)), 3);
		worldIn.func_184133_a((PlayerEntity)null, pos, SoundEvents.field_187837_fU, SoundCategory.BLOCKS, 0.3F, 0.5F);
		super.func_225534_a_(state, worldIn, pos, rand);
	}
	
	/**
	 * Collision always uses the full three-button shape for the facing axis, so the cursor-based
	 * narrowing of the outline never changes physical contact.
	 */
	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		if (state.func_177229_b(FACING) == Direction.NORTH || state.func_177229_b(FACING) == Direction.SOUTH) {
			return SHAPE_BTNS_NS;
		} else {
			return SHAPE_BTNS_EW;
		}
	}
	
	/**
	 * Both properties must be registered here for the default state set in the constructor to be
	 * valid.
	 */
	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(FACING, PRESSED);
	}
	
	/**
	 * Each panel gets its own tile entity, which holds and runs the per-button commands.
	 */
	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new TileEntityTardimPanelButtons();
	}
}
