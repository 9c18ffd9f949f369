// Stand-in for Minecraft's Chunk (intermediary class_2791), for running the mod here.
package net.minecraft;

public abstract class class_2791 {
}
