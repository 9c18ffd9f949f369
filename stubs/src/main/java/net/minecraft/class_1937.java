// Stand-in for Minecraft's World (intermediary class_1937), for running the mod here.
package net.minecraft;

public abstract class class_1937 {
}
