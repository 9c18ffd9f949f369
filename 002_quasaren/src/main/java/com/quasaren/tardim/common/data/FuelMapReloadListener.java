/*
 * Rebuilds the shared fuel table in TardimManager from the fuel_map data folder on each data
 * reload. Files come through DimensionMapReloadListener.readJsonFiles, and Gson maps each one onto
 * FuelMap. An entry is stored with its fuel amount only when its item id resolves in the item
 * registry.
 */
package com.quasaren.tardim.common.data;

import com.google.gson.JsonElement;
import com.quasaren.tardim.main.Tardim;
import com.quasaren.tardim.tardim.TardimManager;

import java.util.Map;

import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_7923;

public class FuelMapReloadListener implements SimpleSynchronousResourceReloadListener
{
    @Override
    public class_2960 getFabricId()
    {
        return new class_2960("tardim", "fuel_map");
    }

    /**
     * Reads every JSON file of the fuel_map data folder, in every namespace, and applies
     * them. A file that cannot be read as JSON is skipped, with its error logged.
     */
    @Override
    public void method_14491(class_3300 resourceManager)
    {
        apply(DimensionMapReloadListener.readJsonFiles(resourceManager, "fuel_map"), resourceManager);
    }

    protected void apply(Map<class_2960, JsonElement> map, class_3300 resourceManager)
    {

        // Cleared first so that entries from files removed since the last reload do not linger.
        TardimManager.getFuelMap().clear();

        for (Map.Entry<class_2960, JsonElement> entry : map.entrySet())
        {
            FuelMap itemMap = Tardim.GSON.fromJson(entry.getValue(), FuelMap.class);
            if(itemMap != null)
            {
                // A file without a fuel field gets Gson's default of 0.0 and is skipped, as are
                // negative amounts.
                if (itemMap.getItem() != null && itemMap.getFuel() > 0)
                {
                    class_1792 item = class_7923.field_41178.method_17966(new class_2960(itemMap.getItem())).orElse(null);

                    // Unknown item ids are dropped without a log entry. If two files name the same
                    // item, whichever one the loop reaches last wins.
                    if(item != null)
                        TardimManager.getFuelMap().put(item, itemMap.getFuel());
                }
            }

        }
    }

    public static class FuelMap
    {
        private String item;
        private double fuel;

        public double getFuel() {
            return fuel;
        }

        public String getItem() {
            return item;
        }
    }
}
