/*
 * Types the schematic commands in a StandInGame: it builds two blocks, one of them holding a block
 * entity with tardimID 7, selects their 2x2x2 box, saves, reloads and pastes it elsewhere, then
 * compares every block and that field with the source. Loading with no name must fail.
 */
package com.quasaren.tardim.util.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quasaren.tardim.StandInGame;
import com.quasaren.tardim.common.block.BlockTardimFloor;
import com.quasaren.tardim.common.command.CommandSchemData;
import com.quasaren.tardim.common.init.TRDBlocks;
import com.quasaren.tardim.tileentity.TileEntityTardim;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SchematicTest
{
	@TempDir
	Path run;

	@Test
	void typedCommandsSaveLoadAndPasteABuildWithItsBlockEntityData() throws Exception
	{
		// Commands resolve mods/ against the working directory: no file or schematic left from an earlier run.
		Files.deleteIfExists(Path.of("mods/TARDIM/Schematics/t6.schm"));
		// The static field outlives each test; clearing it keeps another test's schematic out of
		// this one.
		CommandSchemData.SCHEMATIC = null;
		StandInGame game = new StandInGame(run);
		class_3218 world = game.overworld();
		class_2338 from = new class_2338(100, 70, 100);
		class_2338 to = new class_2338(200, 60, 200);
		world.method_8652(from, StandInGame.block("minecraft:stone"), 3);
		world.method_8652(from.method_10069(1, 1, 0), TRDBlocks.FLOOR.method_9564().method_11657(BlockTardimFloor.BUILT_FACING, class_2350.field_11034), 3);
		((TileEntityTardim) world.method_8321(from.method_10069(1, 1, 0))).tardimID = 7;

		// The corners are given high then low, yet the checks below expect the whole box from 100
		// to 101 on each axis.
		game.player.moveTo(101, 71, 101);
		game.launch.command("dm-pos1");
		game.player.moveTo(100, 70, 100);
		game.launch.command("dm-pos2");
		game.launch.command("dm-schem-save t6");
		game.launch.command("dm-schem-load t6");
		// The paste is expected with its low corner where the player stands, which is the position
		// held in to.
		game.player.moveTo(200, 60, 200);
		game.launch.command("dm-paste");
		game.tick(1);

		for (int x = 0; x < 2; x++)
			for (int y = 0; y < 2; y++)
				for (int z = 0; z < 2; z++)
					assertEquals(world.method_8320(from.method_10069(x, y, z)), world.method_8320(to.method_10069(x, y, z)));
		assertEquals(7, ((TileEntityTardim) world.method_8321(to.method_10069(1, 1, 0))).tardimID);

		// With no name the dispatcher ends on the bare dm-schem-load node, and the UNKNOWN_COMMAND
		// text is expected because that node has no command of its own.
		game.launch.command("dm-schem-load");
		assertTrue(game.lastMessage().startsWith("Unknown or incomplete command"), game.lastMessage());
	}
}
