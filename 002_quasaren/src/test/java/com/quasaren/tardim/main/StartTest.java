/*
 * Starts StandInGame over a temporary run folder and checks what startup and shutdown leave
 * behind, how interiors are placed, and how the item group is filled. Startup writes the id map
 * and interior bounds files, loads the interior schematic and fills the shared dimension and fuel
 * maps. Stopping the launch writes the map file and each loaded record. Shared static state is
 * cleared first, so that the checks reflect this startup alone.
 */
package com.quasaren.tardim.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quasaren.tardim.StandInGame;
import com.quasaren.tardim.common.init.TRDBlocks;
import com.quasaren.tardim.common.init.TRDDimensions;
import com.quasaren.tardim.common.init.TRDItems;
import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimIDMap;
import com.quasaren.tardim.tardim.TardimManager;
import com.quasaren.tardim.util.world.SchematicUtils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest
{
	@TempDir
	Path run;

	@Test
	void startRunsEveryHookAndStopSavesMapAndRecords() throws Exception
	{
		// Clearing these shared statics first means the values asserted below must have come from
		// this startup.
		Tardim.TARDIM_INTERIOR = null;
		TardimManager.DIMENSION_MAP.clear();
		TardimManager.getFuelMap().clear();
		StandInGame game = new StandInGame(run);

		assertTrue(Files.exists(run.resolve("tardim/map.dat")));
		assertTrue(Files.exists(run.resolve("tardim/interior_bounds.json")));
		// Startup loads an interior schematic 17 blocks wide, 6 dimension names and 5 fuel items,
		// with a lava bucket worth 15.
		assertEquals(17, Tardim.TARDIM_INTERIOR.getSchemDimX());
		assertEquals(6, TardimManager.DIMENSION_MAP.size());
		assertEquals("minecraft:the_nether", TardimManager.DIMENSION_MAP.get("The Nether"));
		assertEquals(5, TardimManager.getFuelMap().size());
		assertEquals(15, TardimManager.getFuel(StandInGame.item("lava_bucket")));

		// A record never saved, and the map file gone: stopping writes both.
		int id = TardimIDMap.INSTANCE.register();
		TardimManager.getTardim(id);
		Files.delete(run.resolve("tardim/map.dat"));
		// Stopping rewrites the deleted map file and saves the record fetched above as its id's
		// JSON file.
		game.launch.stop();
		assertEquals("{\"ids\":[0]}", Files.readString(run.resolve("tardim/map.dat")));
		assertTrue(Files.exists(run.resolve("tardim/" + id + ".json")));
	}

	@Test
	void interiorIsBuiltAtTheCellOfItsIdAndWalkingInStandsOnItsFloorBeforeTheDoors() throws Exception
	{
		StandInGame game = new StandInGame(run);
		game.placeTardim(new class_2338(0, 64, 0), 0);
		// Ids are issued in placement order, so the second TARDIM placed gets id 2.
		TardimData second = game.placeTardim(new class_2338(10, 64, 0), 0);
		// Walking onto the shell sends the player into the interior dimension.
		game.walkOnto(new class_2338(10, 64, 0));

		class_3218 tardis = game.world(TRDDimensions.TARDIS);
		class_2338 at = game.player.method_24515();
		assertSame(tardis, game.player.method_37908());
		// The generation queue is already empty, so the interior is fully built by the time these
		// checks run.
		assertTrue(SchematicUtils.GenerationQueue.TARDIS.getList().isEmpty());
		assertEquals(2, second.getId());
		// The player's x and z map back to id 2, so the player arrived in the second TARDIM's own
		// cell.
		assertEquals(2, TardimManager.getIDForXZ(at.method_10263(), at.method_10260()));
		// The player stands on a roundel with air at head position, and the interior door is at
		// at.method_10067().
		assertSame(TRDBlocks.ROUNDELS.get("roundel"), tardis.method_8320(at.method_10074()).method_26204());
		assertTrue(tardis.method_8320(at).method_26215());
		assertSame(TRDBlocks.INTERIOR_DOOR, tardis.method_8320(at.method_10067()).method_26204());
	}

	@Test
	void itemGroupShowsEveryTardimItemOnceWithTheTardimFirst() throws Exception
	{
		new StandInGame(run);
		class_1761 group = class_7923.field_44687.method_10223(new class_2960("tardim", "tardim_items"));
		List<class_1792> registered = new ArrayList<>();
		// Collects every item registered under the tardim namespace, to compare with what the
		// group shows.
		for (class_1792 item : class_7923.field_41178)
			if (class_7923.field_41178.method_10221(item).method_12836().equals("tardim")) registered.add(item);
		List<class_1792> shown = new ArrayList<>();
		for (class_1799 stack : group.getEntries())
			shown.add(stack.method_7909());

		assertEquals("TARDIM", group.getDisplayName().getString());
		assertSame(TRDItems.TARDIM, group.getIcon().method_7909());
		// The TARDIM item comes first. Equal counts and equal sets mean that each registered item
		// is shown exactly once.
		assertSame(TRDItems.TARDIM, shown.get(0));
		assertEquals(registered.size(), shown.size());
		assertEquals(Set.copyOf(registered), Set.copyOf(shown));
	}
}
