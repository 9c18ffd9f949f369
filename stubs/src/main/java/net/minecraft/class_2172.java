// Stand-in for Minecraft's CommandSource (intermediary class_2172), for running the mod here.
package net.minecraft;

public interface class_2172 {
    /** hasPermissionLevel. */
    boolean method_9259(int level);
}
