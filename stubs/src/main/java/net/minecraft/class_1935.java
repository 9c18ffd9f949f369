// Stand-in for Minecraft's ItemConvertible (intermediary class_1935), for running the mod here.
package net.minecraft;

public interface class_1935 {
    // Stand-in: asItem, readable name.
    class_1792 asItem();
}
