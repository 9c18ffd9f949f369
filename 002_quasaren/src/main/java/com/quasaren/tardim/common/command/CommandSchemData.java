/*
 * Static state shared by the schematic commands; each field stays null until a command sets it.
 */
package com.quasaren.tardim.common.command;

import com.quasaren.tardim.util.world.Schematic;

import net.minecraft.class_2338;

public class CommandSchemData
{
    public static class_2338 POS_1;
    public static class_2338 POS_2;

    public static Schematic SCHEMATIC;
}
