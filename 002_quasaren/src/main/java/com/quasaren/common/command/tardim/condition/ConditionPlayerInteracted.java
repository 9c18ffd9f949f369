/*
 * Condition named player_interacted whose value is the name from the interacting player's
 * m_36316_() result; the TARDIM data and position are ignored.
 */
package com.quasaren.common.command.tardim.condition;

import com.quasaren.tardim.TardimData;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public class ConditionPlayerInteracted implements Condition<String> {
    @Override
    public String getValue(BlockPos originalPos, TardimData data, Player player) {
        return player.m_36316_().getName();
    }

    @Override
    public String name() {
        return "player_interacted";
    }

    @Override
    public Class getDataType() {
        return String.class;
    }

}
