/*
 * Defines a block with a fixed custom outline and a constant light level of 8 that does not depend
 * on its state.
 */
package com.quasaren.tardim.common.block;

import java.util.stream.Stream;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_247;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;

public class BlockRotor extends class_2248 {

    /**
     * Joins a full 16 by 16 base 2 pixels tall with a 14 by 14 column, inset one pixel on each
     * side, that rises to the top. The stream always has two elements, so the reduce result always
     * has a value and get() cannot throw.
     */
    public static final class_265 SHAPE = Stream.of(
            class_2248.method_9541(0, 0, 0, 16, 2, 16),
            class_2248.method_9541(1, 2, 1, 15, 16, 15)

    ).reduce((v1, v2) -> {return class_259.method_1082(v1, v2, class_247.field_1366);}).get();

    public BlockRotor(FabricBlockSettings settings) {
        super(settings.lightLevel(state -> 8));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }
}
