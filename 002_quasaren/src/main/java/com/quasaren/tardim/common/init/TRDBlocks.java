/*
 * Creates and registers every block of the mod in the block registry and keeps each in a static
 * field, or for roundels in a map keyed by registry name. init() fills all of these, so code that
 * reads them, such as TRDItems.init(), must run after it. Shell parts share one settings recipe
 * from shell(), other blocks take a sound and strength through settings(), and each floor gets a
 * block-entity adapter from floor() that looks up its TRDTiles type only when it is asked for.
 */
package com.quasaren.tardim.common.init;

import com.quasaren.tardim.common.block.BlockBluePanelButtons;
import com.quasaren.tardim.common.block.BlockFlightLever;
import com.quasaren.tardim.common.block.BlockFuelStorage;
import com.quasaren.tardim.common.block.BlockPanelButton;
import com.quasaren.tardim.common.block.BlockPanelButtons;
import com.quasaren.tardim.common.block.BlockPanelLever;
import com.quasaren.tardim.common.block.BlockRotor;
import com.quasaren.tardim.common.block.BlockTardimCeilingLight;
import com.quasaren.tardim.common.block.BlockTardimDoors;
import com.quasaren.tardim.common.block.BlockTardimFloor;
import com.quasaren.tardim.common.block.BlockTardimInteriorDoors;
import com.quasaren.tardim.common.block.BlockTardimPanelComputer;
import com.quasaren.tardim.common.block.BlockTardimPanelDial;
import com.quasaren.tardim.common.block.BlockTardimPanelRotationSwitch;
import com.quasaren.tardim.common.block.BlockTardimRoof;
import com.quasaren.tardim.common.block.BlockTardimScanner;
import com.quasaren.tardim.common.block.tardim.TardimTTDoorBlock;
import com.quasaren.tardim.tileentity.TileEntityTardim;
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

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3619;
import net.minecraft.class_5558;
import net.minecraft.class_7923;

/**
 * The mod's blocks, registered by init() under the "tardim" namespace with the registry names and
 * in the order of the Forge version: twelve shell sets of door, roof and floor, then the control
 * and decoration blocks, then the roundels.
 */
public class TRDBlocks {
	/**
	 * Each line holds one shell set of door, roof and floor. All these fields stay null until
	 * init() has run.
	 */
	public static class_2248 DOOR, ROOF, FLOOR;
	public static class_2248 DOOR_63, ROOF_63, FLOOR_63;
	public static class_2248 DOOR_TT, ROOF_TT, FLOOR_TT;
	public static class_2248 DOOR_67, ROOF_67, FLOOR_67;
	public static class_2248 DOOR_70, ROOF_70, FLOOR_70;
	public static class_2248 DOOR_76, ROOF_76, FLOOR_76;
	public static class_2248 DOOR_80, ROOF_80, FLOOR_80;
	public static class_2248 DOOR_96, ROOF_96, FLOOR_96;
	public static class_2248 DOOR_2K05, ROOF_2K05, FLOOR_2K05;
	public static class_2248 DOOR_2K10, ROOF_2K10, FLOOR_2K10;
	public static class_2248 DOOR_2K17, ROOF_2K17, FLOOR_2K17;
	public static class_2248 DOOR_2K18, ROOF_2K18, FLOOR_2K18;
	/**
	 * TRDItems gives each of these blocks an ItemBaseBlock except INTERIOR_DOOR, which gets none
	 * there.
	 */
	public static class_2248 CEILING_LIGHT, FLIGHT_LEVER, PANEL_ROTATION_SWITCH, PANEL_DIAL, PANEL_BUTTONS, PANEL_BUTTONS_BLUE, PANEL_COMPUTER, PANEL_LEVER_VANILLA, PANEL_BUTTON, SCANNER, ROTOR, INTERIOR_DOOR, FUEL_STORAGE;
	/**
	 * Roundels by registry name, each full block followed by its half, in registration order.
	 */
	public static final Map<String, class_2248> ROUNDELS = new LinkedHashMap<>();

