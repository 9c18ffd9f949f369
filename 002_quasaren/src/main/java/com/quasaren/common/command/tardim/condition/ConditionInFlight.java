/*
 * Condition named in_flight that reports the TARDIM's flight flag as the text "true" or "false",
 * so its value is compared as a String rather than a boolean.
 */
package com.quasaren.common.command.tardim.condition;

import com.quasaren.tardim.TardimData;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public class ConditionInFlight implements Condition<String> {

    @Override
    public String getValue(BlockPos originalPos, TardimData data, Player player) {
        return data.isInFlight() ? "true" : "false";
    }

    @Override
    public String name() {
        return "in_flight";
    }

    @Override
    public Class getDataType() {
        return String.class;
    }

}
