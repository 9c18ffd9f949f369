/*
 * Places and removes the small shell of a TARDIM and, for a new one, sets up its saved data and
 * interior. Using the item on a block picks a spot next to or in place of the clicked block and
 * checks the ground under it. It then calls the player overload of buildTardim, which lays a
 * floor, an air gap, a roof and a two-high door on each of the four sides, all through setBlock.
 * On the server that overload reads the floor's tile entity, gives it a newly registered ID, fills
 * in the data record, works out the interior's grid cell and generates the interior schematic in
 * the TARDIS dimension. The ID overload rebuilds the same shell for an existing ID, and
 * destroyTardim turns the same eleven positions to air.
 */
package com.quasaren.tardim.common.item;

import com.quasaren.tardim.common.block.BlockTardimDoors;
import com.quasaren.tardim.common.block.BlockTardimFloor;
import com.quasaren.tardim.common.block.BlockTardimRoof;
import com.quasaren.tardim.common.init.TRDBlocks;
import com.quasaren.tardim.common.init.TRDDimensions;
import com.quasaren.tardim.main.Config;
import com.quasaren.tardim.main.Tardim;
import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimIDMap;
import com.quasaren.tardim.tardim.TardimManager;
import com.quasaren.tardim.tileentity.TileEntityTardim;
import com.quasaren.tardim.util.world.Schematic;
import com.quasaren.tardim.util.world.SchematicUtils;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemUseContext;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * Holds no fields; the static helpers act only on the world and position passed in.
 */
public class ItemTardim extends Item
{
	public ItemTardim(Item.Properties properties) 
	{
		super(properties);
	}

	/**
	 * Runs when the item is used on a block; the base class result is returned whether or not a
	 * shell was built.
	 */
	@Override
	public ActionResultType func_195939_a(ItemUseContext context) 
	{
		// Skips the client, so blocks, IDs and data are only created by the server.
		if(!context.func_195991_k().field_72995_K) 
		{
			World w = context.func_195991_k();
			BlockPos pos = context.func_195995_a();
			Direction d = context.func_196000_l();
			
			// Horizontal facing from the player's head yaw; it orients the whole shell, so a
			// player looking north gets the front door on the south side, facing north.
			Direction dd = Direction.func_176733_a(context.func_195999_j().field_70759_as);
			
			pos.func_177977_b();
			
			// Build in the clicked block's place when it doesn't block movement
			BlockPos relBP = pos.func_177972_a(d);
			// Example: clicking the top face of a stone block at y=64 puts relBP at y=65, and the
			// ground check below then looks at the stone itself.
			if(!w.func_180495_p(pos).func_185904_a().func_76230_c())
				relBP = pos;
			
			// The block under the floor spot must have a solid top face, otherwise nothing is
			// built and no item is used.
			if(Block.func_220064_c(w, relBP.func_177977_b()))
			{
				if(Tardim.isPosValid(w, relBP))
				{
					// regen=false makes the builder register a fresh ID, save its data and
					// generate its interior.
					buildTardim(w, relBP, dd, context.func_195999_j(), false);
					
					// Creative players keep the item; others lose one from the stack, and only
					// after a build was started.
					if(!context.func_195999_j().func_184812_l_())
						context.func_195996_i().func_190918_g(1);
				}
			}
		}
		return super.func_195939_a(context);
	}
	
