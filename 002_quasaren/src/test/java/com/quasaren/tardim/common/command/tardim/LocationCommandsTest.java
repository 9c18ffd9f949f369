/*
 * Checks the commands that aim the next landing (coord-add, set-position, set-facing,
 * toggle-facing, set-dimension, home, locate-biome, locate) and the ones that edit the interior
 * door. Each aiming command writes only the travel location, and the current location at AT stays
 * put throughout. Bad input gives one of two replies: the usage line when the shape is wrong, or a
 * specific "Invalid ..." when a value cannot be parsed, and either leaves the earlier target
 * unchanged. Worlds are seeded directly through fields of class_3218, such as biomeBoxes and
 * structures, before the search commands run.
 */
package com.quasaren.tardim.common.command.tardim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quasaren.tardim.common.block.BlockTardimDoors;

import java.util.Set;

import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

class LocationCommandsTest extends CommandTestBase
{
	@Test
	void coordAddMovesTheTravelLocationAlongOneAxis()
	{
		// Offsets add up from AT at 10, 64, 10: x plus 5 gives 15, Y minus 4 gives 60, then z plus
		// 20 gives 30. The uppercase Y shows that the axis letter ignores case.
		assertEquals("> Travel location set to: 15, 64, 10", run("coord-add x 5"));
		assertEquals("> Travel location set to: 15, 60, 10", run("coord-add Y -4"));
		assertEquals("> Travel location set to: 15, 60, 30", run("coord-add z 20"));
		// The first edit starts from a copy: the current location stays.
		assertEquals(AT, data.getCurrentLocation().getPos());
		assertEquals(data.getCurrentLocation().getLevel(), data.getTravelLocation().getLevel());

		// An unknown axis or a missing amount gives the usage line, while a non-numeric amount
		// gives "Invalid coordinate". None of these moves the target.
		assertEquals("> /coord-add <x|y|z> <amount>", run("coord-add w 5"));
		assertEquals("> /coord-add <x|y|z> <amount>", run("coord-add x"));
		assertEquals("> Invalid coordinate", run("coord-add x five"));
		assertEquals(new class_2338(15, 60, 30), data.getTravelLocation().getPos());
	}

	@Test
	void setPositionSetsTheTravelCoordinates()
	{
		run("set-dimension nether");
		// set-position replaces only the coordinates, so the nether chosen just before survives.
		// Negative values parse too.
		assertEquals("> Travel location set to: -5, 70, 300", run("set-position -5 70 300"));
		assertEquals(new class_2338(-5, 70, 300), data.getTravelLocation().getPos());
		assertEquals(class_1937.field_25180, data.getTravelLocation().getLevel());
		assertEquals(AT, data.getCurrentLocation().getPos());
		assertEquals("> /set-position <x> <y> <z>", run("set-position 1 2"));
		assertEquals("> Invalid coordinate", run("set-position 1 2 c"));
	}

	@Test
	void setFacingAndToggleFacingTurnTheLanding()
	{
		// The direction name ignores case, and the reply gives it in lower case.
		assertEquals("> Landing direction set to: west", run("set-facing WEST"));
		assertEquals(class_2350.field_11039, data.getTravelLocation().getFacing());
		// Each toggle turns the facing one step clockwise, so west goes to north and then to east.
		assertEquals("> Landing direction set to: north", run("toggle-facing"));
		assertEquals("> Landing direction set to: east", run("toggle-facing"));
		// A vertical direction is refused, and the facing stays at the east set by the last
		// toggle.
		assertEquals("> /set-facing <north|east|south|west>", run("set-facing up"));
		assertEquals(class_2350.field_11034, data.getTravelLocation().getFacing());
	}

	@Test
	void setDimensionTakesMappedNamesAndRawIds()
	{
		// A mapped name can span several words, and the reply shows the mapped display name. A raw
		// id is echoed as typed.
		assertEquals("> Set dimension to: The Nether", run("set-dimension the nether"));
		assertEquals(class_1937.field_25180, data.getTravelLocation().getLevel());
		assertEquals("> Set dimension to: minecraft:the_end", run("set-dimension minecraft:the_end"));
		assertEquals(class_1937.field_25181, data.getTravelLocation().getLevel());
		// An id that names no dimension and text that is not an id at all get the same reply. The
		// target stays in the end, and the current location stays in the overworld.
		assertEquals("> Invalid dimension", run("set-dimension minecraft:nowhere"));
		assertEquals("> Invalid dimension", run("set-dimension Not An Id"));
		assertEquals("> /set-dimension <dimension>", run("set-dimension"));
		assertEquals(class_1937.field_25181, data.getTravelLocation().getLevel());
		assertEquals(class_1937.field_25179, data.getCurrentLocation().getLevel());
	}

