/*
 * Checks two things in the TARDIM's fuel storage. A hopper standing on a fuel storage block in the
 * interior dimension feeds its items into the TARDIM's fuel, and the block's FUEL_STATE follows
 * the level. Every TARDIM item that places a block entity provider gets a block entity whose type
 * accepts the placed state.
 */
package com.quasaren.tardim.common.block;

import static com.quasaren.tardim.StandInGame.item;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quasaren.tardim.StandInGame;
import com.quasaren.tardim.common.init.TRDBlocks;
import com.quasaren.tardim.common.init.TRDDimensions;
import com.quasaren.tardim.common.init.TRDItems;
import com.quasaren.tardim.tardim.TardimData;

import java.nio.file.Path;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2614;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The fuel storage fed by a hopper, and the block entities the placed blocks get.
 */
class FuelStorageTest
{
	@TempDir
	Path run;

	@Test
	void aHopperAboveFeedsFuelToItsTardimAndTheStateShowsTheLevel() throws Exception
	{
		StandInGame g = new StandInGame(run);
		TardimData data = g.placeTardim(new class_2338(0, 64, 4), 0);
		class_3218 t = g.world(TRDDimensions.TARDIS);
		class_2338 pos = new class_2338(20, 100, 20);
		t.method_8652(pos, TRDBlocks.FUEL_STORAGE.method_9564(), 3);
		t.method_8652(pos.method_10084(), class_2246.field_10312.method_9564(), 3);
		class_1799 coal = new class_1799(item("coal_block"), 2);
		((class_2614) t.method_8321(pos.method_10084())).method_5447(1, coal);
		data.setFuel(42);
		g.tick(10);
		// After 10 ticks one coal block has been moved in, adding 10 fuel: 42 becomes 52, leaving
		// 1 in the stack.
		assertEquals(52, data.getFuel());
		assertEquals(1, coal.method_7947());
		assertEquals(5, t.method_8320(pos).method_11654(BlockFuelStorage.FUEL_STATE));
		g.tick(1);
		assertEquals(4, t.method_8320(pos).method_11654(BlockFuelStorage.FUEL_STATE));

		// With the fuel at 100 the hopper moves nothing more over 20 ticks.
		data.setFuel(100);
		g.tick(20);
		assertEquals(1, coal.method_7947());
		assertEquals(0, t.method_8320(pos).method_11654(BlockFuelStorage.FUEL_STATE));
	}

	@Test
	void eachPlacedBlockGetsABlockEntityOfATypeThatStandsOnIt() throws Exception
	{
		StandInGame g = new StandInGame(run);
		class_3218 w = g.overworld();
		StandInGame.ground(w, 0, 64, 0, 6);
		// x rises once per checked item; the final check makes sure at least one item was tried.
		int x = -6;
		for (class_1792 item : TRDItems.TARDIM_ITEMS)
		{
			// Only block items whose block implements class_2343 are checked.
			if (!(item instanceof class_1747 block) || !(block.getBlock() instanceof class_2343))
				continue;
			class_2338 pos = new class_2338(x++, 64, 6);
			// Used on the top face of the block below, so the new block lands at pos.
			g.useItemOn(new class_1799(item), pos.method_10074(), class_2350.field_11036);
			class_2586 be = w.method_8321(pos);
			// The block entity's type must accept the state now at that position.
			assertTrue(be.method_11017().method_20526(w.method_8320(pos)), item.toString());
		}
		assertTrue(x > -6);
	}
}