	/**
	 * Each field takes the value that register() returns, which is the same instance that went
	 * into the registry.
	 */
	public static void init() {
		// shell() returns a new builder on each call, so no two shell parts share a settings
		// object.
		DOOR = register("tardim_door", new BlockTardimDoors(shell()));
		ROOF = register("tardim_roof", new BlockTardimRoof(shell()));
		// The lambda reads TRDTiles.TILE_TARDIM each time it is called. Passing the field itself
		// would capture its present value, and TRDTiles has not set it yet.
		FLOOR = floor("tardim_floor", () -> TRDTiles.TILE_TARDIM, TileEntityTardim::new);
		DOOR_63 = register("tardim_door_type_63", new BlockTardimDoors(shell()));
		ROOF_63 = register("tardim_roof_type_63", new BlockTardimRoof(shell()));
		FLOOR_63 = floor("tardim_floor_type_63", () -> TRDTiles.TILE_TARDIM_TYPE_63, TardimType63TileEntity::new);
		// Only the TT set has its own door class. Every other door in this method is a
		// BlockTardimDoors.
		DOOR_TT = register("tardim_door_tt", new TardimTTDoorBlock(shell()));
		// No version holds the TT roof class the Forge list names; the plain roof takes its place,
		// as the shell checks expect a BlockTardimRoof.
		ROOF_TT = register("tardim_roof_tt", new BlockTardimRoof(shell()));
		FLOOR_TT = floor("tardim_floor_tt", () -> TRDTiles.TILE_TARDIM_TT, TardimTTTileEntity::new);
		DOOR_67 = register("tardim_door_type_67", new BlockTardimDoors(shell()));
		ROOF_67 = register("tardim_roof_type_67", new BlockTardimRoof(shell()));
		FLOOR_67 = floor("tardim_floor_type_67", () -> TRDTiles.TILE_TARDIM_TYPE_67, TardimType67TileEntity::new);
		DOOR_70 = register("tardim_door_type_70", new BlockTardimDoors(shell()));
		ROOF_70 = register("tardim_roof_type_70", new BlockTardimRoof(shell()));
		FLOOR_70 = floor("tardim_floor_type_70", () -> TRDTiles.TILE_TARDIM_TYPE_70, TardimType70TileEntity::new);
		DOOR_76 = register("tardim_door_type_76", new BlockTardimDoors(shell()));
		ROOF_76 = register("tardim_roof_type_76", new BlockTardimRoof(shell()));
		FLOOR_76 = floor("tardim_floor_type_76", () -> TRDTiles.TILE_TARDIM_TYPE_76, TardimType76TileEntity::new);
		DOOR_80 = register("tardim_door_type_80", new BlockTardimDoors(shell()));
		ROOF_80 = register("tardim_roof_type_80", new BlockTardimRoof(shell()));
		FLOOR_80 = floor("tardim_floor_type_80", () -> TRDTiles.TILE_TARDIM_TYPE_80, TardimType80TileEntity::new);
		DOOR_96 = register("tardim_door_type_96", new BlockTardimDoors(shell()));
		ROOF_96 = register("tardim_roof_type_96", new BlockTardimRoof(shell()));
		FLOOR_96 = floor("tardim_floor_type_96", () -> TRDTiles.TILE_TARDIM_TYPE_96, TardimType96TileEntity::new);
		DOOR_2K05 = register("tardim_door_type_2k05", new BlockTardimDoors(shell()));
		ROOF_2K05 = register("tardim_roof_type_2k05", new BlockTardimRoof(shell()));
		FLOOR_2K05 = floor("tardim_floor_type_2k05", () -> TRDTiles.TILE_TARDIM_TYPE_2K05, TardimType2k05TileEntity::new);
		DOOR_2K10 = register("tardim_door_type_2k10", new BlockTardimDoors(shell()));
		ROOF_2K10 = register("tardim_roof_type_2k10", new BlockTardimRoof(shell()));
		FLOOR_2K10 = floor("tardim_floor_type_2k10", () -> TRDTiles.TILE_TARDIM_TYPE_2K10, TardimType2k10TileEntity::new);
		DOOR_2K17 = register("tardim_door_type_2k17", new BlockTardimDoors(shell()));
		ROOF_2K17 = register("tardim_roof_type_2k17", new BlockTardimRoof(shell()));
		FLOOR_2K17 = floor("tardim_floor_type_2k17", () -> TRDTiles.TILE_TARDIM_TYPE_2K17, TardimType2k17TileEntity::new);
		DOOR_2K18 = register("tardim_door_type_2k18", new BlockTardimDoors(shell()));
		ROOF_2K18 = register("tardim_roof_type_2k18", new BlockTardimRoof(shell()));
		FLOOR_2K18 = floor("tardim_floor_type_2k18", () -> TRDTiles.TILE_TARDIM_TYPE_2K18, TardimType2k18TileEntity::new);
		// Strengths run from 0.5 for the light and rotor, through 1.0 for the panel blocks, to 1.8
		// for the interior door, fuel storage and roundels.
		CEILING_LIGHT = register("ceiling_light", new BlockTardimCeilingLight(settings(class_2498.field_11537, 0.5F)));
		FLIGHT_LEVER = register("flight_lever", new BlockFlightLever(settings(class_2498.field_11547, 1.0F)));
		PANEL_ROTATION_SWITCH = register("panel_rotation_switch", new BlockTardimPanelRotationSwitch(settings(class_2498.field_11547, 1.0F)));
		PANEL_DIAL = register("panel_dial", new BlockTardimPanelDial(settings(class_2498.field_11547, 1.0F)));
		PANEL_BUTTONS = register("panel_buttons", new BlockPanelButtons(settings(class_2498.field_11544, 1.0F)));
		PANEL_BUTTONS_BLUE = register("panel_buttons_blue", new BlockBluePanelButtons(settings(class_2498.field_11544, 1.0F)));
		PANEL_COMPUTER = register("panel_computer", new BlockTardimPanelComputer(settings(class_2498.field_11547, 1.0F)));
		PANEL_LEVER_VANILLA = register("panel_lever", new BlockPanelLever(settings(class_2498.field_11547, 1.0F)));
		PANEL_BUTTON = register("panel_button", new BlockPanelButton(settings(class_2498.field_11544, 1.0F)));
		SCANNER = register("scanner", new BlockTardimScanner(settings(class_2498.field_11544, 1.0F)));
		ROTOR = register("rotor", new BlockRotor(settings(class_2498.field_11537, 0.5F)));
		// Pistons cannot push the interior doors or the fuel storage.
		INTERIOR_DOOR = register("tardim_interior_door", new BlockTardimInteriorDoors(settings(class_2498.field_11547, 1.8F).method_50012(class_3619.field_15972)));
		FUEL_STORAGE = register("fuel_storage", new BlockFuelStorage(settings(class_2498.field_11547, 1.8F).method_50012(class_3619.field_15972)));
		// There are sixteen suffixes, and each one adds a full roundel and a half roundel, which
		// makes 32 blocks. The map keys match the registry paths, so TRDItems registers each
		// roundel's item under its block's name.
		for (String colour : new String[]{"", "_orange", "_magenta", "_light_blue", "_yellow", "_light_green", "_pink", "_grey", "_light_grey", "_cyan", "_purple", "_blue", "_brown", "_green", "_red", "_black"}) {
			// Roundels are plain blocks with no class of their own. Their settings are built
			// inline, so they lack the last call that settings() makes (method_22488).
			ROUNDELS.put("roundel" + colour, register("roundel" + colour, new class_2248(FabricBlockSettings.create().method_9626(class_2498.field_11544).method_9632(1.8F))));
			ROUNDELS.put("roundel_half" + colour, register("roundel_half" + colour, new class_2248(FabricBlockSettings.create().method_9626(class_2498.field_11544).method_9632(1.8F))));
		}
	}

