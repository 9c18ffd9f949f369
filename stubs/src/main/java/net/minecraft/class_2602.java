// Stand-in for Minecraft's ClientPlayPacketListener (intermediary class_2602), for running the mod here.
package net.minecraft;

public interface class_2602 {
}
