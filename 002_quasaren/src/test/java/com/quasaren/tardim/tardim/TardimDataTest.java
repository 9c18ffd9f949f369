/*
 * Covers TardimData on its own: saving and reloading a record across a restart, limits on fuel and
 * journey cost, and the permission rules. A restart is a stopped server followed by a new
 * StandInGame over the same run folder, so the record must come back from disk. The journey
 * figures pin down the cost rule: one unit per 100 blocks of straight-line distance, plus 10 for a
 * change of dimension, capped at 100.
 */
package com.quasaren.tardim.tardim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quasaren.tardim.StandInGame;

import java.nio.file.Path;

import net.fabricmc.fabric.api.entity.FakePlayer;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TardimDataTest
{
	@TempDir
	Path run;

	@Test
	void savedRecordLoadsBackAfterRestart() throws Exception
	{
		StandInGame game = new StandInGame(run);
		// The angle 270 is stored as facing class_2350.field_11034, which the later check reads
		// back.
		TardimData data = game.placeTardim(new class_2338(0, 64, 0), 270);
		class_3222 companion = game.server.method_3760().join("Companion");
		data.addCompanion(companion);
		// The travel target copies the current location, facing included, before the dimension and
		// position change, which is why it also faces field_11034.
		data.setTravelLocation(new TardimData.Location(data.getCurrentLocation()).setLocation(class_1937.field_25180).setPosition(5, 70, -9));
		// A negative amount takes fuel away, so 100 minus 37.5 comes back as 62.5.
		data.addFuel(-37.5);
		data.setLocked(true);
		data.setInFlight(true);
		data.setIdentifier(new class_2960("tardim", "tardim_type_63"));
		game.server.stop();

		game = new StandInGame(run);
		TardimData back = TardimManager.getTardim(data.getId());
		// A different instance shows that the record was read from the saved file, not reused from
		// memory.
		assertNotSame(data, back);
		assertEquals(game.player.method_5667(), back.getOwner());
		assertEquals("Player", back.getOwnerName());
		assertTrue(back.hasPermission(companion));
		assertEquals(new class_2338(0, 64, 0), back.getCurrentLocation().getPos());
		assertEquals(class_1937.field_25179, back.getCurrentLocation().getLevel());
		assertEquals(class_2350.field_11034, back.getCurrentLocation().getFacing());
		assertEquals(class_2350.field_11034, back.getTravelLocation().getFacing());
		assertEquals(new class_2338(5, 70, -9), back.getTravelLocation().getPos());
		assertEquals(class_1937.field_25180, back.getTravelLocation().getLevel());
		assertEquals(62.5, back.getFuel());
		assertTrue(back.isLocked());
		assertTrue(back.isInFlight());
		assertEquals(new class_2960("tardim", "tardim_type_63"), back.getTardimID());
	}

	@Test
	void fuelStaysWithinBoundsAndJourneysCostDistanceAndLevelChange() throws Exception
	{
		StandInGame game = new StandInGame(run);
		TardimData data = new TardimData(1);
		// Fuel is kept between 0 and 100: 70 plus 50 stops at 100, and 5 minus 10 stops at 0.
		data.addFuel(-30);
		assertEquals(70, data.getFuel());
		data.addFuel(50);
		assertEquals(100, data.getFuel());
		data.setFuel(5);
		data.addFuel(-10);
		assertEquals(0, data.getFuel());

		class_2338 from = new class_2338(0, 64, 0);
		// 300 by 400 blocks is a distance of 500, which costs 5.
		assertEquals(5, data.calculateFuelForJourney(game.overworld(), game.overworld(), from, new class_2338(300, 64, 400)));
		// 250 blocks cost 2.5, and the move into the nether adds 10, which gives 12.5.
		assertEquals(12.5, data.calculateFuelForJourney(game.overworld(), game.world(class_1937.field_25180), from, new class_2338(0, 64, 250)));
		// 20000 blocks would cost 200, but the cost is capped at 100.
		assertEquals(100, data.calculateFuelForJourney(game.overworld(), game.overworld(), from, new class_2338(20000, 64, 0)));
	}

	@Test
	void ownerCompanionsAndFakePlayersMayUseItStrangersNot() throws Exception
	{
		StandInGame game = new StandInGame(run);
		TardimData data = game.placeTardim(new class_2338(0, 64, 0), 0);
		class_3222 companion = game.server.method_3760().join("Companion");
		data.addCompanion(companion);
		// Adding the same companion twice does no harm, and one remove later is enough to take its
		// permission away.
		data.addCompanion(companion);
		assertTrue(data.hasPermission(game.player));
		assertTrue(data.hasPermission(companion));
		assertFalse(data.isOwner(companion));
		assertFalse(data.hasPermission(game.server.method_3760().join("Stranger")));
		// A FakePlayer passes the permission check without being owner or companion.
		assertTrue(data.hasPermission(FakePlayer.get(game.overworld())));
		data.removeCompanion(companion);
		assertFalse(data.hasPermission(companion));
	}
}
