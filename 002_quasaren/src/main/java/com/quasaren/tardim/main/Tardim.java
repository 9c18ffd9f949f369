/*
 * Entry point of the mod: it initialises the mod's blocks, items, sounds and tiles, then builds
 * and registers the item group and sets up packets, commands and events. It also hooks server
 * start, world load and world unload to load and save TARDIM state. Server start clears the
 * TardimManager cache and loads the id map. Loading the TRDDimensions.TARDIS world loads interior
 * bounds, and each world unload writes the id map and every cached TardimData. The static builder
 * fields are assigned only at the end of onInitialize. isPosValid, getCenter and isDamaged are
 * position checks; ItemTardim and ItemTardimKey call isPosValid.
 */
package com.quasaren.tardim.main;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quasaren.tardim.common.block.BlockTardimDoors;
import com.quasaren.tardim.common.block.BlockTardimFloor;
import com.quasaren.tardim.common.block.BlockTardimRoof;
import com.quasaren.tardim.common.block.ITardimPart;
import com.quasaren.tardim.common.command.CommandPos1;
import com.quasaren.tardim.common.command.CommandPos2;
import com.quasaren.tardim.common.command.CommandSchemLoad;
import com.quasaren.tardim.common.command.CommandSchemPaste;
import com.quasaren.tardim.common.command.CommandSchemSave;
import com.quasaren.tardim.common.data.DimensionMapReloadListener;
import com.quasaren.tardim.common.data.FuelMapReloadListener;
import com.quasaren.tardim.common.event.BlockBreak;
import com.quasaren.tardim.common.event.BuildEventHandler;
import com.quasaren.tardim.common.init.CommandManager;
import com.quasaren.tardim.common.init.TRDBlocks;
import com.quasaren.tardim.common.init.TRDDimensions;
import com.quasaren.tardim.common.init.TRDItems;
import com.quasaren.tardim.common.init.TRDSounds;
import com.quasaren.tardim.common.init.TRDTiles;
import com.quasaren.tardim.common.init.TardimRegistry;
import com.quasaren.tardim.network.packets.server.ServerPackets;
import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimIDMap;
import com.quasaren.tardim.tardim.TardimManager;
import com.quasaren.tardim.tardim.TardimSaveHandler;
import com.quasaren.tardim.util.world.Schematic;
import com.quasaren.tardim.util.world.SchematicUtils;

