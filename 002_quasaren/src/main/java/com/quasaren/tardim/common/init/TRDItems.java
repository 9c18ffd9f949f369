package com.quasaren.tardim.common.init;

import com.quasaren.tardim.common.item.ItemBaseBlock;
import com.quasaren.tardim.common.item.ItemTardim;
import com.quasaren.tardim.common.item.ItemTardimInteriorDoors;
import com.quasaren.tardim.common.item.ItemTardimKey;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The mod's items, registered by init() under the "tardim" namespace with the registry names and
 * in the order of the Forge version. TARDIM_ITEMS lists them in that order for the item group:
 * block items add themselves, the first three are added here.
 */
public class TRDItems {

	/**
	 * Filled in registration order. The three items first, then block items as they construct.
	 */
	public static final List<class_1792> TARDIM_ITEMS = new ArrayList<>();

	/**
	 * The TARDIM item places the default shell.
	 */
	public static class_1792 TARDIM;
	public static class_1792 TARDIM_DOORS;
	public static class_1792 TARDIM_KEY;

	/**
	 * Must run after TRDBlocks.init(), or every ItemBaseBlock below receives a null block.
	 */
	public static void init() {
		// These three items stack to at most one.
		TARDIM_ITEMS.add(TARDIM = register("tardim", new ItemTardim(TardimRegistry.DEFAULT, new FabricItemSettings().method_7889(1))));
		TARDIM_ITEMS.add(TARDIM_DOORS = register("tardim_interior_doors", new ItemTardimInteriorDoors(new FabricItemSettings().method_7889(1))));
		TARDIM_ITEMS.add(TARDIM_KEY = register("tardim_key", new ItemTardimKey(new FabricItemSettings().method_7889(1))));
		// Each block item uses its block's name, so block and item share one id. Shell parts and
		// tardim_interior_door get no block item here.
		register("ceiling_light", new ItemBaseBlock(TRDBlocks.CEILING_LIGHT));
		register("flight_lever", new ItemBaseBlock(TRDBlocks.FLIGHT_LEVER));
		register("panel_rotation_switch", new ItemBaseBlock(TRDBlocks.PANEL_ROTATION_SWITCH));
		register("panel_dial", new ItemBaseBlock(TRDBlocks.PANEL_DIAL));
		register("panel_buttons", new ItemBaseBlock(TRDBlocks.PANEL_BUTTONS));
		register("panel_buttons_blue", new ItemBaseBlock(TRDBlocks.PANEL_BUTTONS_BLUE));
		register("panel_computer", new ItemBaseBlock(TRDBlocks.PANEL_COMPUTER));
		register("panel_lever", new ItemBaseBlock(TRDBlocks.PANEL_LEVER_VANILLA));
		register("panel_button", new ItemBaseBlock(TRDBlocks.PANEL_BUTTON));
		register("scanner", new ItemBaseBlock(TRDBlocks.SCANNER));
		register("rotor", new ItemBaseBlock(TRDBlocks.ROTOR));
		register("fuel_storage", new ItemBaseBlock(TRDBlocks.FUEL_STORAGE));
		// ROUNDELS keeps insertion order, so the items follow the blocks: roundel, roundel_half,
		// roundel_orange, and so on.
		TRDBlocks.ROUNDELS.forEach((name, block) -> register(name, new ItemBaseBlock(block)));
	}

	private static class_1792 register(String name, class_1792 item) {
		// Items are a separate registry from blocks, so sharing a name with a block does not
		// clash.
		return class_2378.method_10230(class_7923.field_41178, new class_2960("tardim", name), item);
	}
}
