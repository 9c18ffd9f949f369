/*
 * Tests how a TARDIM item builds a shell: the floor, roof and door blocks, and facing taken from
 * the player's yaw. The same placement saves a numbered record to disk and queues one interior
 * layer per schematic height step. Further tests cover the front door's open, close, lock and
 * unlock rules with a bound key, the refusal of other players, the shell's resistance to breaking,
 * the removal of a damaged shell, and summoning by key. Each test starts its own StandInGame in
 * the temporary directory; the key ids used match the record ids handed out in order from 1.
 */
package com.quasaren.tardim.common.block;

import static com.quasaren.tardim.StandInGame.at;
import static com.quasaren.tardim.StandInGame.lastSound;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quasaren.tardim.StandInGame;
import com.quasaren.tardim.common.init.TRDBlocks;
import com.quasaren.tardim.common.init.TRDItems;
import com.quasaren.tardim.common.init.TRDSounds;
import com.quasaren.tardim.main.Tardim;
import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimIDMap;
import com.quasaren.tardim.tileentity.TileEntityTardim;
import com.quasaren.tardim.util.world.SchematicUtils;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Placing a TARDIM, its exterior door, the key and the shell's protection.
 */
class TardimShellTest
{
	@TempDir
	Path run;

	static boolean open(class_3218 w, class_2338 pos)
	{
		// Both halves of the exterior door must report OPEN.
		return w.method_8320(pos).method_11654(BlockTardimDoors.OPEN) && w.method_8320(pos.method_10084()).method_11654(BlockTardimDoors.OPEN);
	}

	static class_1799 key(int id)
	{
		// A key whose key_id is set by hand, used for the wrong-key and summoning cases.
		class_1799 key = new class_1799(TRDItems.TARDIM_KEY);
		key.method_7948().method_10569("key_id", id);
		return key;
	}

	@Test
	void placingBuildsShellFacingPlayerSavesRecordAndQueuesInterior() throws Exception
	{
		StandInGame g = new StandInGame(run);
		// Taken before placing, since the generation queue is static and may still hold entries
		// from earlier tests.
		int queued = SchematicUtils.GenerationQueue.TARDIS.getList().size();
		class_2338 pos = at(-4, 64, 0);
		// With yaw 90 the shell's facing is field_11039 and its front door stands at x + 1.
		TardimData data = g.placeTardim(pos, 90);
		class_3218 w = g.overworld();

		// Outside creative, placing uses up the item.
		assertEquals(0, g.player.method_5998(class_1268.field_5808).method_7947());
		assertSame(TRDBlocks.ROOF, w.method_8320(pos.method_10084().method_10084()).method_26204());
		assertEquals(class_2350.field_11039, w.method_8320(pos).method_11654(BlockTardimFloor.BUILT_FACING));
		class_2680 front = w.method_8320(at(-3, 65, 0));
		assertTrue(front.method_11654(BlockTardimDoors.FRONT));
		assertEquals(class_2350.field_11039, front.method_11654(BlockTardimDoors.FACING));
		// A door block also stands at z - 1, a side other than the front.
		assertSame(TRDBlocks.DOOR, w.method_8320(at(-4, 65, -1)).method_26204());
		// The first record gets id 1 and is written as tardim/1.json.
		assertEquals(1, data.getId());
		assertEquals(g.player.method_5667(), data.getOwner());
		assertEquals(pos, data.getCurrentLocation().getPos());
		assertEquals(class_1937.field_25179, data.getCurrentLocation().getLevel());
		assertEquals(class_2350.field_11039, data.getCurrentLocation().getFacing());
		assertTrue(Files.exists(run.resolve("tardim/1.json")));
		// One queued entry per layer of the interior schematic's height.
		assertEquals(queued + Tardim.TARDIM_INTERIOR.getSchemDimY(), SchematicUtils.GenerationQueue.TARDIS.getList().size());

		g.player.creative = true;
		// In creative a second TARDIM gets id 2 and the stack is not used up.
		assertEquals(2, g.placeTardim(at(0, 64, 8), 0).getId());
		assertEquals(1, g.player.method_5998(class_1268.field_5808).method_7947());
	}

