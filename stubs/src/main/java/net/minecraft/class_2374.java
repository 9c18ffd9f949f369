// Stand-in for Minecraft's Position (intermediary class_2374), for running the mod here.
package net.minecraft;

/**
 * Empty here; Minecraft's declares getX, getY and getZ.
 */
public interface class_2374 {
}
