// Stand-in for Minecraft's Selectable (intermediary class_6379), for running the mod here.
package net.minecraft;

public interface class_6379 {
}
