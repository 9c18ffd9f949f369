/*
 * Declares the mod's item entries as static RegistryObject fields from Tardim.ITEMS.register, each
 * with a lambda that builds its item only when the supplier is invoked. It also keeps a map from
 * creative tab keys to item lists, filled through addCreativeTab. The first three entries build
 * dedicated item classes from Item.Properties given m_41487_(1). Every later entry wraps the block
 * of the matching TRDBlocks entry in an ItemBaseBlock and passes one or two CreativeModeTabs keys
 * to setTab. Because those lambdas call TRDBlocks get(), the block entries must be resolvable
 * before these item suppliers run.
 */
package com.quasaren.common.init;

import com.quasaren.common.item.ItemBaseBlock;
import com.quasaren.common.item.ItemTardim;
import com.quasaren.common.item.ItemTardimInteriorDoors;
import com.quasaren.common.item.ItemTardimKey;
import com.quasaren.main.Tardim;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

/**
 * All members are static, so loading the class runs every register call below in declaration
 * order; the item objects themselves are only built later, when their suppliers are invoked.
 */
public class TRDItems {

	/**
	 * Maps each tab key to the items added for it, in the order they were added. It is declared
	 * above the registry fields, so static initialization sets it before any of them, and it is
	 * never null when the class is in use.
	 */
	public static Map<ResourceKey<CreativeModeTab>, List<Item>> ITEMS = new HashMap<>();

	/**
	 * Appends the item to the list for the given key and creates an empty ArrayList the first time
	 * a key appears. Any tab key is accepted here. Duplicates are not filtered: adding item A
	 * twice under key K leaves ITEMS.get(K) as [A, A].
	 */
	public static void addCreativeTab(ResourceKey<CreativeModeTab> functionalBlocks, Item item) {
		// Keys are matched through ResourceKey equals and hashCode, so two equal keys share one
		// list.
		if(!ITEMS.containsKey(functionalBlocks)) {
			ITEMS.put(functionalBlocks, new ArrayList<>());
		}

		// After the check above the key is always mapped, so get returns either the list just
		// created or the one made on an earlier call.
		ITEMS.get(functionalBlocks).add(item);
	}

