/*
 * Adds a flat panel, 2 units high, holding a four-step ROTATION value alongside FACING. Each use
 * on the side where field_9236 is false advances ROTATION by one, wrapping after 3, and plays a
 * click; a TileEntityTardimPanelDial is created per block.
 */
package com.quasaren.tardim.common.block;

import com.quasaren.tardim.tileentity.TileEntityTardimPanelDial;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;

public class BlockTardimPanelDial extends BlockBaseTardimPanel {

    /**
     * Allowed values are 0, 1, 2 and 3; method_9534 cycles through them in that order.
     */
    public static final class_2758 ROTATION = class_2758.method_11867("rotation", 0, 3);

    public static final class_265 SHAPE = class_2248.method_9541(0, 0, 0, 16, 2, 16);

    public BlockTardimPanelDial(FabricBlockSettings settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Only FACING and ROTATION are registered here, so these are the properties this block's
        // states carry.
        builder.method_11667(FACING, ROTATION);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new TileEntityTardimPanelDial(pos, state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 w, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!w.field_9236) {
            int blockRot = state.method_11654(ROTATION);
            // Example: ROTATION 3 gives 3 + 1 = 4, above 3, so it wraps to 0; ROTATION 1 becomes
            // 2.
            if((blockRot + 1) > 3) {
                blockRot = 0;
            } else {
                blockRot++;
            }
            w.method_8396(null, pos, class_3417.field_14962, class_3419.field_15245, 0.3F, 1F);
            w.method_8501(pos, state.method_11657(ROTATION, blockRot));
        }
        // The parent's result is returned on both sides after the state change.
        return super.method_9534(state, w, pos, player, hand, hit);
    }
}
