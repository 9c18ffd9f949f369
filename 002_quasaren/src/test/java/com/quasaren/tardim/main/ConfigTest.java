/*
 * Checks that Config.load writes a default file when none exists and later reads the values stored
 * in that file. Config.FILE and Config.INSTANCE are static and shared across tests, so the test
 * points FILE at a temporary path and restores both at the end, even when it fails.
 */
package com.quasaren.tardim.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest
{
	@TempDir
	Path dir;

	@Test
	void defaultsAreWrittenThenValuesReadBack() throws Exception
	{
		File previous = Config.FILE;
		Config.FILE = dir.resolve("config/tardim.json").toFile();
		try
		{
			// The first load finds no file, so it uses the defaults (256 bounds, nether height
			// off) and writes them out.
			Config.load();
			assertEquals(256, Config.INSTANCE.getInteriorBounds());
			assertFalse(Config.INSTANCE.shouldUseNetherHeight());
			assertTrue(Config.FILE.exists());

			// Overwriting the file and loading again shows that values are read from disk, not
			// kept from the earlier load.
			Files.writeString(Config.FILE.toPath(), "{\"interior_bounds\": 512, \"use_nether_height\": true}");
			Config.load();
			assertEquals(512, Config.INSTANCE.getInteriorBounds());
			assertTrue(Config.INSTANCE.shouldUseNetherHeight());
		}
		finally
		{
			Config.FILE = previous;
			// A fresh Config puts the defaults back for any test that runs after this one.
			Config.INSTANCE = new Config();
		}
	}
}
