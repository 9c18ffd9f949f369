// Stand-in for Minecraft's SoundCategory (intermediary class_3419), for running the mod here.
package net.minecraft;

public enum class_3419 {
    /** MASTER. */
    field_15250,
    /** BLOCKS. */
    field_15245,
    /** HOSTILE. */
    field_15251,
    /** NEUTRAL. */
    field_15254,
    /** PLAYERS. */
    field_15248,
    /** AMBIENT. */
    field_15256
}
