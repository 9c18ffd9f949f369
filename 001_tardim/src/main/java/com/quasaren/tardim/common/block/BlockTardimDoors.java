/*
 * Door block for a two-block-high doorway in the TARDIM structure. The outline and collision
 * shapes come from FACING and OPEN. When used on the server, the front blocks find the TARDIM's id
 * in the TileEntityTardim at the structure's center and look up its TardimData. They then check
 * for damage and permission, and handle key binding and lock toggling. Otherwise they open or
 * close both halves together, so the lower and upper blocks always share the same OPEN value.
 */
package com.quasaren.tardim.common.block;

import com.quasaren.tardim.common.init.TRDItems;
import com.quasaren.tardim.common.init.TRDSounds;
import com.quasaren.tardim.common.item.ItemTardim;
import com.quasaren.tardim.main.Tardim;
import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;
import com.quasaren.tardim.tileentity.TileEntityTardim;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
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
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class BlockTardimDoors extends Block implements ITardimPart{

	/**
	 * Closed shapes are 3-pixel-thick, full-height slabs in block-pixel coordinates (0 to 16), set
	 * against the side that FACING names; for example, NORTH covers z 0 to 3.
	 */
	public static final VoxelShape CLOSED_NORTH = Block.func_208617_a(0, 0, 0, 16, 16, 3);
	public static final VoxelShape CLOSED_SOUTH = Block.func_208617_a(0, 0, 13, 16, 16, 16);
	public static final VoxelShape CLOSED_EAST = Block.func_208617_a(13, 0, 0, 16, 16, 16);
	public static final VoxelShape CLOSED_WEST = Block.func_208617_a(0, 0, 0, 3, 16, 16);

	/**
	 * Open outline shapes combine two 3-pixel posts at the left and right edges that reach only
	 * halfway into the block (z 0 to 8 for NORTH), leaving the middle empty.
	 */
	public static final VoxelShape OPEN_NORTH = VoxelShapes.func_197878_a(
			Block.func_208617_a(0, 0, 0, 3, 16, 8),
			Block.func_208617_a(13, 0, 0, 16, 16, 8),
			IBooleanFunction.field_223244_o_);

	public static final VoxelShape OPEN_SOUTH = VoxelShapes.func_197878_a(
			Block.func_208617_a(0, 0, 8, 3, 16, 16),
			Block.func_208617_a(13, 0, 8, 16, 16, 16),
			IBooleanFunction.field_223244_o_);

	public static final VoxelShape OPEN_EAST = VoxelShapes.func_197878_a(
			Block.func_208617_a(8, 0, 13, 16, 16, 16),
			Block.func_208617_a(8, 0, 0, 16, 16, 3),
			IBooleanFunction.field_223244_o_);

	public static final VoxelShape OPEN_WEST = VoxelShapes.func_197878_a(
			Block.func_208617_a(0, 0, 13, 8, 16, 16),
			Block.func_208617_a(0, 0, 0, 8, 16, 3),
			IBooleanFunction.field_223244_o_);

	/**
	 * Open collision shapes thin the posts to 1 pixel, so for NORTH the gap from x 1 to x 15 has
	 * nothing to collide with.
	 */
	public static final VoxelShape OPEN_COL_NORTH = VoxelShapes.func_197878_a(
			Block.func_208617_a(15, 0, 0, 16, 16, 8),
			Block.func_208617_a(0, 0, 0, 1, 16, 8),
			IBooleanFunction.field_223244_o_);

	public static final VoxelShape OPEN_COL_SOUTH = VoxelShapes.func_197878_a(
			Block.func_208617_a(15, 0, 8, 16, 16, 16),
			Block.func_208617_a(0, 0, 8, 1, 16, 16),
			IBooleanFunction.field_223244_o_);

	public static final VoxelShape OPEN_COL_EAST = VoxelShapes.func_197878_a(
			Block.func_208617_a(8, 0, 0, 16, 16, 1),
			Block.func_208617_a(8, 0, 15, 16, 16, 16),
			IBooleanFunction.field_223244_o_);

	public static final VoxelShape OPEN_COL_WEST =  VoxelShapes.func_197878_a(
			Block.func_208617_a(0, 0, 0, 8, 16, 1),
			Block.func_208617_a(0, 0, 15, 8, 16, 16),
			IBooleanFunction.field_223244_o_);


	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	public static final BooleanProperty OPEN = BlockStateProperties.field_208193_t;
	/**
	 * FRONT marks the door blocks that respond to use. HALF tells a block which way its partner
	 * is. BUILT_FACING is passed to ItemTardim.destroyTardim when the structure is damaged.
	 */
	public static final BooleanProperty FRONT = BooleanProperty.func_177716_a("front");
	public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.field_208163_P;
	public static final DirectionProperty BUILT_FACING = DirectionProperty.func_177712_a("built_facing", Direction.Plane.HORIZONTAL);

	public BlockTardimDoors(AbstractBlock.Properties properties) {
		super(properties);
		
		// The default state is north-facing, lower half, closed and front. BUILT_FACING is not set
		// here, so it keeps the property's default.
		this.func_180632_j(this.func_176223_P().func_206870_a(FACING, Direction.NORTH).func_206870_a(HALF, DoubleBlockHalf.LOWER).func_206870_a(OPEN, Boolean.valueOf(false)).func_206870_a(FRONT, Boolean.valueOf(true)));
	}

	/**
	 * Picks the outline shape from FACING and OPEN. A facing outside the four cases falls back to
	 * the superclass shape.
	 */
	public VoxelShape func_220053_a(BlockState state, IBlockReader reader, BlockPos pos, ISelectionContext context) {
		boolean open = ((Boolean)state.func_177229_b(OPEN)).booleanValue();

		switch ((Direction)state.func_177229_b(FACING)) {
		case NORTH:
			return open ? OPEN_NORTH : CLOSED_NORTH;
		case SOUTH:
			return open ? OPEN_SOUTH : CLOSED_SOUTH;
		case EAST:
			return open ? OPEN_EAST : CLOSED_EAST;
		case WEST:
			return open ? OPEN_WEST : CLOSED_WEST;
		}

		return super.func_220053_a(state, reader, pos, context);
	}

	/**
	 * Only open doors get a custom collision shape; closed doors of every facing use the
	 * superclass shape.
	 */
	public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		if(((Boolean)state.func_177229_b(OPEN)).booleanValue()) {
			switch ((Direction)state.func_177229_b(FACING)) {
			case NORTH:
				return OPEN_COL_NORTH;
			case SOUTH:
				return OPEN_COL_SOUTH;
			case EAST:
				return OPEN_COL_EAST;
			case WEST:
				return OPEN_COL_WEST;
			}
		}
		return super.func_220071_b(state, world, pos, context);
	}


	/**
	 * All five properties must be registered here, or setting them on states in the constructor
	 * and the use handler would fail.
	 */
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(new Property[] { HALF, FACING, OPEN, FRONT, BUILT_FACING });
	}
	
	/**
	 * Acts only on the server, only for the player's active hand and only on FRONT blocks. Every
	 * path, including the client and back blocks, returns CONSUME.
	 */
	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
		if (!world.field_72995_K) {
			if (hand == player.func_184600_cs()) {


				boolean isFront = ((Boolean) state.func_177229_b(FRONT)).booleanValue();
				DoubleBlockHalf half = (DoubleBlockHalf) state.func_177229_b(HALF);
				boolean open = ((Boolean) state.func_177229_b(OPEN)).booleanValue();
				
				// keyID stays -1 when there is no TileEntityTardim at the center, and a keyID of
				// -1 also blocks key binding below.
				BlockPos center = Tardim.INSTANCE.getCenter(world, pos);
				
				TileEntity tileEntity = world.func_175625_s(center);
				int keyID = -1;
				
				if (tileEntity != null && tileEntity instanceof TileEntityTardim) {
					keyID = ((TileEntityTardim) tileEntity).tardimID;
				}
				
				TardimData data = TardimManager.getTardim(keyID);
				
				// A damaged structure is destroyed around the center, facing BUILT_FACING.
				// Handling then goes on with the state and data already read.
				if(Tardim.INSTANCE.isDamaged(world, pos))
				{
					ItemTardim.destroyTardim(world, center, state.func_177229_b(BUILT_FACING));
				}
				
				
				if(isFront) {
					if(!data.hasPermission(player)) {
						player.func_146105_b(new StringTextComponent("You do not have permission to interact with "+data.getOwnerName() + "'s TARDIM").func_240699_a_(TextFormatting.DARK_RED).func_240699_a_(TextFormatting.BOLD), true);
						return ActionResultType.CONSUME;
					}
					
					// An unbound key, meaning one with no key_id tag, is bound to this TARDIM's id
					// and nothing else happens. A bound key toggles the lock only if its id
					// matches: key_id 5 at TARDIM 5 toggles the lock, while at TARDIM 7 the player
					// is told it is the wrong key.
					if(player.func_184586_b(hand).func_77973_b() == TRDItems.TARDIM_KEY.get() && keyID != -1) {
						ItemStack stack = player.func_184586_b(hand);
						if(!stack.func_77942_o()) {
							stack.func_77982_d(new CompoundNBT());
						}
						if(!stack.func_77978_p().func_74764_b("key_id")) {
							stack.func_77978_p().func_74768_a("key_id", keyID);
							player.func_146105_b(new StringTextComponent("TARDIM bound to key").func_240699_a_(TextFormatting.DARK_GREEN).func_240699_a_(TextFormatting.BOLD), true);
							return ActionResultType.CONSUME;
						}else {
							if(data != null && stack.func_77978_p().func_74762_e("key_id") == keyID) {
								data.setLocked(!data.isLocked());
								data.save();
								world.func_184133_a(null, pos, TRDSounds.TARDIM_LOCK.get(), SoundCategory.BLOCKS, 0.5F, 1);
								player.func_146105_b(new StringTextComponent("TARDIM has been " + (data.isLocked() ? "locked" : "unlocked")).func_240699_a_(TextFormatting.DARK_GREEN).func_240699_a_(TextFormatting.BOLD), true);
								
								// Both locking and unlocking close an open door. Here open is
								// true, so !open writes false to both halves.
								if ((Boolean) state.func_177229_b(OPEN)) {
									world.func_175656_a(pos, world.func_180495_p(pos).func_206870_a(OPEN, !open));
									// The partner is one block up from a lower half and one block
									// down from an upper half. Updating both keeps their OPEN
									// values equal.
									BlockPos otherPos = half == DoubleBlockHalf.LOWER ? pos.func_177984_a() : pos.func_177977_b();
									world.func_175656_a(otherPos, world.func_180495_p(otherPos).func_206870_a(OPEN, !open));
									// The world event id depends on whether the door was open
									// before the toggle.
									world.func_217378_a(null, open ? 1012 : 1006, pos, 0);
								}
								
								return ActionResultType.CONSUME;
							}else {
								player.func_146105_b(new StringTextComponent("This is not the correct key").func_240699_a_(TextFormatting.DARK_RED).func_240699_a_(TextFormatting.BOLD), true);
								return ActionResultType.CONSUME;
							}
						}
					}
					
					// A locked door refuses to open even for permitted players; only the matching
					// key, handled above, changes that.
					if(data != null && data.isLocked()) {
						world.func_184133_a(null, pos, TRDSounds.TARDIM_LOCKED.get(), SoundCategory.BLOCKS, 0.5F, 1);
						player.func_146105_b(new StringTextComponent("Door is locked").func_240699_a_(TextFormatting.DARK_RED).func_240699_a_(TextFormatting.BOLD), true);
						return ActionResultType.CONSUME;
					}
					
					if(data != null && data.hasPermission(player)) {
						// When the owner opens the door, the stored owner record is rewritten from
						// the player and saved.
						if(data.getOwner().equals(player.func_146103_bH().getId())) {
							data.setOwner(player);
							data.save();
						}
						world.func_175656_a(pos, world.func_180495_p(pos).func_206870_a(OPEN, !open));
						BlockPos otherPos = half == DoubleBlockHalf.LOWER ? pos.func_177984_a() : pos.func_177977_b();
						world.func_175656_a(otherPos, world.func_180495_p(otherPos).func_206870_a(OPEN, !open));
						world.func_217378_a(null, open ? 1012 : 1006, pos, 0);
					}else {
						player.func_146105_b(new StringTextComponent("You do not have permission to enter " + data.getOwnerName() + "'s TARDIM").func_240699_a_(TextFormatting.DARK_RED).func_240699_a_(TextFormatting.BOLD), true);
					}
				}
			}
		}
		return ActionResultType.CONSUME;
	}

	/**
	 * Pistons cannot move door blocks.
	 */
	public PushReaction func_149656_h(BlockState state) {
		return PushReaction.BLOCK;
	}

}
