/*
 * A single momentary push button. A server-side click that finds it released sets it pushed, plays
 * a click and schedules a tick eight game ticks later. That tick releases it with a lower-pitched
 * click. Whether or not it was already pushed, the click then goes to the base panel, which opens
 * the edit screen when the player sneaks or no command is stored, and otherwise runs the command.
 */
package com.quasaren.tardim.common.block;

import com.quasaren.tardim.tileentity.TileEntityTardimPanelButton;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_5819;

public class BlockPanelButton extends BlockBaseTardimPanel {
    public static final class_2746 PUSHED = class_2746.method_11825("pushed");
    /**
     * A 6 by 4 pixel cap, 2 pixels high, lying long along x for north and south facing; SHAPE_EW
     * is the same cap turned to lie along z.
     */
    public static final class_265 SHAPE_NS = class_2248.method_9541(5.0, 0.0, 6.0, 11.0, 2.0, 10.0);
    public static final class_265 SHAPE_EW = class_2248.method_9541(6.0, 0.0, 5.0, 10.0, 2.0, 11.0);

    public BlockPanelButton(FabricBlockSettings settings) {
        super(settings);
        this.method_9590((this.method_9564()).method_11657(PUSHED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> pBuilder) {
        pBuilder.method_11667(new class_2769[]{
                FACING,
                PUSHED
        });

    }

    @Override
    public class_2586 method_10123(class_2338 pPos, class_2680 pState) {
        return new TileEntityTardimPanelButton(pPos, pState);
    }


    @Override
    public class_265 method_9530(class_2680 pState, class_1922 pLevel, class_2338 pPos, class_3726 pContext) {

        // Only north and south take the x-long shape; east and west fall through to the z-long
        // one.
        if (pState.method_11654(FACING) == class_2350.field_11043 || pState.method_11654(FACING) == class_2350.field_11035) {
            return SHAPE_NS;
        }
        return SHAPE_EW;

    }

    /**
     * Called when the block is right clicked by a player.
     */
    @Override
    public class_1269 method_9534(
            class_2680 pState,
            class_1937 pLevel,
            class_2338 pPos,
            class_1657 pPlayer,
            class_1268 pHand,
            class_3965 pHit)
    {
        if (!pLevel.field_9236) {
            boolean flag = pState.method_11654(PUSHED);
            // A click while the button is already pushed does not restart the timer, so it still
            // releases eight ticks after the first press; the click is still passed to super
            // below.
            if (!flag) {
                pLevel.method_8396(null, pPos, class_3417.field_14791, class_3419.field_15245, 0.3F, 0.6F);
                pLevel.method_8501(pPos, pState.method_11657(PUSHED, true));
                pLevel.method_39279(pPos, this, 8);
            }
        }
        return super.method_9534(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    /**
     * Runs when the scheduled tick fires. Flag 3 updates neighbours and sends the change to
     * clients. Pitch 0.5 marks the release, against 0.6 on press.
     */
    public void method_9588(class_2680 pState, class_3218 pLevel, class_2338 pPos, class_5819 pRandom) {
        pLevel.method_8652(pPos, pState.method_11657(PUSHED, false), 3);
        pLevel.method_8396(null, pPos, class_3417.field_14791, class_3419.field_15245, 0.3F, 0.5F);
    }

}
