// Stand-in for Minecraft's StringIdentifiable (intermediary class_3542), for running the mod here.
package net.minecraft;

public interface class_3542 {
    // Stand-in: asString, readable name.
    String asString();
}