	/**
	 * pos becomes the floor and the recorded location. With regen true the floor's tile entity
	 * gets ID 0 and no data record or interior is touched; with regen false a new ID is registered
	 * and both are set up.
	 */
	public static void buildTardim(World w, BlockPos pos, Direction dd, PlayerEntity player, boolean regen)
	{
		// The roof goes two blocks above the floor.
		setBlock(w, pos.func_177984_a().func_177984_a(), TRDBlocks.ROOF.get().func_176223_P().func_206870_a(BlockTardimRoof.BUILT_FACING, dd));
		setBlock(w, pos, TRDBlocks.FLOOR.get().func_176223_P().func_206870_a(BlockTardimFloor.BUILT_FACING, dd));
		// Clears the single space between floor and roof.
		setBlock(w, pos.func_177984_a(), Blocks.field_150350_a.func_176223_P());
		// Front door: both halves sit on the side opposite dd and are the only pair with FRONT
		// true; every half records dd as BUILT_FACING.
		setBlock(w, pos.func_177972_a(dd.func_176734_d()), TRDBlocks.DOOR.get().func_176223_P().func_206870_a(BlockTardimDoors.FACING, dd).func_206870_a(BlockTardimDoors.HALF, DoubleBlockHalf.LOWER).func_206870_a(BlockTardimDoors.FRONT, true).func_206870_a(BlockTardimDoors.BUILT_FACING, dd));
		setBlock(w, pos.func_177972_a(dd.func_176734_d()).func_177984_a(), TRDBlocks.DOOR.get().func_176223_P().func_206870_a(BlockTardimDoors.FACING, dd).func_206870_a(BlockTardimDoors.HALF, DoubleBlockHalf.UPPER).func_206870_a(BlockTardimDoors.FRONT, true).func_206870_a(BlockTardimDoors.BUILT_FACING, dd));
		// Back wall on the dd side, facing the opposite way, back toward pos.
		setBlock(w, pos.func_177972_a(dd), TRDBlocks.DOOR.get().func_176223_P().func_206870_a(BlockTardimDoors.FACING, dd.func_176734_d()).func_206870_a(BlockTardimDoors.HALF, DoubleBlockHalf.LOWER).func_206870_a(BlockTardimDoors.FRONT, false).func_206870_a(BlockTardimDoors.BUILT_FACING, dd));
		setBlock(w, pos.func_177972_a(dd).func_177984_a(), TRDBlocks.DOOR.get().func_176223_P().func_206870_a(BlockTardimDoors.FACING, dd.func_176734_d()).func_206870_a(BlockTardimDoors.HALF, DoubleBlockHalf.UPPER).func_206870_a(BlockTardimDoors.FRONT, false).func_206870_a(BlockTardimDoors.BUILT_FACING, dd));
		// Side walls on the clockwise side of dd; rotating the opposite of dd the same way turns
		// them toward pos, e.g. dd NORTH puts this wall on the east, facing west.
		setBlock(w, pos.func_177972_a(dd.func_176746_e()), TRDBlocks.DOOR.get().func_176223_P().func_206870_a(BlockTardimDoors.FACING, dd.func_176734_d().func_176746_e()).func_206870_a(BlockTardimDoors.HALF, DoubleBlockHalf.LOWER).func_206870_a(BlockTardimDoors.FRONT, false).func_206870_a(BlockTardimDoors.BUILT_FACING, dd));
		setBlock(w, pos.func_177972_a(dd.func_176746_e()).func_177984_a(), TRDBlocks.DOOR.get().func_176223_P().func_206870_a(BlockTardimDoors.FACING, dd.func_176734_d().func_176746_e()).func_206870_a(BlockTardimDoors.HALF, DoubleBlockHalf.UPPER).func_206870_a(BlockTardimDoors.FRONT, false).func_206870_a(BlockTardimDoors.BUILT_FACING, dd));
		// Same for the counter-clockwise side: with dd NORTH this wall is on the west, facing
		// east.
		setBlock(w, pos.func_177972_a(dd.func_176735_f()), TRDBlocks.DOOR.get().func_176223_P().func_206870_a(BlockTardimDoors.FACING, dd.func_176734_d().func_176735_f()).func_206870_a(BlockTardimDoors.HALF, DoubleBlockHalf.LOWER).func_206870_a(BlockTardimDoors.FRONT, false).func_206870_a(BlockTardimDoors.BUILT_FACING, dd));
		setBlock(w, pos.func_177972_a(dd.func_176735_f()).func_177984_a(), TRDBlocks.DOOR.get().func_176223_P().func_206870_a(BlockTardimDoors.FACING, dd.func_176734_d().func_176735_f()).func_206870_a(BlockTardimDoors.HALF, DoubleBlockHalf.UPPER).func_206870_a(BlockTardimDoors.FRONT, false).func_206870_a(BlockTardimDoors.BUILT_FACING, dd));	
	
		// Block placement above runs on either side; the sound, ID and data below are server only.
		if(!w.field_72995_K)
		{
			// Played at pos with no player excluded, at half volume and normal pitch.
			w.func_184133_a((PlayerEntity)null, pos, SoundEvents.field_187891_gV, SoundCategory.BLOCKS, 0.5f, 1.0f);
			
			// Read after the floor was placed at pos; if pos holds no TileEntityTardim, no ID is
			// registered and nothing is saved.
			TileEntity be = w.func_175625_s(pos);
			if(be instanceof TileEntityTardim) 
			{
				TileEntityTardim t = ((TileEntityTardim) be);
				((TileEntityTardim) be).tardimID = regen ? 0 : TardimIDMap.INSTANCE.register();
				
				// Only a new TARDIM gets its data filled in; t.tardimID now holds the ID just
				// registered.
				if(!regen)
				{
					// Looks up the record for that ID so location, flight state, owner and door
					// can be set on it.
					TardimData data = TardimManager.getTardim(t.tardimID);
					data.setCurrentLocation(new TardimData.Location(pos, w.func_234923_W_()));
					data.setInFlight(false);
					data.setOwner(player);
					data.setDoorRotation(270.0f);
					// The ID maps to a grid cell, and multiplying by the interior bounds gives the
					// cell's corner; with bounds 64 and cell (2, 3) the corner is x=128, z=192.
					BlockPos p = TardimManager.getXZForMap(data.getId());
					BlockPos pos2 = new BlockPos(p.func_177958_n() * Config.INSTANCE.getInteriorBounds(), 0, p.func_177952_p() * Config.INSTANCE.getInteriorBounds());
					// The cell centre shifted 7 along minus X at height 126; with the numbers
					// above this is (153, 126, 224).
					data.setDoorPosition(new Vector3d(pos2.func_177958_n() + (Config.INSTANCE.getInteriorBounds() / 2) - 7, 126, pos2.func_177952_p() + (Config.INSTANCE.getInteriorBounds() / 2)));
					// Saved once location, flight state, owner and door are all set, before the
					// interior is generated.
					data.save();
					Schematic schem = Tardim.TARDIM_INTERIOR;
					// Centres the schematic on the cell centre at y=128 by subtracting half its
					// size on each axis; a 20 by 10 by 20 schematic in the cell above starts at
					// (150, 123, 214).
					BlockPos generateAt = pos2.func_177982_a((Config.INSTANCE.getInteriorBounds() / 2), 128, (Config.INSTANCE.getInteriorBounds() / 2)).func_177982_a(-(schem.getSchemDimX() / 2), -(schem.getSchemDimY() / 2), -(schem.getSchemDimZ() / 2));
					// Built in the TARDIS dimension taken from the server rather than in w,
					// through the TARDIS generation queue.
					SchematicUtils.generateSchematic(SchematicUtils.GenerationQueue.TARDIS, w.func_73046_m().func_71218_a(TRDDimensions.TARDIS), generateAt, schem);
				}
			}		
		}
	}
	