	@Test
	void homeAimsAtTheOwnersRespawnPointOrTheWorldSpawn()
	{
		// With no respawn point set for the owner, home falls back to this world spawn.
		game.overworld().setSpawnPos(new class_2338(-40, 70, 25));
		assertEquals("> Travel location set to home: -40, 70, 25", run("home"));
		assertEquals(class_1937.field_25179, data.getTravelLocation().getLevel());

		// A respawn point, once set, wins over the world spawn and brings its own dimension with
		// it.
		game.player.setSpawnPoint(class_1937.field_25180, new class_2338(7, 40, -3));
		assertEquals("> Travel location set to home: 7, 40, -3", run("home"));
		assertEquals(new class_2338(7, 40, -3), data.getTravelLocation().getPos());
		assertEquals(class_1937.field_25180, data.getTravelLocation().getLevel());
	}

	@Test
	void locateBiomeAimsAtTheNearestPositionOfThatBiome()
	{
		class_2960 desert = new class_2960("minecraft:desert");
		// The desert box spans x 1000 to 1100 and z -50 to 50, so it contains the found position
		// 1002, 64, 10, whose y and z match AT.
		game.overworld().biomeBoxes.add(new class_3218.BiomeBox(new class_2338(1000, -64, -50), new class_2338(1100, 320, 50),
				new class_6880<>(class_5321.method_29179(class_7924.field_41236, desert), new class_1959(desert))));
		assertEquals("> Travel location set to biome: 1002, 64, 10", run("locate-biome minecraft:desert"));
		assertEquals(new class_2338(1002, 64, 10), data.getTravelLocation().getPos());

		assertEquals("> Biome not found", run("locate-biome minecraft:jungle"));
		// Text that cannot be a resource id gets "Invalid biome", which is kept apart from a valid
		// biome that is not found.
		assertEquals("> Invalid biome", run("locate-biome Desert!"));
		assertEquals("> /locate-biome <biome>", run("locate-biome"));
		assertEquals(new class_2338(1002, 64, 10), data.getTravelLocation().getPos());
	}

	@Test
	void locateAimsAtTheNearestStructureOfTheTag()
	{
		class_3218 world = game.overworld();
		class_2960 village = new class_2960("minecraft:village_plains");
		// The tag name is resolved through structureTags to the structure ids it covers. Of the
		// two plains villages, the one at x 200 is nearer to AT, and its own height of 68 is used.
		world.structureTags.put(new class_2960("minecraft:village"), Set.of(village));
		world.structures.add(new class_3218.PlacedStructure(new class_2338(900, 70, -40), new class_3195(village)));
		world.structures.add(new class_3218.PlacedStructure(new class_2338(200, 68, -40), new class_3195(village)));
		assertEquals("> Travel location set to structure: 200, 68, -40", run("locate minecraft:village"));
		assertEquals(new class_2338(200, 68, -40), data.getTravelLocation().getPos());

		// A tag with no entry in structureTags gives "Structure not found".
		assertEquals("> Structure not found", run("locate minecraft:mineshaft"));
		assertEquals("> /locate <structure>", run("locate"));
	}

	@Test
	void setDoorMovesTheInteriorDoorWithinTheTardimsCell()
	{
		// The rotation is echoed as a float, so 90 reads as 90.0.
		assertEquals("> Position updated to: 100, 120, 90 | 90.0", run("set-door 100 120 90 90"));
		assertEquals(100, data.getDoorPosition().x);
		assertEquals(90, data.getDoorRotation());
		// x 300 lies outside the allowed interior area while x 100 lay inside it, and the door
		// stays where it was.
		assertEquals("> Coordinate outside interior bounds", run("set-door 300 120 90 0"));
		assertEquals("> Invalid coordinate", run("set-door 1 2 3 up"));
		assertEquals("> /set-door <x> <y> <z> <rotation>", run("set-door 1 2 3"));
		assertEquals(100, data.getDoorPosition().x);
	}

	@Test
	void lockDoorTogglesTheLockClosingAnOpenFrontDoor()
	{
		class_3218 world = game.overworld();
		// The door block is worked out from AT and the current facing. Using it opens the door,
		// and the open state is checked on the block at door.method_10084().
		class_2338 door = AT.method_10093(data.getCurrentLocation().getFacing().method_10153());
		game.useBlock(door, class_2350.field_11036);
		assertTrue(world.method_8320(door.method_10084()).method_11654(BlockTardimDoors.OPEN));

		// Locking also closes an open door, on both blocks checked, and records a world event,
		// whose code is compared.
		assertEquals("> Door has been locked", run("lock-door"));
		assertTrue(data.isLocked());
		assertFalse(world.method_8320(door).method_11654(BlockTardimDoors.OPEN));
		assertFalse(world.method_8320(door.method_10084()).method_11654(BlockTardimDoors.OPEN));
		assertEquals(1012, world.worldEvents.get(world.worldEvents.size() - 1).event());

		// A second lock-door undoes the lock, so the command works as a toggle.
		assertEquals("> Door has been unlocked", run("lock-door"));
		assertFalse(data.isLocked());
	}
}
