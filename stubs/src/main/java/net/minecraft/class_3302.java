// Stand-in for Minecraft's ResourceReloader (intermediary class_3302), for running the mod here.
package net.minecraft;

public interface class_3302 {
}
