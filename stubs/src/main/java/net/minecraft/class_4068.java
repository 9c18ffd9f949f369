// Stand-in for Minecraft's Drawable (intermediary class_4068), for running the mod here.
package net.minecraft;

public interface class_4068 {
    /** render. */
    void method_25394(class_332 context, int mouseX, int mouseY, float delta);
}
