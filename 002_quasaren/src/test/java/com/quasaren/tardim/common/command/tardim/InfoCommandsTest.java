/*
 * Exercises the read-only information commands and change-skin through run, comparing full reply
 * strings that join their parts with " > ". Fuel figures follow the journey cost that
 * TardimDataTest pins down: one unit per 100 blocks, plus 10 when the dimension changes. The help
 * and list-skins replies are checked against the live command map and skin registry, so adding a
 * command or skin needs no edit here.
 */
package com.quasaren.tardim.common.command.tardim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quasaren.tardim.common.init.CommandManager;
import com.quasaren.tardim.common.init.TRDBlocks;
import com.quasaren.tardim.common.init.TardimRegistry;

import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

class InfoCommandsTest extends CommandTestBase
{
	@Test
	void echoRepliesWithTheText()
	{
		assertEquals("> hello there", run("echo hello there"));
		assertEquals("> /echo <text>", run("echo"));
	}

	@Test
	void scanTellsTheCurrentLocation()
	{
		// The facing is read back from the record instead of being fixed in the expected string,
		// so the test holds for any landing direction.
		String facing = data.getCurrentLocation().getFacing().toString();
		assertEquals("> Current Location: > Dimension: minecraft:overworld > Facing: " + facing + " > Location: 10, 64, 10", run("scan"));
	}

	@Test
	void flightInfoTellsTheDestinationAndItsFuel()
	{
		run("set-position 110 64 10");
		run("set-facing west");
		run("set-dimension nether");
		// The cost of 11.0 comes from 100 blocks along x, which is 1.0, plus 10 for leaving the
		// overworld.
		assertEquals("> TARDIM has landed > Destination: 110, 64, 10 > Dimension: minecraft:the_nether > Facing: west > Fuel needed: 11.0", run("flight-info"));
		run("demat");
		// Once in flight, only the opening of the reply is fixed, because the rest can vary.
		assertTrue(run("flight-info").startsWith("> TARDIM is in flight > Destination: 110, 64, 10"));
	}

	@Test
	void fuelAndFuelCalculatorWeighTheJourneyAgainstWhatIsLeft()
	{
		data.setFuel(42.25);
		// The percentage is shown with one decimal, so 42.25 reads as 42.3.
		assertEquals("> Fuel: 42.3%", run("fuel"));
		// With no position set, the journey costs nothing. At 1510 the target is 1500 blocks from
		// x 10, which gives 15.0.
		assertEquals("> Journey needs 0.0 fuel of 42.3 left", run("fuel-calculator"));
		run("set-position 1510 64 10");
		assertEquals("> Journey needs 15.0 fuel of 42.3 left", run("fuel-calculator"));
	}

	@Test
	void helpListsTheUsageOfEveryCommandWhenTyped()
	{
		String help = run("help");
		assertTrue(help.startsWith("> Commands:"));
		for (ICommand command : CommandManager.getCommandMap().values())
			assertTrue(help.contains("> " + command.getUsage()), command.getUsage());
		// Like set-owner, help is only known through run.
		assertEquals("Command does not exist", panel(game.player, "help"));
	}

	@Test
	void listSkinsNamesEveryShellType()
	{
		String skins = run("list-skins");
		assertTrue(skins.startsWith("> TARDIM skins:"));
		TardimRegistry.getRegistry().forEach((id, builder) -> assertTrue(skins.contains("> " + id + " - " + builder.getDisplayName()), id.toString()));
	}

	@Test
	void changeSkinRebuildsTheShellWhenLanded()
	{
		// While landed, the skin change rebuilds the shell at once, so the block at AT becomes the
		// type 63 floor.
		assertEquals("> Skin changed to: TARDIM Type 63", run("change-skin tardim:tardim_type_63"));
		assertEquals(TRDBlocks.FLOOR_63, game.overworld().method_8320(AT).method_26204());
		assertEquals(new class_2960("tardim", "tardim_type_63"), data.getTardimID());

		assertEquals("> Invalid skin", run("change-skin tardim:nothing"));
		assertEquals("> /change-skin <id>", run("change-skin"));
		run("demat");
		// In flight, the change is refused and the stored skin id stays type 63.
		assertEquals("> TARDIM is in flight", run("change-skin tardim:default"));
		assertEquals(new class_2960("tardim", "tardim_type_63"), data.getTardimID());
	}
}
