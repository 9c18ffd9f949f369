package com.quasaren.tardim.common.init;

import com.quasaren.tardim.common.RegistryHandler;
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

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;

/**
 * Tile entity types registered under the "tardim" namespace. Each supplier runs only at registry
 * time, so the TRDBlocks entries it reads must already be registered. A type is valid only on the
 * blocks listed in its array.
 */
public class TRDTiles 
{
	/**
	 * The TARDIM tile entity lives on the floor block, so ItemTardim can read it back from the
	 * floor position right after placing that block.
	 */
	public static final RegistryObject<TileEntityType<TileEntityTardim>> TILE_TARDIM = RegistryHandler.TILES.register("tardim", () -> TileEntityType.Builder.func_223042_a(TileEntityTardim::new, new Block[]{TRDBlocks.FLOOR.get()}).func_206865_a(null));
	/**
	 * The builder is given no data fixer (null), which is usual for mod tile types without
	 * save-format migrations.
	 */
	public static final RegistryObject<TileEntityType<TileEntityTardimInteriorDoors>> TILE_TARDIM_INTERIOR_DOORS = RegistryHandler.TILES.register("tardim_interior_doors", () -> TileEntityType.Builder.func_223042_a(TileEntityTardimInteriorDoors::new, new Block[]{TRDBlocks.INTERIOR_DOOR.get()}).func_206865_a(null));
	
	
	/* panels */
	public static final RegistryObject<TileEntityType<TileEntityTardimPanelComputer>> TILE_PANEL_COMPUTER = RegistryHandler.TILES.register("panel_computer", () -> TileEntityType.Builder.func_223042_a(TileEntityTardimPanelComputer::new, new Block[]{TRDBlocks.PANEL_COMPUTER.get()}).func_206865_a(null));
	/**
	 * The registry names here are the save keys for these tile entities, so renaming one orphans
	 * the tile entities already stored under the old name.
	 */
	public static final RegistryObject<TileEntityType<TileEntityTardimPanelRotationSwitch>> TILE_PANEL_ROTATION_SWITCH = RegistryHandler.TILES.register("panel_rotation_switch", () -> TileEntityType.Builder.func_223042_a(TileEntityTardimPanelRotationSwitch::new, new Block[]{TRDBlocks.PANEL_ROTATION_SWITCH.get()}).func_206865_a(null));
	public static final RegistryObject<TileEntityType<TileEntityTardimPanelDial>> TILE_PANEL_DIAL = RegistryHandler.TILES.register("panel_dial", () -> TileEntityType.Builder.func_223042_a(TileEntityTardimPanelDial::new, new Block[]{TRDBlocks.PANEL_DIAL.get()}).func_206865_a(null));	
	public static final RegistryObject<TileEntityType<TileEntityTardimPanelButton>> TILE_PANEL_BUTTON = RegistryHandler.TILES.register("panel_button", () -> TileEntityType.Builder.func_223042_a(TileEntityTardimPanelButton::new, new Block[]{TRDBlocks.PANEL_DIAL.get()}).func_206865_a(null));
	public static final RegistryObject<TileEntityType<TileEntityTardimPanelLever>> TILE_PANEL_LEVER = RegistryHandler.TILES.register("panel_lever", () -> TileEntityType.Builder.func_223042_a(TileEntityTardimPanelLever::new, new Block[]{TRDBlocks.FLIGHT_LEVER.get()}).func_206865_a(null));
	public static final RegistryObject<TileEntityType<TileEntityTardimPanelLeverVanilla>> TILE_PANEL_LEVER_VANILLA = RegistryHandler.TILES.register("panel_lever_vanilla", () -> TileEntityType.Builder.func_223042_a(TileEntityTardimPanelLeverVanilla::new, new Block[]{TRDBlocks.PANEL_LEVER_VANILLA.get()}).func_206865_a(null));
	public static final RegistryObject<TileEntityType<TileEntityTardimPanelButtons>> TILE_PANEL_BUTTONS = RegistryHandler.TILES.register("panel_buttons", () -> TileEntityType.Builder.func_223042_a(TileEntityTardimPanelButtons::new, new Block[]{TRDBlocks.PANEL_BUTTONS.get()}).func_206865_a(null));
	public static final RegistryObject<TileEntityType<TileEntityTardimPanelButtonsBlue>> TILE_PANEL_BUTTONS_BLUE = RegistryHandler.TILES.register("panel_buttons_blue", () -> TileEntityType.Builder.func_223042_a(TileEntityTardimPanelButtonsBlue::new, new Block[]{TRDBlocks.PANEL_BUTTONS_BLUE.get()}).func_206865_a(null));
	
	/**
	 * A tile type may list several blocks; each of these lists exactly one.
	 */
	public static final RegistryObject<TileEntityType<TileEntityTardimScanner>> TILE_SCANNER = RegistryHandler.TILES.register("scanner", () -> TileEntityType.Builder.func_223042_a(TileEntityTardimScanner::new, new Block[]{TRDBlocks.SCANNER.get()}).func_206865_a(null));
	public static final RegistryObject<TileEntityType<TileEntityFuelStorage>> TILE_FUEL_STORAGE = RegistryHandler.TILES.register("fuel_storage", () -> TileEntityType.Builder.func_223042_a(TileEntityFuelStorage::new, new Block[]{TRDBlocks.FUEL_STORAGE.get()}).func_206865_a(null));

}
