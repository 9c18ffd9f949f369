// Stand-in for Minecraft's HeightLimitView (intermediary class_5539), for running the mod here.
package net.minecraft;

public interface class_5539 {
    /** getBottomY. */
    int method_31607();

    /** getHeight. */
    int method_31605();

    /** getTopY (exclusive). */
    default int method_31600() {
        return method_31607() + method_31605();
    }
}
