package com.quasaren.common.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class TRDDimensions {
    /**
     * Key of the level with id tardim:tardis_dimension, used to refer to that dimension in code.
     */
    public static final ResourceKey<Level> TARDIS = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("tardim", "tardis_dimension"));
}
