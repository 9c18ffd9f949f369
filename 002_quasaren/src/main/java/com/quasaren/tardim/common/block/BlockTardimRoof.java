/*
 * Adds a roof block: a 6-unit base slab with a 4-unit cube centred on top, carrying only a
 * BUILT_FACING property. It implements ITardimPart and uses render type field_11458.
 */
package com.quasaren.tardim.common.block;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_247;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class BlockTardimRoof extends class_2248 implements ITardimPart {

    /**
     * Values are limited to the directions in class_2350.class_2353.field_11062, and the block
     * registers no other property.
     */
    public static final class_2753 BUILT_FACING = class_2753.method_11844("built_facing", class_2350.class_2353.field_11062);

    /**
     * The cube spans 6 to 10 on every axis, so it sits directly on the slab's top face at height
     * 6.
     */
    public static final class_265 SHAPE = class_259.method_1082(
            class_2248.method_9541(0, 0, 0, 16, 6, 16),
            class_2248.method_9541(6, 6, 6, 10, 10, 10),
            class_247.field_1366
    );

    public BlockTardimRoof(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(BUILT_FACING);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

}
