/*
 * Defines a one-pixel-thick floor block that owns a block entity. The entity's type, ticker and
 * factory all come from the TardimTileData passed to the constructor. BUILT_FACING is a horizontal
 * direction property registered on the block, but it is not set here.
 */
package com.quasaren.tardim.common.block;

import com.quasaren.tardim.tileentity.TileEntityTardim;

import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_3619;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class BlockTardimFloor extends class_2237 implements ITardimPart {

    /**
     * Read by both createBlockEntity and the ticker lookup, so it must be non-null before either
     * of them runs.
     */
    public TardimTileData tileData;
    public static final class_2753 BUILT_FACING = class_2753.method_11844("built_facing", class_2350.class_2353.field_11062);

    public static final class_265 SHAPE = class_2248.method_9541(0, 0, 0, 16, 1, 16);

    public BlockTardimFloor(class_4970.class_2251 settings, TardimTileData tileData) {
        super(settings.method_9640().method_50012(class_3619.field_15972));

        this.tileData = tileData;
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
        // Returns the model render type, because blocks that own a block entity render as
        // invisible by default.
        return class_2464.field_11458;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return tileData.createBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {

        // method_31618 returns the supplied ticker only when the requested type matches tileData's
        // type, and null otherwise. The world is not consulted, so both sides get the ticker.
        return method_31618(type, tileData.getType(), tileData.getTicker());
    }

    /**
     * getType must be the type of what createBlockEntity produces, or the ticker match above fails
     * and the entity never ticks.
     */
    public interface TardimTileData {
        class_5558<? super TileEntityTardim> getTicker();
        class_2591<TileEntityTardim> getType();
        class_2586 createBlockEntity(class_2338 pos, class_2680 state);
    }
}
