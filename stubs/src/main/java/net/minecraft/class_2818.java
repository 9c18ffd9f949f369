// Stand-in for Minecraft's WorldChunk (intermediary class_2818), for running the mod here; the world keeps which
// chunks were asked for.
package net.minecraft;

public class class_2818 extends class_2791 {
}