import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Tardim implements ModInitializer 
{
	/**
	 * Assigned in onInitialize: DEFAULT_TARDIM uses TardimRegistry.DEFAULT as its id, the others
	 * ids such as tardim:tardim_type_63.
	 */
	public static TardimRegistry.TardimBuilder DEFAULT_TARDIM;
	public static TardimRegistry.TardimBuilder TARDIM_TYPE_B;
	public static TardimRegistry.TardimBuilder TARDIM_TYPE_TT;
	public static TardimRegistry.TardimBuilder TARDIM_TYPE_63;
	public static TardimRegistry.TardimBuilder TARDIM_TYPE_67;
	public static TardimRegistry.TardimBuilder TARDIM_TYPE_70;
	public static TardimRegistry.TardimBuilder TARDIM_TYPE_76;
	public static TardimRegistry.TardimBuilder TARDIM_TYPE_80;
	public static TardimRegistry.TardimBuilder TARDIM_TYPE_96;
	public static TardimRegistry.TardimBuilder TARDIM_TYPE_2K05;
	public static TardimRegistry.TardimBuilder TARDIM_TYPE_2K10;
	public static TardimRegistry.TardimBuilder TARDIM_TYPE_2K17;
	public static TardimRegistry.TardimBuilder TARDIM_TYPE_2K18;

	public static class_5819 RANDOM = class_5819.method_43047();
	public static String VERSION = "1.2.2";
	public static Tardim INSTANCE;
	public static final Logger LOGGER = LogManager.getLogger();
	public static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	public static final String MODID = "tardim";
	/**
	 * Loaded from the internal "interior" schematic on each server start, so it is null before the
	 * first one.
	 */
	public static Schematic TARDIM_INTERIOR;
	public static class_1761 ITEM_GROUP_TARDIM;

	public Tardim()
	{
		// INSTANCE is assigned before the config loads, and onInitialize later reads
		// Config.INSTANCE for fallback interior bounds.
		INSTANCE = this;
		Config.load();
	}

	/**
	 * Runs both listeners once against the given manager straight away, then registers them with
	 * ResourceManagerHelper for class_3264.field_14190 so later reloads run them again.
	 */
	public static void initReloads(class_3300 manager)
	{
		DimensionMapReloadListener dMap = new DimensionMapReloadListener();
		FuelMapReloadListener fMap = new FuelMapReloadListener();

		dMap.method_14491(manager);
		fMap.method_14491(manager);

		ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(dMap);
		ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(fMap);
	}

	@Override
	public void onInitialize()
	{
		// Blocks are initialised before items, and the item group built next lists
		// TRDItems.TARDIM_ITEMS, which each ItemBaseBlock constructor adds to.
		TRDBlocks.init();
		TRDItems.init();
		TRDSounds.init();
		TRDTiles.init();
		ITEM_GROUP_TARDIM = FabricItemGroup.builder()
				.method_47321(class_2561.method_43470("TARDIM"))
				.method_47320(() -> new class_1799(TRDItems.TARDIM)).method_47317((displayContext, entries) ->
				{
					// The list is read each time this callback runs, not when the group is built.
					for (class_1792 item : TRDItems.TARDIM_ITEMS)
					{
						entries.method_45421(item);
					}
				}).method_47324();

		class_2378.method_10230(class_7923.field_44687, new class_2960("tardim", "tardim_items"), ITEM_GROUP_TARDIM);

		ServerPackets.init();
		CommandManager.init();
		BuildEventHandler.init();
		PlayerBlockBreakEvents.BEFORE.register(new BlockBreak());
		// Each server start resets shared state: the SERVER reference that the unload hook checks,
		// the TardimData cache and the id map. An id-map failure is printed, and start-up carries
		// on.
		ServerLifecycleEvents.SERVER_STARTING.register((MinecraftServer server) -> {
			TardimSaveHandler.SERVER = server;
			TardimManager.getCache().clear();
			try
			{
				TardimIDMap.load(server);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			TARDIM_INTERIOR = SchematicUtils.loadSchematic("interior", SchematicUtils.FileLocation.INTERNAL);
			// The five schematic commands are registered on the dispatcher from
			// server.method_3734().method_9235() at each server start.
			CommandPos1.register(server.method_3734().method_9235());
			CommandPos2.register(server.method_3734().method_9235());
			CommandSchemLoad.register(server.method_3734().method_9235());
			CommandSchemPaste.register(server.method_3734().method_9235());
			CommandSchemSave.register(server.method_3734().method_9235());
		});
		ServerWorldEvents.LOAD.register((MinecraftServer server, class_3218 world) -> {
			if (world instanceof class_3218)
			{
				// Only the world whose method_27983() is TRDDimensions.TARDIS loads interior
				// bounds; on any exception TardimManager.INTERIOR_BOUNDS falls back to the
				// config's bounds.
				if (world.method_27983() == TRDDimensions.TARDIS)
				{
					try
					{
						TardimSaveHandler.loadInteriorBounds(world.method_8503());
					}
					catch (Exception e)
					{
						e.printStackTrace();
						TardimManager.INTERIOR_BOUNDS = Config.INSTANCE.getInteriorBounds();
					}
				}
			}
		});

		// Runs for every world that unloads, so with several worlds the id map and cache are
		// written several times. All saves sit in one try, so an exception from one save skips the
		// rest.
		ServerWorldEvents.UNLOAD.register((MinecraftServer server, class_3218 world) -> {
			try
			{
				// Nothing is saved before a server has started, since SERVER is set in the
				// starting hook above.
				if (TardimSaveHandler.SERVER == null) return;
				TardimIDMap.save(TardimSaveHandler.SERVER);

				Map<Integer, TardimData> data = TardimManager.getCache();

				for (Map.Entry<Integer, TardimData> entry : data.entrySet())
				{
					entry.getValue().save();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		});
		
		DEFAULT_TARDIM = new TardimRegistry.TardimBuilder(TardimRegistry.DEFAULT, "TARDIM", TRDBlocks.ROOF, TRDBlocks.DOOR, TRDBlocks.FLOOR);
		TARDIM_TYPE_63 = new TardimRegistry.TardimBuilder(new class_2960("tardim", "tardim_type_63"), "TARDIM Type 63", TRDBlocks.ROOF_63, TRDBlocks.DOOR_63, TRDBlocks.FLOOR_63);
		TARDIM_TYPE_67 = new TardimRegistry.TardimBuilder(new class_2960("tardim", "tardim_type_67"), "TARDIM Type 67", TRDBlocks.ROOF_67, TRDBlocks.DOOR_67, TRDBlocks.FLOOR_67);
		TARDIM_TYPE_70 = new TardimRegistry.TardimBuilder(new class_2960("tardim", "tardim_type_70"), "TARDIM Type 70", TRDBlocks.ROOF_70, TRDBlocks.DOOR_70, TRDBlocks.FLOOR_70);
		TARDIM_TYPE_76 = new TardimRegistry.TardimBuilder(new class_2960("tardim", "tardim_type_76"), "TARDIM Type 76", TRDBlocks.ROOF_76, TRDBlocks.DOOR_76, TRDBlocks.FLOOR_76);
		TARDIM_TYPE_80 = new TardimRegistry.TardimBuilder(new class_2960("tardim", "tardim_type_80"), "TARDIM Type 80", TRDBlocks.ROOF_80, TRDBlocks.DOOR_80, TRDBlocks.FLOOR_80);
		TARDIM_TYPE_96 = new TardimRegistry.TardimBuilder(new class_2960("tardim", "tardim_type_96"), "TARDIM Type 96", TRDBlocks.ROOF_96, TRDBlocks.DOOR_96, TRDBlocks.FLOOR_96);
		TARDIM_TYPE_2K05 = new TardimRegistry.TardimBuilder(new class_2960("tardim", "tardim_type_2k05"), "TARDIM Type 2K05", TRDBlocks.ROOF_2K05, TRDBlocks.DOOR_2K05, TRDBlocks.FLOOR_2K05);
		TARDIM_TYPE_2K10 = new TardimRegistry.TardimBuilder(new class_2960("tardim", "tardim_type_2k10"), "TARDIM Type 2K10", TRDBlocks.ROOF_2K10, TRDBlocks.DOOR_2K10, TRDBlocks.FLOOR_2K10);
		TARDIM_TYPE_2K17 = new TardimRegistry.TardimBuilder(new class_2960("tardim", "tardim_type_2k17"), "TARDIM Type 2K17", TRDBlocks.ROOF_2K17, TRDBlocks.DOOR_2K17, TRDBlocks.FLOOR_2K17);
		TARDIM_TYPE_2K18 = new TardimRegistry.TardimBuilder(new class_2960("tardim", "tardim_type_2k18"), "TARDIM Type 2K18", TRDBlocks.ROOF_2K18, TRDBlocks.DOOR_2K18, TRDBlocks.FLOOR_2K18);
		TARDIM_TYPE_TT = new TardimRegistry.TardimBuilder(new class_2960("tardim", "tardim_tt"), "TARDIM TT Capsule", TRDBlocks.ROOF_TT, TRDBlocks.DOOR_TT, TRDBlocks.FLOOR_TT);
	}

	/**
	 * True only when all eleven positions pass validPos: pos, pos.method_10084() and its
	 * method_10084(), and each neighbour from method_10095, method_10072, method_10078 and
	 * method_10067, each with its own method_10084().
	 */
	public static boolean isPosValid(class_1937 level, class_2338 pos)
	{

		return validPos(level, pos) &&
		validPos(level, pos.method_10084()) &&
				validPos(level, pos.method_10084().method_10084()) &&
				validPos(level, pos.method_10095()) &&
				validPos(level, pos.method_10095().method_10084()) &&
				validPos(level, pos.method_10072()) &&
				validPos(level, pos.method_10072().method_10084()) &&
				validPos(level, pos.method_10078()) &&
				validPos(level, pos.method_10078().method_10084()) &&
				validPos(level, pos.method_10067()) &&
				validPos(level, pos.method_10067().method_10084());
	}

	/**
	 * A position fails only when its state has method_45474() false, its block is not field_10477
	 * and method_26215() is false. If method_45474() is true or the block is field_10477, it
	 * passes without the method_26215 check.
	 */
	private static boolean validPos(class_1937 l, class_2338 pos)
	{
		class_2680 blockstate = l.method_8320(pos);
		if (!blockstate.method_45474() && blockstate.method_26204() != class_2246.field_10477)
		{
			if (blockstate.method_26215())
			{
				return true;
			}
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * Returns null when the block is not an ITardimPart, or is one but none of the three handled
	 * kinds. A door's center is one step along its FACING, moved by (0, -1, 0) when HALF is
	 * field_12609. A roof's center is two method_10074 steps from it, and a floor is its own
	 * center.
	 */
	public class_2338 getCenter(class_1937 level, class_2338 pos)
	{
		class_2338 centerPos = null;

		class_2680 state = level.method_8320(pos);
		if (state.method_26204() instanceof ITardimPart)
		{
			if (state.method_26204() instanceof BlockTardimDoors)
			{
				boolean upper = state.method_11654(BlockTardimDoors.HALF) == class_2756.field_12609;
				class_2350 dir = state.method_11654(BlockTardimDoors.FACING);
				centerPos = pos.method_10093(dir).method_10069(0, upper ? -1 : 0, 0);
			}
			else if (state.method_26204() instanceof BlockTardimRoof)
			{
				centerPos = pos.method_10074().method_10074();
			}
			else if (state.method_26204() instanceof BlockTardimFloor)
			{
				centerPos = pos;
			}
		}

		return centerPos;
	}

	/**
	 * Reports damage when getCenter finds no center. Otherwise it reports damage unless all ten
	 * checks hold: door blocks at the four neighbours of the center and of its method_10084(), a
	 * roof at centerPos.method_10084().method_10084(), and a floor at the center.
	 */
	public boolean isDamaged(class_1937 level, class_2338 pos)
	{
		class_2338 centerPos = getCenter(level, pos);

		if(centerPos == null) return true;

		boolean doorsIntact =
				level.method_8320(centerPos.method_10095()).method_26204() instanceof BlockTardimDoors &&
						level.method_8320(centerPos.method_10072()).method_26204()  instanceof BlockTardimDoors &&
						level.method_8320(centerPos.method_10067()).method_26204()  instanceof BlockTardimDoors &&
						level.method_8320(centerPos.method_10078()).method_26204()  instanceof BlockTardimDoors &&
						level.method_8320(centerPos.method_10084().method_10095()).method_26204()  instanceof BlockTardimDoors &&
						level.method_8320(centerPos.method_10084().method_10072()).method_26204()  instanceof BlockTardimDoors &&
						level.method_8320(centerPos.method_10084().method_10067()).method_26204()  instanceof BlockTardimDoors &&
						level.method_8320(centerPos.method_10084().method_10078()).method_26204()  instanceof BlockTardimDoors;
		boolean roofIntact = level.method_8320(centerPos.method_10084().method_10084()).method_26204()  instanceof BlockTardimRoof;
		boolean floorIntact = level.method_8320(centerPos).method_26204()  instanceof BlockTardimFloor;

		// For example, a shell with one door block replaced gives doorsIntact false, so the method
		// returns true.
		if (doorsIntact && roofIntact && floorIntact){
			return false;
		}
		
		return true;
	}

}
