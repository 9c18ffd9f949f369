// Stand-in for Minecraft's NarratorMode (intermediary class_4065), for running the mod here.
package net.minecraft;

public enum class_4065 {
    // OFF, ALL, CHAT, SYSTEM in the game's order; ALL and SYSTEM keep readable names here.
    field_18176, ALL, field_18178, SYSTEM
}
