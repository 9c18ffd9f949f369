/*
 * Creates and registers the tile entity types for the TARDIM shell floors, interior doors, control
 * panels, scanner and fuel storage. Every static field stays null until init() assigns it the
 * value returned by register, so code reading these fields must run after init(). register builds
 * a type from a constructor reference and a single block, then stores it in the game's block
 * entity type registry under the id "tardim:" plus the given name.
 */
package com.quasaren.tardim.common.init;

import com.quasaren.tardim.tileentity.TileEntityFuelStorage;
import com.quasaren.tardim.tileentity.TileEntityTardim;
import com.quasaren.tardim.tileentity.TileEntityTardimInteriorDoors;
import com.quasaren.tardim.tileentity.TileEntityTardimPanelButton;
import com.quasaren.tardim.tileentity.TileEntityTardimPanelButtons;
import com.quasaren.tardim.tileentity.TileEntityTardimPanelButtonsBlue;
import com.quasaren.tardim.tileentity.TileEntityTardimPanelComputer;
import com.quasaren.tardim.tileentity.TileEntityTardimPanelDial;
import com.quasaren.tardim.tileentity.TileEntityTardimPanelLever;
import com.quasaren.tardim.tileentity.TileEntityTardimPanelLeverVanilla;
import com.quasaren.tardim.tileentity.TileEntityTardimPanelRotationSwitch;
import com.quasaren.tardim.tileentity.TileEntityTardimScanner;
import com.quasaren.tardim.tileentity.tardim.TardimTTTileEntity;
import com.quasaren.tardim.tileentity.tardim.TardimType2k05TileEntity;
import com.quasaren.tardim.tileentity.tardim.TardimType2k10TileEntity;
import com.quasaren.tardim.tileentity.tardim.TardimType2k17TileEntity;
import com.quasaren.tardim.tileentity.tardim.TardimType2k18TileEntity;
import com.quasaren.tardim.tileentity.tardim.TardimType63TileEntity;
import com.quasaren.tardim.tileentity.tardim.TardimType67TileEntity;
import com.quasaren.tardim.tileentity.tardim.TardimType70TileEntity;
import com.quasaren.tardim.tileentity.tardim.TardimType76TileEntity;
import com.quasaren.tardim.tileentity.tardim.TardimType80TileEntity;
import com.quasaren.tardim.tileentity.tardim.TardimType96TileEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Tile entity types registered under the "tardim" namespace. init() runs after TRDBlocks.init(),
 * so the TRDBlocks entries it reads are already registered. A type is valid only on the blocks
 * listed for it.
 */
public class TRDTiles 
{
	/**
	 * The plain shell floor's type, registered as "tardim:tardim" on TRDBlocks.FLOOR.
	 */
	public static class_2591<TileEntityTardim> TILE_TARDIM;
	/**
	 * Each shell set's floor has its own type, all ticking with TileEntityTardim.tick.
	 */
	public static class_2591<TardimType63TileEntity> TILE_TARDIM_TYPE_63;
	public static class_2591<TardimTTTileEntity> TILE_TARDIM_TT;
	public static class_2591<TardimType67TileEntity> TILE_TARDIM_TYPE_67;
	public static class_2591<TardimType70TileEntity> TILE_TARDIM_TYPE_70;
	public static class_2591<TardimType76TileEntity> TILE_TARDIM_TYPE_76;
	public static class_2591<TardimType80TileEntity> TILE_TARDIM_TYPE_80;
	public static class_2591<TardimType96TileEntity> TILE_TARDIM_TYPE_96;
	public static class_2591<TardimType2k05TileEntity> TILE_TARDIM_TYPE_2K05;
	public static class_2591<TardimType2k10TileEntity> TILE_TARDIM_TYPE_2K10;
	public static class_2591<TardimType2k17TileEntity> TILE_TARDIM_TYPE_2K17;
	public static class_2591<TardimType2k18TileEntity> TILE_TARDIM_TYPE_2K18;
	public static class_2591<TileEntityTardimInteriorDoors> TILE_TARDIM_INTERIOR_DOORS;
	
	
	/* panels */
	public static class_2591<TileEntityTardimPanelComputer> TILE_PANEL_COMPUTER;
	public static class_2591<TileEntityTardimPanelRotationSwitch> TILE_PANEL_ROTATION_SWITCH;
	public static class_2591<TileEntityTardimPanelDial> TILE_PANEL_DIAL;
	public static class_2591<TileEntityTardimPanelButton> TILE_PANEL_BUTTON;
	/**
	 * Unlike the other panel types, this one is tied to TRDBlocks.FLIGHT_LEVER, a block not named
	 * after the type.
	 */
	public static class_2591<TileEntityTardimPanelLever> TILE_PANEL_LEVER;
	public static class_2591<TileEntityTardimPanelLeverVanilla> TILE_PANEL_LEVER_VANILLA;
	public static class_2591<TileEntityTardimPanelButtons> TILE_PANEL_BUTTONS;
	public static class_2591<TileEntityTardimPanelButtonsBlue> TILE_PANEL_BUTTONS_BLUE;
	
