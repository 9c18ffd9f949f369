package com.quasaren.common.command;

import com.quasaren.util.world.Schematic;

import net.minecraft.core.BlockPos;

/**
 * Static state shared by every caller; each field stays null until its command first sets it.
 */
public class CommandSchemData
{
    public static BlockPos POS_1;
    public static BlockPos POS_2;

    public static Schematic SCHEMATIC;
}
