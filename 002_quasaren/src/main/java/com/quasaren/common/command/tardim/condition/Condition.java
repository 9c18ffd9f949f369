/*
 * Generic query evaluated against a TARDIM that returns a named value and reports that value's
 * class.
 */
package com.quasaren.common.command.tardim.condition;

import com.quasaren.tardim.TardimData;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public interface Condition<T> {

    String name();
    T getValue(BlockPos originalPos, TardimData data, Player player);
    Class getDataType();

}
