/*
 * Rebuilds the shared TardimManager.DIMENSION_MAP from JSON data files each time they reload. Each
 * file is parsed into a DimensionMap, and every one of its translation strings, title-cased,
 * becomes a key pointing at that file's dimension key. The map is cleared first, so entries
 * dropped from the data vanish after a reload. m_5787_ only forwards to apply, so both entry
 * points share one path.
 */
package com.quasaren.common.data;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.quasaren.main.Tardim;
import com.quasaren.tardim.TardimManager;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

public class DimensionMapReloadListener extends SimpleJsonResourceReloadListener {
    public DimensionMapReloadListener(Gson gson, String folderName) {
        super(gson, folderName);
    }

    protected void apply(Map<ResourceLocation, JsonElement> objectIn, ResourceManager resourceManager, ProfilerFiller profiler) {
        TardimManager.DIMENSION_MAP.clear();

        for(Map.Entry<ResourceLocation, JsonElement> entry : objectIn.entrySet()) {
            DimensionMapReloadListener.DimensionMap dimMap = Tardim.GSON.fromJson(entry.getValue(), DimensionMapReloadListener.DimensionMap.class);

            // Files that fail to give a key or a translation list are skipped one by one instead
            // of aborting the whole reload.
            if (dimMap == null) continue;
            if (dimMap.getDimensionKey() == null) continue;
            if (dimMap.getDimensionTranslations() == null) continue;

            for (String s : dimMap.getDimensionTranslations()) {
                // Keys are title-cased so lookups must use the same casing. If two files list the
                // same translation, whichever is iterated later overwrites the earlier dimension
                // key.
                TardimManager.DIMENSION_MAP.put(toTitleCase(s), dimMap.dimension_key);
            }
        }
    }

    /**
     * Capitalises the first non-space character after each space and leaves every other character
     * unchanged, e.g. "tHE end" becomes "THE End"; an empty string returns empty.
     */
    public static String toTitleCase(String input) {
        StringBuilder titleCase = new StringBuilder(input.length());
        boolean nextTitleCase = true;

        for (char c : input.toCharArray()) {
            if (Character.isSpaceChar(c)) {
                nextTitleCase = true;
            } else if (nextTitleCase) {
                c = Character.toTitleCase(c);
                nextTitleCase = false;
            }

            titleCase.append(c);
        }

        return titleCase.toString();
    }

    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> objectIn, ResourceManager manager, ProfilerFiller filler) {
        apply(objectIn, manager, filler);
    }

    /**
     * Gson fills these fields by name, so the JSON keys must be exactly dimension_key and
     * dimension_translations.
     */
    public static class DimensionMap {
        private String dimension_key;
        private String[] dimension_translations;

        public String getDimensionKey() {
            return dimension_key;
        }

        public String[] getDimensionTranslations() {
            return dimension_translations;
        }
    }
}