	public static class_2591<TileEntityTardimScanner> TILE_SCANNER;
	public static class_2591<TileEntityFuelStorage> TILE_FUEL_STORAGE;

	/**
	 * Assigns all 23 fields, one register call each, reading each TRDBlocks block at the moment of
	 * the call.
	 */
	public static void init()
	{
		// Each id is "tardim:" plus the name, e.g. "tardim:tardim_type_63" for the type 63 floor.
		TILE_TARDIM = register("tardim", TileEntityTardim::new, TRDBlocks.FLOOR);
		TILE_TARDIM_TYPE_63 = register("tardim_type_63", TardimType63TileEntity::new, TRDBlocks.FLOOR_63);
		TILE_TARDIM_TT = register("tardim_tt", TardimTTTileEntity::new, TRDBlocks.FLOOR_TT);
		TILE_TARDIM_TYPE_67 = register("tardim_type_67", TardimType67TileEntity::new, TRDBlocks.FLOOR_67);
		TILE_TARDIM_TYPE_70 = register("tardim_type_70", TardimType70TileEntity::new, TRDBlocks.FLOOR_70);
		TILE_TARDIM_TYPE_76 = register("tardim_type_76", TardimType76TileEntity::new, TRDBlocks.FLOOR_76);
		TILE_TARDIM_TYPE_80 = register("tardim_type_80", TardimType80TileEntity::new, TRDBlocks.FLOOR_80);
		TILE_TARDIM_TYPE_96 = register("tardim_type_96", TardimType96TileEntity::new, TRDBlocks.FLOOR_96);
		TILE_TARDIM_TYPE_2K05 = register("tardim_type_2k05", TardimType2k05TileEntity::new, TRDBlocks.FLOOR_2K05);
		TILE_TARDIM_TYPE_2K10 = register("tardim_type_2k10", TardimType2k10TileEntity::new, TRDBlocks.FLOOR_2K10);
		TILE_TARDIM_TYPE_2K17 = register("tardim_type_2k17", TardimType2k17TileEntity::new, TRDBlocks.FLOOR_2K17);
		TILE_TARDIM_TYPE_2K18 = register("tardim_type_2k18", TardimType2k18TileEntity::new, TRDBlocks.FLOOR_2K18);
		TILE_TARDIM_INTERIOR_DOORS = register("tardim_interior_doors", TileEntityTardimInteriorDoors::new, TRDBlocks.INTERIOR_DOOR);
		TILE_PANEL_COMPUTER = register("panel_computer", TileEntityTardimPanelComputer::new, TRDBlocks.PANEL_COMPUTER);
		TILE_PANEL_ROTATION_SWITCH = register("panel_rotation_switch", TileEntityTardimPanelRotationSwitch::new, TRDBlocks.PANEL_ROTATION_SWITCH);
		TILE_PANEL_DIAL = register("panel_dial", TileEntityTardimPanelDial::new, TRDBlocks.PANEL_DIAL);
		TILE_PANEL_BUTTON = register("panel_button", TileEntityTardimPanelButton::new, TRDBlocks.PANEL_BUTTON);
		// The registry name is panel_lever even though the block passed is TRDBlocks.FLIGHT_LEVER.
		TILE_PANEL_LEVER = register("panel_lever", TileEntityTardimPanelLever::new, TRDBlocks.FLIGHT_LEVER);
		TILE_PANEL_LEVER_VANILLA = register("panel_lever_vanilla", TileEntityTardimPanelLeverVanilla::new, TRDBlocks.PANEL_LEVER_VANILLA);
		TILE_PANEL_BUTTONS = register("panel_buttons", TileEntityTardimPanelButtons::new, TRDBlocks.PANEL_BUTTONS);
		TILE_PANEL_BUTTONS_BLUE = register("panel_buttons_blue", TileEntityTardimPanelButtonsBlue::new, TRDBlocks.PANEL_BUTTONS_BLUE);
		TILE_SCANNER = register("scanner", TileEntityTardimScanner::new, TRDBlocks.SCANNER);
		TILE_FUEL_STORAGE = register("fuel_storage", TileEntityFuelStorage::new, TRDBlocks.FUEL_STORAGE);
	}

	/**
	 * The builder is given no data fixer (build() passes null), which is usual for mod tile types
	 * without save-format migrations.
	 */
	private static <T extends class_2586> class_2591<T> register(String name, FabricBlockEntityTypeBuilder.Factory<T> factory, class_2248 block)
	{
		// Registry.register returns the type it stored, which init() keeps in each field; the type
		// parameter ties the factory's tile entity class to the returned type, and only name
		// varies between ids.
		return class_2378.method_10230(class_7923.field_41181, new class_2960("tardim", name), FabricBlockEntityTypeBuilder.create(factory, block).build());
	}
}
