/*
 * Condition named fuel that returns the TARDIM's current fuel amount boxed as a Double, and
 * declares Double as its data type.
 */
package com.quasaren.common.command.tardim.condition;

import com.quasaren.tardim.TardimData;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public class ConditionTardimFuel implements Condition<Double> {
    @Override
    public Double getValue(BlockPos originalPos, TardimData data, Player player) {
        return data.getFuel();
    }

    @Override
    public String name() {
        return "fuel";
    }

    @Override
    public Class getDataType() {
        return Double.class;
    }

}
