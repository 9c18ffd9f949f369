package com.quasaren.tardim.common.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.quasaren.tardim.main.Tardim;
import com.quasaren.tardim.tardim.TardimManager;

import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_2960;
import net.minecraft.class_3298;
import net.minecraft.class_3300;

public class DimensionMapReloadListener implements SimpleSynchronousResourceReloadListener
{
    @Override
    public class_2960 getFabricId()
    {
        return new class_2960("tardim", "dimension_map");
    }

    /**
     * Reads every JSON file of the dimension_map data folder, in every namespace, and applies
     * them. A file that cannot be read as JSON is skipped, with its error logged.
     */
    @Override
    public void method_14491(class_3300 resourceManager)
    {
        apply(readJsonFiles(resourceManager, "dimension_map"), resourceManager);
    }

    /**
     * The JSON files of one data folder, in every namespace, by id; the fuel map reads its folder
     * through here too. A file that cannot be read as JSON is left out, with its error logged.
     */
    static Map<class_2960, JsonElement> readJsonFiles(class_3300 resourceManager, String folder)
    {
        Map<class_2960, JsonElement> map = new HashMap<>();
        for (Map.Entry<class_2960, class_3298> entry : resourceManager.method_14488(folder, id -> id.method_12832().endsWith(".json")).entrySet())
        {
            try (Reader reader = entry.getValue().method_43039())
            {
                map.put(entry.getKey(), JsonParser.parseReader(reader));
            }
            catch (Exception e)
            {
                Tardim.LOGGER.error("Couldn't read data file {}", entry.getKey(), e);
            }
        }
        return map;
    }

    protected void apply(Map<class_2960, JsonElement> map, class_3300 resourceManager)
    {

        // The map is emptied before it is refilled, so a translation dropped from the data files
        // stops resolving after a reload.
        TardimManager.DIMENSION_MAP.clear();

        for (Map.Entry<class_2960, JsonElement> entry : map.entrySet())
        {
            DimensionMap dimMap = Tardim.GSON.fromJson(entry.getValue(), DimensionMap.class);

            // Files missing the key or the translations list are skipped without any message.
            if(dimMap != null && dimMap.getDimensionKey() != null && dimMap.getDimensionTranslations() != null)
            {
                for (String s : dimMap.getDimensionTranslations())
                    TardimManager.DIMENSION_MAP.put(toTitleCase(s), dimMap.dimension_key);

            }
        }
    }

    /**
     * Upper-cases only the first character after each space character and leaves the rest as it
     * is: "the nether" gives "The Nether", and "tHE end" gives "THE End". Null input throws.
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

    public static class DimensionMap
    {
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
