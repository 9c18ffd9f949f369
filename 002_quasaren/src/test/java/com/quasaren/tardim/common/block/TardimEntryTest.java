/*
 * Follows entities into a TARDIM through its floor and back out through interior doors. It also
 * covers a shell removing itself when its record says the TARDIM is elsewhere, and both halves of
 * an interior door going when either half is broken or blown up. Each test builds its own
 * StandInGame in the temporary directory, places a TARDIM at (0, 64, 4) where it needs one, and
 * checks positions, facings and block states after a few ticks.
 */
package com.quasaren.tardim.common.block;

import static com.quasaren.tardim.StandInGame.at;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quasaren.tardim.StandInGame;
import com.quasaren.tardim.common.init.TRDBlocks;
import com.quasaren.tardim.common.init.TRDDimensions;
import com.quasaren.tardim.common.init.TRDItems;
import com.quasaren.tardim.tardim.TardimData;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2756;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Walking into a TARDIM through its floor, and out through its interior doors.
 */
class TardimEntryTest
{
	/**
	 * A minimal living entity, so a non-player can be sent through the floor.
	 */
	static class Mob extends class_1309
	{
		Mob(class_1299<Mob> type, class_1937 world)
		{
			super(type, world);
		}
	}

	/**
	 * Registered once for the class under the id t4:mob.
	 */
	static final class_1299<Mob> MOB = class_2378.method_10230(class_7923.field_41177, new class_2960("t4", "mob"), new class_1299<>(Mob::new));

	@TempDir
	Path run;

	static boolean open(class_3218 w, class_2338 lower)
	{
		// A door counts as open only when both its lower and upper halves report OPEN.
		return w.method_8320(lower).method_11654(BlockTardimInteriorDoors.OPEN) && w.method_8320(lower.method_10084()).method_11654(BlockTardimInteriorDoors.OPEN);
	}

	@Test
	void walkingOntoTheFloorTakesPlayersAndMobsInsideBehindAClosedDoor() throws Exception
	{
		StandInGame g = new StandInGame(run);
		class_3218 w = g.overworld();
		g.placeTardim(at(0, 64, 4), 0);
		// The front door is opened first, so the test shows entry still closes it behind the
		// player.
		g.useBlock(at(0, 64, 3), class_2350.field_11043);
		g.walkOnto(at(0, 64, 4));
		assertSame(g.world(TRDDimensions.TARDIS), g.player.method_37908());
		// The player lands at the interior door spot, yaw 270.
		assertEquals("(121.5, 126.0, 128.5)", g.player.method_19538().toString());
		assertEquals(270F, g.player.method_36454());
		assertFalse(w.method_8320(at(0, 65, 3)).method_11654(BlockTardimDoors.OPEN));

		Mob mob = MOB.create(w);
		w.method_8649(mob);
		// The mob stands on the floor's centre with pitch 30; it is removed from the overworld and
		// a copy appears inside with that pitch.
		mob.method_5641(0.5, 64, 4.5, 0, 30);
		g.tick(6);
		assertTrue(mob.isRemoved());
		Mob inside = (Mob) g.world(TRDDimensions.TARDIS).entities.stream().filter(e -> e instanceof Mob).findFirst().get();
		assertEquals("(121.5, 126.0, 128.5)", inside.method_19538().toString());
		assertEquals(30F, inside.method_36455());
	}

	@Test
	void aShellWhoseTardimIsElsewhereIsRemoved() throws Exception
	{
		StandInGame g = new StandInGame(run);
		class_3218 w = g.overworld();
		TardimData data = g.placeTardim(at(0, 64, 4), 0);
		// The record now places the TARDIM at (30, 64, 30), so the shell at (0, 64, 4) no longer
		// matches it.
		data.setCurrentLocation(new TardimData.Location(at(30, 64, 30), class_1937.field_25179));
		// Up to 60 ticks with 50 ms pauses, because the removal may need real time as well as
		// ticks; the loop stops once the floor is air.
		for (int i = 0; i < 60 && !w.method_8320(at(0, 64, 4)).method_26215(); i++)
		{
			g.tick(1);
			Thread.sleep(50);
		}
		// Floor, roof and front door block are all gone.
		assertTrue(w.method_8320(at(0, 64, 4)).method_26215());
		assertTrue(w.method_8320(at(0, 66, 4)).method_26215());
		assertTrue(w.method_8320(at(0, 65, 3)).method_26215());
	}

