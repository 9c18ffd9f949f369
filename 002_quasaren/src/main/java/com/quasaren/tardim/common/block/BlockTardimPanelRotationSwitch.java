/*
 * Adds a flat 2-unit panel with a boolean PULLED alongside FACING. Each use on the side where
 * field_9236 is false plays a click whose pitch reveals the old state, then flips PULLED; a
 * TileEntityTardimPanelRotationSwitch is created per block.
 */
package com.quasaren.tardim.common.block;

import com.quasaren.tardim.tileentity.TileEntityTardimPanelRotationSwitch;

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
import net.minecraft.class_2746;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;

public class BlockTardimPanelRotationSwitch extends BlockBaseTardimPanel {
    public static final class_2746 PULLED = class_2746.method_11825("pulled");
    public static final class_265 SHAPE = class_2248.method_9541(0, 0, 0, 16, 2, 16);

    public BlockTardimPanelRotationSwitch(FabricBlockSettings settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, PULLED);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new TileEntityTardimPanelRotationSwitch(pos, state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 w, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!w.field_9236) {
            // The pitch is taken from the value before the flip: a pulled switch clicks at 0.6 and
            // a released one at 0.5.
            float f = state.method_11654(PULLED) ? 0.6F : 0.5F;
            w.method_8396(null, pos, class_3417.field_14962, class_3419.field_15245, 0.3F, f);
            // The new state is built from the state passed in, so FACING is kept while PULLED is
            // inverted.
            w.method_8501(pos, state.method_11657(PULLED, !state.method_11654(PULLED)));
        }
        return super.method_9534(state, w, pos, player, hand, hit);
    }
}
