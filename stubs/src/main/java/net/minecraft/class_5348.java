// Stand-in for Minecraft's StringVisitable (intermediary class_5348), for running the mod here.
package net.minecraft;

public interface class_5348 {
    /** getString: the plain text. */
    String getString();
}
