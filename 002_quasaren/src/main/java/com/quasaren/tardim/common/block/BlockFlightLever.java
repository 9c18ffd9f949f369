/*
 * A lever-style panel control. Each server-side right click flips its pulled state and plays a
 * click whose pitch tells pulling from releasing. The click is then handed to the base panel,
 * which opens the edit screen or runs the stored command. It keeps one fixed outline and creates a
 * lever block entity for each block.
 */
package com.quasaren.tardim.common.block;

import com.quasaren.tardim.tileentity.TileEntityTardimPanelLever;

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
import net.minecraft.class_2769;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;

public class BlockFlightLever extends BlockBaseTardimPanel {

    /**
     * This is the property for whether the lever is pulled (true) or not
     */
    public static final class_2746 PULLED = class_2746.method_11825("pulled");
    /**
     * Outline in sixteenths of a block: 10 wide on x, 14 deep on z and half a block high. It does
     * not turn with FACING.
     */
    public static final class_265 SHAPE = class_2248.method_9541(3.0, 0.0, 1.0, 13.0, 8.0, 15.0);

    public BlockFlightLever(FabricBlockSettings settings) {
        super(settings);
        // Starts unpulled; FACING keeps the north default that the parent constructor set.
        this.method_9590(this.method_9564().method_11657(PULLED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> pBuilder) {
        pBuilder.method_11667(new class_2769[]{
                FACING,
                PULLED
        });

    }

    @Override
    public class_265 method_9530(class_2680 pState, class_1922 pLevel, class_2338 pPos, class_3726 pContext) {
        return BlockFlightLever.SHAPE;
    }

    /**
     * Called when the block is right clicked by a player.
     */
    public class_1269 method_9534(
            class_2680 pState,
            class_1937 pLevel,
            class_2338 pPos,
            class_1657 pPlayer,
            class_1268 pHand,
            class_3965 pHit)
    {
        if (!pLevel.field_9236) {
            // Pitch is read from the state before it is flipped: 0.6 when pulling and 0.5 when
            // releasing.
            float f = !pState.method_11654(PULLED) ? 0.6F : 0.5F;
            pLevel.method_8396(null, pPos, class_3417.field_14962, class_3419.field_15245, 0.3F, f);
            // Toggles only PULLED, so the facing is kept.
            pLevel.method_8501(pPos, pState.method_11657(PULLED, !pState.method_11654(PULLED)));
        }
        // Called on both sides. The base class acts only on the server inside the TARDIS
        // dimension, so elsewhere the lever only toggles and clicks.
        return super.method_9534(pState, pLevel, pPos, pPlayer, pHand, pHit);

    }

    @Override
    public class_2586 method_10123(class_2338 pPos, class_2680 pState) {
        return new TileEntityTardimPanelLever(pPos, pState);
    }

}
