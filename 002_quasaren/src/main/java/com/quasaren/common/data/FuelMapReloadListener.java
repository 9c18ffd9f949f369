/*
 * Rebuilds TardimManager's fuel map from JSON data files on each reload. Each file names an item
 * id and a fuel value, and it is kept only if it parses, names a registered item and has a
 * positive fuel. The map is cleared first so stale items do not survive a reload. m_5787_ forwards
 * to apply.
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
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class FuelMapReloadListener extends SimpleJsonResourceReloadListener {
    public FuelMapReloadListener(Gson gson, String folderName) {
        super(gson, folderName);
    }

    protected void apply(Map<ResourceLocation, JsonElement> objectIn, ResourceManager resourceManager, ProfilerFiller profiler) {
        TardimManager.getFuelMap().clear();

        for(Map.Entry<ResourceLocation, JsonElement> entry : objectIn.entrySet()) {
            FuelMapReloadListener.FuelMap itemMap = Tardim.GSON.fromJson(entry.getValue(), FuelMapReloadListener.FuelMap.class);

            if (itemMap == null) continue;
            if (itemMap.getItem() == null) continue;
            // Written as !(fuel > 0) so zero, negatives and NaN are all rejected; a file without a
            // fuel field leaves it at 0 and is skipped.
            if (!(itemMap.getFuel() > 0)) continue;

            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemMap.getItem()));
            // The containsKey check means only ids that are actually registered are accepted,
            // whatever getValue returns for an unknown one.
            if (item == null || !ForgeRegistries.ITEMS.containsKey(new ResourceLocation(itemMap.getItem()))) continue;

            // Two files naming the same item leave the value from whichever is iterated later.
            TardimManager.getFuelMap().put(item, itemMap.getFuel());
        }
    }

    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> objectIn, ResourceManager manager, ProfilerFiller filler) {
        apply(objectIn, manager, filler);
    }

    public static class FuelMap {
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
