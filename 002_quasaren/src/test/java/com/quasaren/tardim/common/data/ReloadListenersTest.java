/*
 * Feeds DimensionMapReloadListener and FuelMapReloadListener a resource manager built over a
 * temporary folder, then compares the shared maps in TardimManager. Each test first plants a stale
 * entry, so the exact-equality checks also prove that a reload clears the old map before filling
 * it. The files mix good entries with incomplete, invalid, unparsable and empty ones, and only the
 * good data may show up.
 */
package com.quasaren.tardim.common.data;

import static com.quasaren.tardim.StandInGame.item;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.quasaren.tardim.tardim.TardimManager;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.minecraft.class_3300;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReloadListenersTest
{
	@TempDir
	Path root;

	@Test
	void dimensionMapTakesOnlyWholeEntriesOfReadableFiles() throws Exception
	{
		// This stale key must be gone after the reload.
		TardimManager.DIMENSION_MAP.put("Stale", "minecraft:stale");
		new DimensionMapReloadListener().method_14491(files("dimension_map",
				"{\"dimension_key\": \"minecraft:the_end\", \"dimension_translations\": [\"the end\", \"tHE end\"]}",
				"{\"dimension_translations\": [\"nowhere\"]}",
				"{\"dimension_key\": \"minecraft:nowhere\"}",
				"{not json",
				""));
		// Each translation becomes its own key with the first letter of each word raised: "the
		// end" becomes "The End" and "tHE end" becomes "THE End". Files missing either field,
		// broken JSON and the empty file add nothing.
		assertEquals(Map.of("The End", "minecraft:the_end", "THE End", "minecraft:the_end"), TardimManager.DIMENSION_MAP);
	}

	@Test
	void fuelMapTakesOnlyPositiveValuesOfKnownItems() throws Exception
	{
		// The stale blaze rod entry must be cleared by the reload.
		TardimManager.getFuelMap().put(item("blaze_rod"), 5.0);
		new FuelMapReloadListener().method_14491(files("fuel_map",
				"{\"item\": \"minecraft:coal\", \"fuel\": 2.5}",
				"{\"item\": \"minecraft:stick\"}",
				"{\"item\": \"minecraft:charcoal\", \"fuel\": -1}",
				"{\"fuel\": 3}",
				"{\"item\": \"minecraft:nothing\", \"fuel\": 3}",
				"[1,",
				""));
		// Only coal survives. A missing fuel value, a negative one, a missing or unknown item,
		// broken JSON and the empty file are all skipped.
		assertEquals(Map.of(item("coal"), 2.5), TardimManager.getFuelMap());
	}

	/**
	 * A resource manager over data/t6/FOLDER/N.json files of the given texts, and nothing else.
	 */
	private class_3300 files(String folder, String... texts) throws Exception
	{
		for (int i = 0; i < texts.length; i++)
		{
			Path file = root.resolve("data/t6/" + folder + "/" + i + ".json");
			Files.createDirectories(file.getParent());
			Files.writeString(file, texts[i]);
		}
		// With a null parent, the class loader sees only the files under root, so no other
		// resources reach the listeners.
		return new class_3300(new URLClassLoader(new URL[] {root.toUri().toURL()}, null));
	}
}