	/**
	 * Shell parts are unbreakable, drop nothing and cannot be pushed by pistons.
	 */
	private static FabricBlockSettings shell() {
		// The hardness of -1 is what the game treats as unbreakable, and the second value gives a
		// very high blast resistance.
		return FabricBlockSettings.create().method_9626(class_2498.field_11547).method_9629(-1.0F, 3600000.0F).method_42327().method_22488().method_50012(class_3619.field_15972);
	}

	/**
	 * Every block built from these settings gets the same resistance as its hardness, since one
	 * strength value sets both.
	 */
	private static FabricBlockSettings settings(class_2498 sound, float strength) {
		return FabricBlockSettings.create().method_9626(sound).method_9632(strength).method_22488();
	}

	/**
	 * A shell floor whose block entity comes from the factory, ticking with TileEntityTardim.tick.
	 * Its type is read from TRDTiles when asked, since TRDTiles.init() runs after this class's.
	 */
	private static class_2248 floor(String name, Supplier<class_2591<? extends TileEntityTardim>> type, BiFunction<class_2338, class_2680, class_2586> factory) {
		// The anonymous adapter gives BlockTardimFloor the type, the ticker and the factory for
		// its block entity. The type is looked up through the supplier on each getType() call.
		return register(name, new BlockTardimFloor(shell(), new BlockTardimFloor.TardimTileData() {
			@SuppressWarnings("unchecked")
			public class_2591<TileEntityTardim> getType() {
				// This cast is unchecked. It holds only while each floor's supplier and factory
				// name the same entity class, as every call in init() pairs them, for example
				// TILE_TARDIM_TYPE_63 with TardimType63TileEntity::new.
				return (class_2591<TileEntityTardim>) type.get();
			}

			public class_5558<? super TileEntityTardim> getTicker() {
				// Every floor ticks through the same static TileEntityTardim.tick, whichever
				// subclass its factory builds.
				return TileEntityTardim::tick;
			}

			public class_2586 createBlockEntity(class_2338 pos, class_2680 state) {
				// The factory receives the position and state of the floor block and builds its
				// block entity from them.
				return factory.apply(pos, state);
			}
		}));
	}

	/**
	 * The path is placed under the "tardim" namespace, so "rotor" becomes tardim:rotor. The block
	 * comes back typed as T, so callers keep its subclass.
	 */
	private static <T extends class_2248> T register(String name, T block) {
		return class_2378.method_10230(class_7923.field_41175, new class_2960("tardim", name), block);
	}
}
