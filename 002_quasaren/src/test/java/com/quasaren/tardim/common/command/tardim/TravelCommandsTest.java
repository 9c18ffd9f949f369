/*
 * Drives take-off and landing through travel, demat and remat, checking flight state, the shell
 * blocks, the sounds played and the fuel charged. Landing needs two things: the take-off wait must
 * be over, which waitOutTakeOff fakes by ageing the flight start time, and there must be enough
 * fuel, at one unit per 100 blocks. Until landing succeeds, the current location stays at the
 * take-off point, and only the travel target changes.
 */
package com.quasaren.tardim.common.command.tardim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quasaren.tardim.StandInGame;
import com.quasaren.tardim.common.block.BlockTardimFloor;
import com.quasaren.tardim.common.init.TRDSounds;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

class TravelCommandsTest extends CommandTestBase
{
	/**
	 * The shell counts as present when the block at pos is any BlockTardimFloor, whatever the
	 * skin.
	 */
	private boolean shellAt(class_2338 pos)
	{
		return game.overworld().method_8320(pos).method_26204() instanceof BlockTardimFloor;
	}

	private void waitOutTakeOff()
	{
		// Moves the recorded flight start 11 back, so the take-off wait counts as over without
		// ticking the game. Before this, a landing request only replies "still taking off".
		data.setTimeEnteredFlight(data.getTimeEnteredFlight() - 11);
	}

	@Test
	void travelTakesOffThenLandsAtTheTypedPositionAfterTheWaitPayingForTheJourney()
	{
		// Ground is laid at the target, so this landing needs no recalculation.
		StandInGame.ground(game.overworld(), 300, 64, 10, 3);
		// With no coordinates, travel only takes off and removes the shell from AT.
		assertEquals("> TARDIM is taking off", run("travel"));
		assertTrue(data.isInFlight());
		assertFalse(shellAt(AT));
		assertEquals(TRDSounds.TARDIM_TAKEOFF, StandInGame.lastSound(game.overworld()));

		// The typed position is kept even while landing is still refused; the current location stays where it was.
		assertEquals("> TARDIM is still taking off", run("travel 300 64 10"));
		assertEquals(AT, data.getCurrentLocation().getPos());
		waitOutTakeOff();
		assertEquals("> TARDIM is landing", run("travel"));
		assertFalse(data.isInFlight());
		assertEquals(new class_2338(300, 64, 10), data.getCurrentLocation().getPos());
		assertTrue(shellAt(new class_2338(300, 64, 10)));
		// Landing at x 300 from x 10 covers 290 blocks, which costs 2.9 of the full 100.
		assertEquals(100 - 2.9, data.getFuel(), 1e-9);
		assertEquals(TRDSounds.TARDIM_LANDING, StandInGame.lastSound(game.overworld()));
	}

	@Test
	void travelTakesDimensionsByMappedNameOrRawIdAndRefusesOthers()
	{
		// A bad coordinate makes travel fall back to the current location with a warning, and it
		// still takes off.
		assertEquals("> Invalid coordinates, defaulting to current > TARDIM is taking off", run("travel a 64 0"));
		// While still taking off, each travel line updates the target dimension and reports the
		// wait.
		assertEquals("> TARDIM is still taking off", run("travel 0 64 0 the nether"));
		assertEquals(class_1937.field_25180, data.getTravelLocation().getLevel());
		assertEquals("> TARDIM is still taking off", run("travel 0 64 0 minecraft:the_end"));
		assertEquals(class_1937.field_25181, data.getTravelLocation().getLevel());
		// An invalid dimension keeps the travel target's dimension, which is the end set just
		// before, not the overworld of the current location.
		assertEquals("> Invalid dimension, defaulting to current > TARDIM is still taking off", run("travel 0 64 0 minecraft:nowhere"));
		assertEquals("> Invalid dimension, defaulting to current > TARDIM is still taking off", run("travel 0 64 0 Not An Id"));
		assertEquals(class_1937.field_25181, data.getTravelLocation().getLevel());
	}

	@Test
	void dematTakesOffOnceAndRematWaitsThenLands()
	{
		// remat is refused while landed, and demat is refused while already in flight.
		assertEquals("> TARDIM has already landed", run("remat"));
		assertEquals("> TARDIM is taking off", run("demat"));
		assertTrue(data.isInFlight());
		assertFalse(shellAt(AT));
		assertEquals(TRDSounds.TARDIM_TAKEOFF, StandInGame.lastSound(game.overworld()));
		assertEquals("> TARDIM is already in flight", run("demat"));
		assertEquals("> TARDIM is still taking off", run("remat"));

		// With no travel location set, remat lands back where it took off.
		data.setTravelLocation(null);
		waitOutTakeOff();
		assertEquals("> TARDIM is landing", run("remat"));
		assertFalse(data.isInFlight());
		assertTrue(shellAt(AT));
		assertEquals(TRDSounds.TARDIM_LANDING, StandInGame.lastSound(game.overworld()));
	}

	@Test
	void landingIsRefusedWithoutEnoughFuel()
	{
		// 5 fuel against 990 blocks, which cost 9.9, is too little. Both landing commands refuse,
		// the TARDIM stays in flight and no fuel is taken.
		data.setFuel(5);
		run("set-position 1000 64 10");
		run("demat");
		waitOutTakeOff();
		assertEquals("> Not enough fuel for journey", run("remat"));
		assertEquals("> Not enough fuel for journey", run("travel"));
		assertTrue(data.isInFlight());
		assertEquals(5, data.getFuel());
	}

	@Test
	void landingMovesOffASpotWithNothingToStandOn()
	{
		class_3218 world = game.overworld();
		StandInGame.ground(world, 500, 64, 10, 12);
		// Clearing the block under the typed spot forces the landing search to choose another
		// position.
		world.method_8652(new class_2338(500, 63, 10), StandInGame.block("minecraft:air"), 3);
		run("set-position 500 64 10");
		run("demat");
		waitOutTakeOff();
		assertEquals("> Landing recalculated due to obstruction > TARDIM is landing", run("remat"));
		class_2338 landed = data.getCurrentLocation().getPos();
		assertNotEquals(new class_2338(500, 64, 10), landed);
		// The chosen spot differs from the typed one and passes method_16361 for the block at
		// landed.method_10074(), and the shell is built there.
		assertTrue(class_2248.method_16361(world, landed.method_10074()));
		assertTrue(shellAt(landed));

		// Below y 1, the search still finds the block under the typed position.
		StandInGame.ground(world, 600, -20, 10, 1);
		// travel with coordinates while landed takes off and sets the target in one step, so only
		// the wait is left before landing.
		run("travel 600 -20 10");
		waitOutTakeOff();
		assertEquals("> TARDIM is landing", run("travel"));
		assertEquals(new class_2338(600, -20, 10), data.getCurrentLocation().getPos());
	}
}
