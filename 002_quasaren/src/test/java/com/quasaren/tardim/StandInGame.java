package com.quasaren.tardim;

import com.quasaren.tardim.common.init.TRDItems;
import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;
import com.quasaren.tardim.tileentity.TileEntityTardim;
import com.quasaren.tardim.util.world.SchematicUtils;

import java.nio.file.Path;

import net.fabricmc.loader.impl.launch.StandInLaunch;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3965;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Test support: runs the program through the stand-in launch, as the game joins it, in a fresh run folder, and acts
 * as its one player.
 */
public class StandInGame
{
	public final StandInLaunch launch;
	public final MinecraftServer server;
	public final class_3222 player;

	public StandInGame(Path runFolder) throws Exception
	{
		this.launch = StandInLaunch.start(runFolder);
		this.server = launch.server;
		this.player = launch.player;
	}

	public class_3218 world(class_5321<class_1937> key)
	{
		return server.method_3847(key);
	}

	public class_3218 overworld()
	{
		return world(class_1937.field_25179);
	}

	public static class_2680 block(String id)
	{
		// An unknown id gives the registry's default entry.
		return class_7923.field_41175.method_10223(new class_2960(id)).method_9564();
	}

	public static class_1792 item(String id)
	{
		return class_7923.field_41178.method_10223(new class_2960(id));
	}

	public static class_2338 at(int x, int y, int z)
	{
		return new class_2338(x, y, z);
	}

	/**
	 * Lays stone with its top at y - 1 over the square of the given radius around x, z.
	 */
	public static void ground(class_3218 world, int x, int y, int z, int radius)
	{
		for (int dx = -radius; dx <= radius; dx++)
			for (int dz = -radius; dz <= radius; dz++)
				world.method_8652(new class_2338(x + dx, y - 1, z + dz), block("minecraft:stone"), 3);
	}

	/**
	 * The player holds the stack and uses it on the given face of the block at pos, as a right click does.
	 */
	public class_1269 useItemOn(class_1799 stack, class_2338 pos, class_2350 side)
	{
		player.setStackInHand(class_1268.field_5808, stack);
		return player.useItemOnBlock(class_1268.field_5808, hit(pos, side));
	}

	/**
	 * The player right-clicks the block at pos on the given face.
	 */
	public class_1269 useBlock(class_2338 pos, class_2350 side)
	{
		return player.useBlock(class_1268.field_5808, hit(pos, side));
	}

	public static class_3965 hit(class_2338 pos, class_2350 side)
	{
		// Hits the centre of the block rather than a point on the face, with the inside flag
		// false.
		return new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5), side, pos, false);
	}

	/**
	 * Lays ground around pos in the player's world, turns the player to yaw and places a TARDIM item's shell with
	 * its floor at pos; returns the new record.
	 */
	public TardimData placeTardim(class_2338 pos, float yaw)
	{
		class_3218 world = (class_3218) player.method_37908();
		// The stone lies at y - 1, the block the item is used on, so there is a surface to place
		// against.
		ground(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), 3);
		player.look(yaw, 0);
		// Used on the top face of the block below pos, so the shell lands at pos.
		useItemOn(new class_1799(TRDItems.TARDIM), pos.method_10074(), class_2350.field_11036);
		// Expects a TileEntityTardim at pos after placing. The cast fails if there is none.
		return TardimManager.getTardim(((TileEntityTardim) world.method_8321(pos)).tardimID);
	}

	/**
	 * Stands the player on the floor at pos and ticks until the floor has taken it into the TARDIS dimension.
	 */
	public void walkOnto(class_2338 pos)
	{
		player.moveTo(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
		// Six ticks: the floor sends the entity once wait passes 4, which is on the fifth tick.
		tick(6);
	}

	public void tick(int ticks)
	{
		launch.tick(ticks);
	}

	/**
	 * Ticks until the queued interiors are built, so that no queued work is left to a later server.
	 */
	public void buildInteriors()
	{
		// Only the TARDIS queue is waited on, not DEFAULT. There is no tick limit.
		while (!SchematicUtils.GenerationQueue.TARDIS.getList().isEmpty())
			tick(1);
	}

	/**
	 * The plain text of the last message the player received.
	 */
	public String lastMessage()
	{
		return lastMessage(player);
	}

	public static String lastMessage(class_3222 p)
	{
		// Null when the player has received no message.
		return p.messages.isEmpty() ? null : p.messages.get(p.messages.size() - 1).text().getString();
	}

	/**
	 * The last sound played in the world.
	 */
	public static class_3414 lastSound(class_3218 w)
	{
		// Expects at least one sound. An empty list throws IndexOutOfBoundsException.
		return w.sounds.get(w.sounds.size() - 1).sound();
	}
}
