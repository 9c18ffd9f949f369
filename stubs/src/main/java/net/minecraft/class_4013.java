// Stand-in for Minecraft's SynchronousResourceReloader (intermediary class_4013), for running the mod here.
package net.minecraft;

public interface class_4013 extends class_3302 {
    /** reload. */
    void method_14491(class_3300 manager);
}
