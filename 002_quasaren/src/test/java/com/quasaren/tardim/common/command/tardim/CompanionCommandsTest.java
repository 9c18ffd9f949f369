/*
 * Runs the companion and ownership commands through CommandTestBase's run and panel helpers, then
 * checks both the exact reply text and the record held in data. In these assertions, replies from
 * run start with "> " and replies from panel do not. A player joined by name gets permission only
 * after the owner's add-companion. Some commands, such as set-owner, exist only on the run path
 * and are unknown through panel.
 */
package com.quasaren.tardim.common.command.tardim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quasaren.tardim.StandInGame;

import java.util.List;

import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class CompanionCommandsTest extends CommandTestBase
{
	@Test
	void companionsPassThePermissionCheckUntilRemovedAndOnlyTheOwnerEditsThem()
	{
		class_3222 friend = game.server.method_3760().join("Friend");
		// Before being added, the friend is refused even the read-only fuel query.
		assertEquals("You do not have permission", panel(friend, "fuel"));
		assertEquals("> Friend is now a companion", run("add-companion Friend"));
		assertEquals("Fuel: 100.0%", panel(friend, "fuel"));
		// A companion may use ordinary commands, but the edit commands stay with the owner:
		// removing itself and adding another player are both refused.
		assertEquals("You do not have permission", panel(friend, "remove-companion Friend"));
		assertEquals("You do not have permission", panel(friend, "add-companion Player"));

		assertEquals("> Friend is no longer a companion", run("remove-companion Friend"));
		assertEquals("You do not have permission", panel(friend, "fuel"));
		// An unknown name is rejected without adding anyone, and a wrong argument count (none, or
		// two names) gets the usage line.
		assertEquals("> Player does not exist", run("add-companion Nobody"));
		assertEquals("> /add-companion <username>", run("add-companion"));
		assertEquals("> /remove-companion <username>", run("remove-companion a b"));
		assertTrue(data.getCompanions().isEmpty());
	}

	@Test
	void setOwnerTypedHandsTheTardimToAnotherPlayer()
	{
		class_3222 friend = game.server.method_3760().join("Friend");
		// Even for the owner, panel does not know set-owner, so it can only be reached through
		// run.
		assertEquals("Command does not exist", panel(game.player, "set-owner Friend"));
		assertEquals("> Player does not exist", run("set-owner Nobody"));
		assertEquals("> TARDIM ownership changed", run("set-owner Friend"));
		// The new owner is messaged with the previous owner's name.
		assertEquals("You've been given Player's TARDIM", StandInGame.lastMessage(friend));
		assertTrue(data.isOwner(friend));
		// After the handover, the issuer used by run has lost all rights, so both set-owner and
		// fuel are refused.
		assertEquals("> You do not have permission", run("set-owner Player"));
		assertEquals("> You do not have permission", run("fuel"));
		// The usage reply still comes back without permission, so the argument count is checked
		// before permission.
		assertEquals("> /set-owner <username>", run("set-owner"));
	}

	@Test
	void aStrangerIsRefusedByEveryCommandThatActsOnTheTardim()
	{
		class_3222 stranger = game.server.method_3760().join("Stranger");
		// Each line is passed as the failure message, so a failing assertion names the command
		// that got through.
		for (String line : List.of("travel 0 64 0 nether", "demat", "remat", "coord-add x 1", "set-facing east", "set-position 1 2 3",
				"toggle-facing", "set-dimension nether", "set-door 1 2 3 0", "lock-door", "scan", "flight-info", "fuel",
				"fuel-calculator", "home", "locate-biome minecraft:plains", "locate minecraft:village", "change-skin tardim:tardim_type_63",
				"add-companion Stranger", "remove-companion Player"))
			assertEquals("You do not have permission", panel(stranger, line), line);
		// Nothing the stranger typed changed the record: no travel target, still landed, unlocked,
		// no companions and the default skin.
		assertNull(data.getTravelLocation());
		assertFalse(data.isInFlight());
		assertFalse(data.isLocked());
		assertTrue(data.getCompanions().isEmpty());
		assertEquals("tardim:default", data.getTardimID().toString());
	}
}
