// Stand-in for Minecraft's OrderedText (intermediary class_5481), one line a text renderer draws, for running the mod here.
package net.minecraft;

@FunctionalInterface
public interface class_5481 {
    // Stand-in: the characters of the line.
    String getString();
}