	/**
	 * Rebuilds the same shell for a TARDIM whose ID already exists, with no sound, data change or
	 * interior generation; on the server the floor's tile entity just takes the given id.
	 */
	public static void buildTardim(World w, BlockPos pos, Direction dd, int id)
	{
		setBlock(w, pos.func_177984_a().func_177984_a(), TRDBlocks.ROOF.get().func_176223_P().func_206870_a(BlockTardimRoof.BUILT_FACING, dd));
		setBlock(w, pos, TRDBlocks.FLOOR.get().func_176223_P().func_206870_a(BlockTardimFloor.BUILT_FACING, dd));
		setBlock(w, pos.func_177984_a(), Blocks.field_150350_a.func_176223_P());
		setBlock(w, pos.func_177972_a(dd.func_176734_d()), TRDBlocks.DOOR.get().func_176223_P().func_206870_a(BlockTardimDoors.FACING, dd).func_206870_a(BlockTardimDoors.HALF, DoubleBlockHalf.LOWER).func_206870_a(BlockTardimDoors.FRONT, true).func_206870_a(BlockTardimDoors.BUILT_FACING, dd));
		setBlock(w, pos.func_177972_a(dd.func_176734_d()).func_177984_a(), TRDBlocks.DOOR.get().func_176223_P().func_206870_a(BlockTardimDoors.FACING, dd).func_206870_a(BlockTardimDoors.HALF, DoubleBlockHalf.UPPER).func_206870_a(BlockTardimDoors.FRONT, true).func_206870_a(BlockTardimDoors.BUILT_FACING, dd));
		setBlock(w, pos.func_177972_a(dd), TRDBlocks.DOOR.get().func_176223_P().func_206870_a(BlockTardimDoors.FACING, dd.func_176734_d()).func_206870_a(BlockTardimDoors.HALF, DoubleBlockHalf.LOWER).func_206870_a(BlockTardimDoors.FRONT, false).func_206870_a(BlockTardimDoors.BUILT_FACING, dd));
		setBlock(w, pos.func_177972_a(dd).func_177984_a(), TRDBlocks.DOOR.get().func_176223_P().func_206870_a(BlockTardimDoors.FACING, dd.func_176734_d()).func_206870_a(BlockTardimDoors.HALF, DoubleBlockHalf.UPPER).func_206870_a(BlockTardimDoors.FRONT, false).func_206870_a(BlockTardimDoors.BUILT_FACING, dd));
		setBlock(w, pos.func_177972_a(dd.func_176746_e()), TRDBlocks.DOOR.get().func_176223_P().func_206870_a(BlockTardimDoors.FACING, dd.func_176734_d().func_176746_e()).func_206870_a(BlockTardimDoors.HALF, DoubleBlockHalf.LOWER).func_206870_a(BlockTardimDoors.FRONT, false).func_206870_a(BlockTardimDoors.BUILT_FACING, dd));
		setBlock(w, pos.func_177972_a(dd.func_176746_e()).func_177984_a(), TRDBlocks.DOOR.get().func_176223_P().func_206870_a(BlockTardimDoors.FACING, dd.func_176734_d().func_176746_e()).func_206870_a(BlockTardimDoors.HALF, DoubleBlockHalf.UPPER).func_206870_a(BlockTardimDoors.FRONT, false).func_206870_a(BlockTardimDoors.BUILT_FACING, dd));
		setBlock(w, pos.func_177972_a(dd.func_176735_f()), TRDBlocks.DOOR.get().func_176223_P().func_206870_a(BlockTardimDoors.FACING, dd.func_176734_d().func_176735_f()).func_206870_a(BlockTardimDoors.HALF, DoubleBlockHalf.LOWER).func_206870_a(BlockTardimDoors.FRONT, false).func_206870_a(BlockTardimDoors.BUILT_FACING, dd));
		setBlock(w, pos.func_177972_a(dd.func_176735_f()).func_177984_a(), TRDBlocks.DOOR.get().func_176223_P().func_206870_a(BlockTardimDoors.FACING, dd.func_176734_d().func_176735_f()).func_206870_a(BlockTardimDoors.HALF, DoubleBlockHalf.UPPER).func_206870_a(BlockTardimDoors.FRONT, false).func_206870_a(BlockTardimDoors.BUILT_FACING, dd));	
	
		if(!w.field_72995_K)
		{
			TileEntity be = w.func_175625_s(pos);
			if(be instanceof TileEntityTardim) 
			{
				((TileEntityTardim) be).tardimID = id;
			}		
		}
	}
	
