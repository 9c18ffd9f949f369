/*
 * Adds a panel block that beeps when used and otherwise behaves like its parent
 * BlockBaseTardimPanel. Its placement check always passes and neighbour changes have no effect, so
 * it stays where it is put; each block gets a TileEntityTardimScanner.
 */
package com.quasaren.tardim.common.block;

import com.quasaren.tardim.common.init.TRDSounds;
import com.quasaren.tardim.tileentity.TileEntityTardimScanner;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4538;

public class BlockTardimScanner extends BlockBaseTardimPanel {

    public BlockTardimScanner(FabricBlockSettings settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new TileEntityTardimScanner(pos, state);
    }


    @Override
    public class_1269 method_9534(class_2680 state, class_1937 w, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if(!w.field_9236){
            // The beep plays only where field_9236 is false, at volume 0.3 and pitch 0.5; the
            // parent's result is returned on both sides.
            w.method_8396(null, pos, TRDSounds.TARDIM_BEEP, class_3419.field_15245, 0.3F, 0.5F);
        }
        return super.method_9534(state, w, pos, player, hand, hit);
    }

    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // Returns true for any state and position, so placement never depends on the surrounding
        // blocks.
        return true;
    }

    // Neighbour updates are ignored
    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 neighborBlock, class_2338 neighborPos, boolean moved) {
    }
}
