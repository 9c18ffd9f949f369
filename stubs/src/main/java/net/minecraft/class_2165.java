// Stand-in for Minecraft's CommandOutput (intermediary class_2165), for running the mod here.
package net.minecraft;

public interface class_2165 {
    /** sendMessage. */
    void method_43496(class_2561 message);
}