	/**
	 * Every shell and destroy step goes through here, so a position is both set and reported as
	 * updated.
	 */
	private static void setBlock(World w, BlockPos pos, BlockState state) 
	{
		// Flag 3 applies the new state with block updates and sends the change to clients.
		w.func_180501_a(pos, state, 3);
		// Notifies the world of an update at pos, passing the new state as both old and new.
		w.func_184138_a(pos, state, state, 3);
	}
	
	/**
	 * Sets the eleven positions buildTardim fills to air; no ID, tile entity data or saved record
	 * is handled here.
	 */
	public static void destroyTardim(World w, BlockPos pos, Direction dd)
	{
		w.func_212866_a_(pos.func_177958_n(), pos.func_177952_p());
		
		// Any horizontal dd clears the same positions, since dd, its opposite and both rotations
		// together cover all four sides.
		setBlock(w, pos.func_177984_a().func_177984_a(), Blocks.field_150350_a.func_176223_P());
		setBlock(w, pos, Blocks.field_150350_a.func_176223_P());
		setBlock(w, pos.func_177984_a(), Blocks.field_150350_a.func_176223_P());
		setBlock(w, pos.func_177972_a(dd.func_176734_d()), Blocks.field_150350_a.func_176223_P());
		setBlock(w, pos.func_177972_a(dd.func_176734_d()).func_177984_a(), Blocks.field_150350_a.func_176223_P());
		setBlock(w, pos.func_177972_a(dd), Blocks.field_150350_a.func_176223_P());
		setBlock(w, pos.func_177972_a(dd).func_177984_a(), Blocks.field_150350_a.func_176223_P());
		setBlock(w, pos.func_177972_a(dd.func_176746_e()), Blocks.field_150350_a.func_176223_P());
		setBlock(w, pos.func_177972_a(dd.func_176746_e()).func_177984_a(), Blocks.field_150350_a.func_176223_P());
		setBlock(w, pos.func_177972_a(dd.func_176735_f()), Blocks.field_150350_a.func_176223_P());
		setBlock(w, pos.func_177972_a(dd.func_176735_f()).func_177984_a(), Blocks.field_150350_a.func_176223_P());
	}
}