	/**
	 * The lambda only runs when the supplier is invoked, so ItemTardim is built with
	 * TardimRegistry.DEFAULT at that time, not at class load. Unlike the block items below, these
	 * three entries call no setTab.
	 */
	public static final RegistryObject<Item> TARDIM = Tardim.ITEMS.register("tardim", () -> new ItemTardim(TardimRegistry.DEFAULT, new Item.Properties().m_41487_(1)));
	/**
	 * Built the same way as TARDIM, from Properties with m_41487_(1), but without an extra
	 * constructor argument.
	 */
	public static final RegistryObject<Item> TARDIM_DOORS = Tardim.ITEMS.register("tardim_interior_doors", () -> new ItemTardimInteriorDoors(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> TARDIM_KEY = Tardim.ITEMS.register("tardim_key", () -> new ItemTardimKey(new Item.Properties().m_41487_(1)));

	/**
	 * Each block item fetches its block from TRDBlocks inside the lambda, so it relies on that
	 * entry being populated when this supplier runs. The lambda returns whatever setTab returns,
	 * so that result must itself be an Item.
	 */
	public static final RegistryObject<Item> CEILING_LIGHT = Tardim.ITEMS.register("ceiling_light", () -> new ItemBaseBlock((Block) TRDBlocks.CEILING_LIGHT.get()).setTab(CreativeModeTabs.f_256788_));
	/**
	 * The console parts from here down to FUEL_STORAGE use the f_256791_ tab key, except ROTOR,
	 * which uses f_256788_ like CEILING_LIGHT.
	 */
	public static final RegistryObject<Item> FLIGHT_LEVER = Tardim.ITEMS.register("flight_lever", () -> new ItemBaseBlock((Block) TRDBlocks.FLIGHT_LEVER.get()).setTab(CreativeModeTabs.f_256791_));
	public static final RegistryObject<Item> PANEL_ROTATION_SWITCH = Tardim.ITEMS.register("panel_rotation_switch", () -> new ItemBaseBlock((Block) TRDBlocks.PANEL_ROTATION_SWITCH.get()).setTab(CreativeModeTabs.f_256791_));
	public static final RegistryObject<Item> PANEL_DIAL = Tardim.ITEMS.register("panel_dial", () -> new ItemBaseBlock((Block) TRDBlocks.PANEL_DIAL.get()).setTab(CreativeModeTabs.f_256791_));
	public static final RegistryObject<Item> PANEL_BUTTONS = Tardim.ITEMS.register("panel_buttons", () -> new ItemBaseBlock((Block) TRDBlocks.PANEL_BUTTONS.get()).setTab(CreativeModeTabs.f_256791_));
	public static final RegistryObject<Item> PANEL_BUTTONS_BLUE = Tardim.ITEMS.register("panel_buttons_blue", () -> new ItemBaseBlock((Block) TRDBlocks.PANEL_BUTTONS_BLUE.get()).setTab(CreativeModeTabs.f_256791_));
	public static final RegistryObject<Item> PANEL_COMPUTER = Tardim.ITEMS.register("panel_computer", () -> new ItemBaseBlock((Block) TRDBlocks.PANEL_COMPUTER.get()).setTab(CreativeModeTabs.f_256791_));
	/**
	 * The registry name panel_lever and the field PANEL_LEVER wrap TRDBlocks.PANEL_LEVER_VANILLA.
	 * The item and block names differ here, so a rename on either side has to keep this pairing.
	 */
	public static final RegistryObject<Item> PANEL_LEVER = Tardim.ITEMS.register("panel_lever", () -> new ItemBaseBlock((Block) TRDBlocks.PANEL_LEVER_VANILLA.get()).setTab(CreativeModeTabs.f_256791_));
	public static final RegistryObject<Item> PANEL_BUTTON = Tardim.ITEMS.register("panel_button", () -> new ItemBaseBlock((Block) TRDBlocks.PANEL_BUTTON.get()).setTab(CreativeModeTabs.f_256791_));
	public static final RegistryObject<Item> SCANNER = Tardim.ITEMS.register("scanner", () -> new ItemBaseBlock((Block) TRDBlocks.SCANNER.get()).setTab(CreativeModeTabs.f_256791_));
	public static final RegistryObject<Item> ROTOR = Tardim.ITEMS.register("rotor", () -> new ItemBaseBlock((Block) TRDBlocks.ROTOR.get()).setTab(CreativeModeTabs.f_256788_));
	public static final RegistryObject<Item> FUEL_STORAGE = Tardim.ITEMS.register("fuel_storage", () -> new ItemBaseBlock((Block) TRDBlocks.FUEL_STORAGE.get()).setTab(CreativeModeTabs.f_256791_));
	
	/** ROUNDELS **/
	public static final RegistryObject<Item> ROUNDEL = Tardim.ITEMS.register("roundel", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	/**
	 * Roundels come in pairs, a full and a half per colour, with the uncoloured pair first. Every
	 * roundel entry passes two tab keys, f_256788_ and f_256725_, so setTab receives both.
	 */
	public static final RegistryObject<Item> ROUNDEL_HALF = Tardim.ITEMS.register("roundel_half", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_HALF.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	
	/**
	 * Each colour pair follows one pattern: the registry names are roundel_<colour> and
	 * roundel_half_<colour>, read from the TRDBlocks field of the same upper-case name. For
	 * example, roundel_half_orange maps to TRDBlocks.ROUNDEL_HALF_ORANGE.
	 */
	public static final RegistryObject<Item> ROUNDEL_ORANGE = Tardim.ITEMS.register("roundel_orange", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_ORANGE.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	public static final RegistryObject<Item> ROUNDEL_HALF_ORANGE = Tardim.ITEMS.register("roundel_half_orange", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_HALF_ORANGE.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	
	public static final RegistryObject<Item> ROUNDEL_MAGENTA = Tardim.ITEMS.register("roundel_magenta", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_MAGENTA.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	public static final RegistryObject<Item> ROUNDEL_HALF_MAGENTA = Tardim.ITEMS.register("roundel_half_magenta", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_HALF_MAGENTA.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	
	public static final RegistryObject<Item> ROUNDEL_LIGHT_BLUE = Tardim.ITEMS.register("roundel_light_blue", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_LIGHT_BLUE.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	public static final RegistryObject<Item> ROUNDEL_HALF_LIGHT_BLUE = Tardim.ITEMS.register("roundel_half_light_blue", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_HALF_LIGHT_BLUE.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	
	public static final RegistryObject<Item> ROUNDEL_YELLOW = Tardim.ITEMS.register("roundel_yellow", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_YELLOW.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	public static final RegistryObject<Item> ROUNDEL_HALF_YELLOW = Tardim.ITEMS.register("roundel_half_yellow", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_HALF_YELLOW.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	
	public static final RegistryObject<Item> ROUNDEL_LIGHT_GREEN = Tardim.ITEMS.register("roundel_light_green", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_LIGHT_GREEN.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	public static final RegistryObject<Item> ROUNDEL_HALF_LIGHT_GREEN = Tardim.ITEMS.register("roundel_half_light_green", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_HALF_LIGHT_GREEN.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	
	public static final RegistryObject<Item> ROUNDEL_PINK = Tardim.ITEMS.register("roundel_pink", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_PINK.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	public static final RegistryObject<Item> ROUNDEL_HALF_PINK = Tardim.ITEMS.register("roundel_half_pink", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_HALF_PINK.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	
	public static final RegistryObject<Item> ROUNDEL_GREY = Tardim.ITEMS.register("roundel_grey", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_GREY.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	public static final RegistryObject<Item> ROUNDEL_HALF_GREY = Tardim.ITEMS.register("roundel_half_grey", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_HALF_GREY.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	
	public static final RegistryObject<Item> ROUNDEL_LIGHT_GREY = Tardim.ITEMS.register("roundel_light_grey", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_LIGHT_GREY.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	public static final RegistryObject<Item> ROUNDEL_HALF_LIGHT_GREY = Tardim.ITEMS.register("roundel_half_light_grey", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_HALF_LIGHT_GREY.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	
	public static final RegistryObject<Item> ROUNDEL_CYAN = Tardim.ITEMS.register("roundel_cyan", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_CYAN.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	public static final RegistryObject<Item> ROUNDEL_HALF_CYAN = Tardim.ITEMS.register("roundel_half_cyan", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_HALF_CYAN.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	
	public static final RegistryObject<Item> ROUNDEL_PURPLE = Tardim.ITEMS.register("roundel_purple", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_PURPLE.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	public static final RegistryObject<Item> ROUNDEL_HALF_PURPLE = Tardim.ITEMS.register("roundel_half_purple", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_HALF_PURPLE.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	
	public static final RegistryObject<Item> ROUNDEL_BLUE = Tardim.ITEMS.register("roundel_blue", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_BLUE.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	public static final RegistryObject<Item> ROUNDEL_HALF_BLUE = Tardim.ITEMS.register("roundel_half_blue", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_HALF_BLUE.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	
	public static final RegistryObject<Item> ROUNDEL_BROWN = Tardim.ITEMS.register("roundel_brown", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_BROWN.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	public static final RegistryObject<Item> ROUNDEL_HALF_BROWN = Tardim.ITEMS.register("roundel_half_brown", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_HALF_BROWN.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	
	public static final RegistryObject<Item> ROUNDEL_GREEN = Tardim.ITEMS.register("roundel_green", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_GREEN.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	public static final RegistryObject<Item> ROUNDEL_HALF_GREEN = Tardim.ITEMS.register("roundel_half_green", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_HALF_GREEN.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	
	public static final RegistryObject<Item> ROUNDEL_RED = Tardim.ITEMS.register("roundel_red", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_RED.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	public static final RegistryObject<Item> ROUNDEL_HALF_RED = Tardim.ITEMS.register("roundel_half_red", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_HALF_RED.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	
	/**
	 * This is the last of the fifteen coloured pairs. A new colour needs its own two TRDBlocks
	 * fields and both tab keys so that it matches its siblings.
	 */
	public static final RegistryObject<Item> ROUNDEL_BLACK = Tardim.ITEMS.register("roundel_black", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_BLACK.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	public static final RegistryObject<Item> ROUNDEL_HALF_BLACK = Tardim.ITEMS.register("roundel_half_black", () -> new ItemBaseBlock((Block) TRDBlocks.ROUNDEL_HALF_BLACK.get()).setTab(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256725_));
	
}
