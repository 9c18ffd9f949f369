// Stand-in for Minecraft's Widget (intermediary class_8021), for running the mod here.
package net.minecraft;

public interface class_8021 {
    /** setY. */
    void method_46419(int y);
}
