// Stand-in for Minecraft's Packet (intermediary class_2596), for running the mod here.
package net.minecraft;

public interface class_2596<T> {
}
