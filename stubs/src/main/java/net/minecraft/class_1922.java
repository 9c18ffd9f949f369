// Stand-in for Minecraft's BlockView (intermediary class_1922), for running the mod here.
package net.minecraft;

public interface class_1922 extends class_5539 {
    /** getBlockState. */
    class_2680 method_8320(class_2338 pos);

    /** getBlockEntity (null when none). */
    class_2586 method_8321(class_2338 pos);
}
