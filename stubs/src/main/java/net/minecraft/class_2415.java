// Stand-in for Minecraft's BlockMirror (intermediary class_2415), for running the mod here.
package net.minecraft;

// Stand-in: constants under readable names (no program code names them).
public enum class_2415 {
    NONE, LEFT_RIGHT, FRONT_BACK;

    /** getRotation: the rotation that carries the direction onto its mirror image. */
    public class_2470 method_10345(class_2350 d) {
        class_2350.class_2351 axis = d.method_10166();
        return this == LEFT_RIGHT && axis == class_2350.class_2351.field_11051
                || this == FRONT_BACK && axis == class_2350.class_2351.field_11048 ? class_2470.CLOCKWISE_180 : class_2470.NONE;
    }
}
