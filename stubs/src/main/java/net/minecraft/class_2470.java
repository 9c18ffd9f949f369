// Stand-in for Minecraft's BlockRotation (intermediary class_2470), for running the mod here.
package net.minecraft;

// Stand-in: constants under readable names (no program code names them).
public enum class_2470 {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    /** rotate. */
    public class_2350 method_10503(class_2350 d) {
        if (d.method_10166() == class_2350.class_2351.field_11052) return d;
        return switch (this) {
            case NONE -> d;
            case CLOCKWISE_90 -> d.method_10170();
            case CLOCKWISE_180 -> d.method_10153();
            case COUNTERCLOCKWISE_90 -> d.method_10160();
        };
    }
}
