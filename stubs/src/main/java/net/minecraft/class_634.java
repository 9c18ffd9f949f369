// Stand-in for Minecraft's ClientPlayNetworkHandler (intermediary class_634), for running the mod here.
package net.minecraft;

public class class_634 {
}
