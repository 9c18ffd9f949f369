package com.quasaren.tardim.common.data;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.quasaren.tardim.main.Tardim;
import com.quasaren.tardim.tardim.TardimManager;

import java.util.Map;

import net.minecraft.client.resources.JsonReloadListener;
import net.minecraft.item.Item;
import net.minecraft.profiler.IProfiler;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class FuelMapReloadListener extends JsonReloadListener
{
    public FuelMapReloadListener(Gson gson, String p_i232142_2_)
    {
        super(gson, p_i232142_2_);
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> map, IResourceManager resourceManager, IProfiler profiler)
    {

        // Cleared first so that only the current data files define fuel values after a reload.
        TardimManager.getFuelMap().clear();

        for (Map.Entry<ResourceLocation, JsonElement> entry : map.entrySet())
        {
            FuelMap itemMap = Tardim.GSON.fromJson(entry.getValue(), FuelMap.class);
            if(itemMap != null)
            {
                // A missing "fuel" field reads as 0. Such entries, negative values and entries
                // without an item are all ignored.
                if (itemMap.getItem() != null && itemMap.getFuel() > 0)
                {
                    Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemMap.getItem()));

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
