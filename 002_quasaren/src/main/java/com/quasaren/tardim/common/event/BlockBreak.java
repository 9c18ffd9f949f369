/*
 * Vetoes player block breaks through Fabric's before-break callback, deciding only by the block of
 * the broken state and ignoring the world, player, position and block entity.
 */
package com.quasaren.tardim.common.event;

import com.quasaren.tardim.common.block.ITardimPart;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * Refuses every player's breaking of a shell part (any ITardimPart block).
 */
public class BlockBreak implements PlayerBlockBreakEvents.Before
{
    @Override
    public boolean beforeBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity)
    {
        // A false return cancels the break for shell parts; any other block returns true and goes
        // ahead.
        return !(state.method_26204() instanceof ITardimPart);
    }
}
