/*
 * Defines a light that is a one-pixel plate against the top of its space and gives light level 15.
 * It depends on the block above it: placement checks that block, and a neighbour change coming
 * from above checks it again.
 */
package com.quasaren.tardim.common.block;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3619;
import net.minecraft.class_3726;
import net.minecraft.class_4538;

public class BlockTardimCeilingLight extends class_2248 {
    public static final class_265 SHAPE = class_2248.method_9541(0, 15, 0, 16, 16, 16);

    public BlockTardimCeilingLight(FabricBlockSettings settings) {
        super(settings.lightLevel(state -> 15).pistonBehavior(class_3619.field_15971));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // Runs the same test on the block above that the neighbour handler repeats later.
        return class_2248.method_16361(world, pos.method_10084());
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos, boolean notify) {
        // Only an update from the block directly above is checked, so changes on the other sides
        // leave the light in place.
        if(fromPos.equals(pos.method_10084())) {
            if (!class_2248.method_16361(world, pos.method_10084())) {
                // Breaks the light with drops, because true is passed, once the block above fails
                // the test. The superclass handler still runs afterwards.
                world.method_22352(pos, true);
            }
        }

        super.method_9612(state, world, pos, block, fromPos, notify);
    }
}
