// Stand-in for Fabric API's FabricItemSettings, for running the mod here.
package net.fabricmc.fabric.api.item.v1;

import net.minecraft.class_1792;

public class FabricItemSettings extends class_1792.class_1793 {
    @Override
    public FabricItemSettings method_7889(int maxCount) {
        super.method_7889(maxCount);
        return this;
    }

    @Override
    public FabricItemSettings method_7895(int maxDamage) {
        super.method_7895(maxDamage);
        return this;
    }

    /** Readable spellings of the vanilla setters. */
    public FabricItemSettings maxCount(int maxCount) {
        return method_7889(maxCount);
    }

    public FabricItemSettings maxDamage(int maxDamage) {
        return method_7895(maxDamage);
    }
}
