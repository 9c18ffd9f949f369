/*
 * Checks that TardimIDMap hands out increasing ids and keeps counting across a save and reload,
 * and that an empty map file is rewritten on load. load sets the static INSTANCE from the file
 * under the server's world folder, and save writes it back, so load must run before register.
 */
package com.quasaren.tardim.tardim;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TardimIDMapTest
{
	@TempDir
	Path world;

	@Test
	void idsStartAtOneAndGoOnAfterReload() throws Exception
	{
		MinecraftServer server = new MinecraftServer(world);
		TardimIDMap.load(server);
		// A fresh map starts at 1, so id 0 is never issued.
		assertEquals(1, TardimIDMap.INSTANCE.register());
		assertEquals(2, TardimIDMap.INSTANCE.register());
		TardimIDMap.save(server);

		// Clearing INSTANCE makes the next load read the saved file. Continuing at 3 shows that
		// ids 1 and 2 were kept.
		TardimIDMap.INSTANCE = null;
		TardimIDMap.load(server);
		assertEquals(3, TardimIDMap.INSTANCE.register());
	}

	@Test
	void emptyMapFileIsReplaced() throws Exception
	{
		Path file = world.resolve("tardim/map.dat");
		Files.createDirectories(file.getParent());
		Files.writeString(file, "");

		TardimIDMap.load(new MinecraftServer(world));
		assertEquals(1, TardimIDMap.INSTANCE.register());
		// Loading an empty file replaces it with an empty id list and leaves counting at 1.
		assertEquals("{\"ids\":[]}", Files.readString(file));
	}
}
