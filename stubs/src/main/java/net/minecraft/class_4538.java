// Stand-in for Minecraft's WorldView (intermediary class_4538), for running the mod here.
package net.minecraft;

public interface class_4538 extends class_1922 {
    /** getChunk. */
    class_2791 method_22350(class_2338 pos);

    /** getBiome. */
    class_6880<class_1959> method_23753(class_2338 pos);
}