	@Test
	void placingNeedsSupportAndFreeSpace() throws Exception
	{
		StandInGame g = new StandInGame(run);
		class_3218 w = g.overworld();
		StandInGame.ground(w, 10, 64, 10, 3);
		// The stone at (11, 65, 10) sits inside the footprint of a shell centred at (10, 64, 10),
		// so that placement fails.
		w.method_8652(at(11, 65, 10), StandInGame.block("minecraft:stone"), 3);
		g.useItemOn(new class_1799(TRDItems.TARDIM), at(10, 63, 10), class_2350.field_11036);
		// A lone snow layer at y 70 with air below gives no support.
		w.method_8652(at(20, 70, 20), class_2246.field_10477.method_9564(), 3);
		g.useItemOn(g.player.method_5998(class_1268.field_5808), at(20, 70, 20), class_2350.field_11036);
		assertTrue(w.method_8320(at(10, 64, 10)).method_26215());
		assertEquals(1, g.player.method_5998(class_1268.field_5808).method_7947());
		// No id was handed out for either failed attempt.
		assertEquals(0, TardimIDMap.INSTANCE.ids.size());

		// A snow layer is built over, and in the footprint it counts as free.
		w.method_8652(at(10, 64, 12), class_2246.field_10477.method_9564(), 3);
		// The footprint centred at (10, 64, 12) covers x 9 to 11, z 11 to 13; the stone at z 10 is
		// outside it, and the snow at (10, 64, 11) counts as free.
		w.method_8652(at(10, 64, 11), class_2246.field_10477.method_9564(), 3);
		g.useItemOn(g.player.method_5998(class_1268.field_5808), at(10, 64, 12), class_2350.field_11036);
		assertSame(TRDBlocks.FLOOR, w.method_8320(at(10, 64, 12)).method_26204());
	}

	@Test
	void frontDoorOpensAndClosesAndTheKeyBindsLocksAndUnlocks() throws Exception
	{
		StandInGame g = new StandInGame(run);
		class_3218 w = g.overworld();
		TardimData data = g.placeTardim(at(0, 64, 4), 0);
		class_2338 door = at(0, 64, 3);
		g.useBlock(door, class_2350.field_11043);
		assertTrue(open(w, door));
		// Using the upper half closes the door as well.
		g.useBlock(door.method_10084(), class_2350.field_11043);
		assertFalse(open(w, door));
		// A side door block of the shell does not open.
		g.useBlock(at(1, 64, 4), class_2350.field_11034);
		assertFalse(w.method_8320(at(1, 64, 4)).method_11654(BlockTardimDoors.OPEN));

		class_1799 key = new class_1799(TRDItems.TARDIM_KEY);
		g.player.setStackInHand(class_1268.field_5808, key);
		// A key with no id is bound on its first use, not used to open the door.
		g.useBlock(door, class_2350.field_11043);
		assertEquals("TARDIM bound to key", g.lastMessage());
		assertEquals(1, key.method_7969().method_10550("key_id"));
		g.player.setStackInHand(class_1268.field_5808, class_1799.EMPTY);
		// An empty hand opens the door, so the locking below has an open door to close.
		g.useBlock(door, class_2350.field_11043);
		g.player.setStackInHand(class_1268.field_5808, key);
		// The bound key now locks the TARDIM and closes the door.
		g.useBlock(door, class_2350.field_11043);
		assertEquals("TARDIM has been locked", g.lastMessage());
		assertTrue(data.isLocked());
		assertFalse(open(w, door));
		assertSame(TRDSounds.TARDIM_LOCK, lastSound(w));

		g.player.setStackInHand(class_1268.field_5808, class_1799.EMPTY);
		// Locked, the door refuses an empty hand.
		g.useBlock(door, class_2350.field_11043);
		assertEquals("Door is locked", g.lastMessage());
		assertFalse(open(w, door));
		assertSame(TRDSounds.TARDIM_LOCKED, lastSound(w));
		// A key with another id is refused.
		g.player.setStackInHand(class_1268.field_5808, key(7));
		g.useBlock(door, class_2350.field_11043);
		assertEquals("This is not the correct key", g.lastMessage());
		g.player.setStackInHand(class_1268.field_5808, key);
		g.useBlock(door, class_2350.field_11043);
		assertEquals("TARDIM has been unlocked", g.lastMessage());
		assertFalse(data.isLocked());

		// A shell whose centre names no record: the door does nothing.
		((TileEntityTardim) w.method_8321(at(0, 64, 4))).tardimID = 9;
		g.player.setStackInHand(class_1268.field_5808, class_1799.EMPTY);
		g.useBlock(door, class_2350.field_11043);
		assertFalse(open(w, door));
	}