	@Test
	void interiorDoorsOpenRefuseInFlightOrLockedAndLetThePlayerOut() throws Exception
	{
		StandInGame g = new StandInGame(run);
		TardimData data = g.placeTardim(at(0, 64, 4), 0);
		class_3218 t = g.world(TRDDimensions.TARDIS);
		StandInGame.ground(t, 20, 100, 20, 1);
		// The player is moved into the interior before placing the doors there.
		g.player.method_14251(t, 20.5, 100, 22.5, 0, 0);
		g.useItemOn(new class_1799(TRDItems.TARDIM_DOORS), at(20, 99, 20), class_2350.field_11036);
		class_2338 door = at(20, 100, 20);
		assertEquals(class_2756.field_12609, t.method_8320(door.method_10084()).method_11654(BlockTardimInteriorDoors.HALF));
		// Placing both halves uses up the single item in hand.
		assertEquals(0, g.player.method_5998(class_1268.field_5808).method_7947());
		g.useBlock(door, class_2350.field_11043);
		assertTrue(open(t, door));

		// In flight a use can still close the open door, but it reports the flight and the door
		// will not open again.
		data.setInFlight(true);
		g.useBlock(door.method_10084(), class_2350.field_11043);
		assertEquals("TARDIM is currently in flight", g.lastMessage());
		assertFalse(open(t, door));
		g.useBlock(door, class_2350.field_11043);
		assertFalse(open(t, door));
		data.setInFlight(false);
		// Out of flight this use opens the door again; once locked, the next use closes it with
		// the locked message.
		g.useBlock(door, class_2350.field_11043);
		data.setLocked(true);
		g.useBlock(door, class_2350.field_11043);
		assertEquals("TARDIM doors are locked", g.lastMessage());
		assertFalse(open(t, door));
		data.setLocked(false);

		// Standing in the interior doorway for six ticks takes the player out to the exterior door
		// block, facing yaw 180.
		g.player.moveTo(20.5, 100, 20.5);
		g.tick(6);
		assertSame(g.overworld(), g.player.method_37908());
		assertEquals("(0.5, 64.0, 3.5)", g.player.method_19538().toString());
		assertEquals(180F, g.player.method_36454());
	}

	@Test
	void breakingOrBlowingUpOneHalfRemovesTheOtherOnly() throws Exception
	{
		StandInGame g = new StandInGame(run);
		class_3218 w = g.overworld();
		StandInGame.ground(w, 5, 64, 5, 0);
		for (int y : new int[] {65, 64})
		{
			g.useItemOn(new class_1799(TRDItems.TARDIM_DOORS), at(5, 63, 5), class_2350.field_11036);
			assertTrue(g.player.breakBlock(at(5, y, 5)));
			assertTrue(w.method_8320(at(5, 64, 5)).method_26215() && w.method_8320(at(5, 65, 5)).method_26215());
		}

		// A second door stands on the first: each explosion takes its own door's other half.
		for (int y : new int[] {65, 64})
		{
			g.useItemOn(new class_1799(TRDItems.TARDIM_DOORS), at(5, 63, 5), class_2350.field_11036);
			// A second door is built on the first, lower half at y 66 and upper half at y 67.
			w.method_8652(at(5, 66, 5), TRDBlocks.INTERIOR_DOOR.method_9564(), 3);
			w.method_8652(at(5, 67, 5), TRDBlocks.INTERIOR_DOOR.method_9564().method_11657(BlockTardimInteriorDoors.HALF, class_2756.field_12609), 3);
			new class_1927(w).destroy(List.of(at(5, y, 5)));
			assertTrue(w.method_8320(at(5, 64, 5)).method_26215() && w.method_8320(at(5, 65, 5)).method_26215());
			// The explosion leaves the second door's lower half standing.
			assertSame(TRDBlocks.INTERIOR_DOOR, w.method_8320(at(5, 66, 5)).method_26204());
		}
	}
}
