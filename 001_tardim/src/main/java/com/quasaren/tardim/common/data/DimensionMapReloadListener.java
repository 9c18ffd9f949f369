package com.quasaren.tardim.common.data;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.quasaren.tardim.main.Tardim;
import com.quasaren.tardim.tardim.TardimManager;

import java.util.Map;

import net.minecraft.client.resources.JsonReloadListener;
import net.minecraft.profiler.IProfiler;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class DimensionMapReloadListener extends JsonReloadListener
{
    public DimensionMapReloadListener(Gson gson, String p_i232142_2_)
    {
        super(gson, p_i232142_2_);
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> map, IResourceManager resourceManager, IProfiler profiler)
    {

        // The map is emptied before it is refilled, so a translation dropped from the data files
        // stops resolving after a reload.
        TardimManager.DIMENSION_MAP.clear();

        for (Map.Entry<ResourceLocation, JsonElement> entry : map.entrySet())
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