	@Test
	void othersAreRefusedAndNoPlayerBreaksTheShell() throws Exception
	{
		StandInGame g = new StandInGame(run);
		class_3218 w = g.overworld();
		g.placeTardim(at(0, 64, 4), 0);
		// A second player who does not own the TARDIM.
		class_3222 other = g.server.method_3760().join("Other");
		other.useBlock(class_1268.field_5808, StandInGame.hit(at(0, 64, 3), class_2350.field_11043));
		assertEquals("You do not have permission to interact with Player's TARDIM", other.messages.get(0).text().getString());
		assertFalse(open(w, at(0, 64, 3)));
		StandInGame.ground(w, 10, 64, 10, 0);
		// Holding a key bound to the owner's TARDIM is not enough to summon it.
		other.setStackInHand(class_1268.field_5808, key(1));
		other.useItemOnBlock(class_1268.field_5808, StandInGame.hit(at(10, 63, 10), class_2350.field_11036));
		assertEquals("You do not have permission to summon Player's TARDIM", other.messages.get(1).text().getString());
		assertTrue(w.method_8320(at(10, 64, 10)).method_26215());

		// Floor, front door and roof all refuse the owner's break, and each state stays the same.
		for (class_2338 part : new class_2338[] {at(0, 64, 4), at(0, 65, 3), at(0, 66, 4)})
		{
			class_2680 state = w.method_8320(part);
			assertFalse(g.player.breakBlock(part));
			assertSame(state, w.method_8320(part));
		}
		// Plain ground still breaks, so the refusal applies to the shell alone.
		assertTrue(g.player.breakBlock(at(0, 63, 0)));
	}

	@Test
	void aDamagedShellIsRemovedWhenADoorIsUsed() throws Exception
	{
		StandInGame g = new StandInGame(run);
		class_3218 w = g.overworld();
		class_2338 pos = at(40, 64, 40);
		g.placeTardim(pos, 0);
		// The roof block is overwritten, leaving the shell incomplete.
		w.method_8652(pos.method_10084().method_10084(), class_2246.field_10124.method_9564(), 3);
		// Using the upper half of the front door is what finds the damage.
		g.useBlock(at(40, 65, 39), class_2350.field_11043);
		for (int dx = -1; dx <= 1; dx++)
			for (int dz = -1; dz <= 1; dz++)
				for (int y = 64; y <= 66; y++)
					assertTrue(w.method_8320(at(40 + dx, y, 40 + dz)).method_26215());
		// Block 40 lies in chunk 2 (40 >> 4), so the check was made with chunk coordinates, not
		// block coordinates.
		assertTrue(w.chunkAsked(2, 2));
		assertFalse(w.chunkAsked(40, 40));
	}

	@Test
	void theKeySummonsItsTardimOntoTheGround() throws Exception
	{
		StandInGame g = new StandInGame(run);
		class_3218 w = g.overworld();
		TardimData data = g.placeTardim(at(0, 64, 4), 0);
		StandInGame.ground(w, 10, 64, 10, 1);
		// Yaw 90 gives the same facing as placing with 90: field_11039, front door at x + 1.
		g.player.look(90, 0);
		g.useItemOn(key(1), at(10, 63, 10), class_2350.field_11036);
		// The old shell, floor and door alike, is removed when the TARDIM is summoned away.
		assertTrue(w.method_8320(at(0, 64, 4)).method_26215());
		assertTrue(w.method_8320(at(0, 64, 3)).method_26215());
		assertEquals(1, ((TileEntityTardim) w.method_8321(at(10, 64, 10))).tardimID);
		assertEquals(class_2350.field_11039, w.method_8320(at(10, 64, 10)).method_11654(BlockTardimFloor.BUILT_FACING));
		assertTrue(w.method_8320(at(11, 64, 10)).method_11654(BlockTardimDoors.FRONT));
		assertEquals(at(10, 64, 10), data.getCurrentLocation().getPos());
		// The summon leaves no travel location pending.
		assertNull(data.getTravelLocation());
	}
}
