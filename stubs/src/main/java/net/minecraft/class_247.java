// Stand-in for Minecraft's BooleanBiFunction (intermediary class_247), for running the mod here.
package net.minecraft;

public interface class_247 {
    /** OR. */
    class_247 field_1366 = (a, b) -> a || b;

    // Stand-in: apply, readable name.
    boolean apply(boolean a, boolean b);
}
