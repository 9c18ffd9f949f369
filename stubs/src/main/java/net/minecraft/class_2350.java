// Stand-in for Minecraft's Direction (intermediary class_2350), for running the mod here.
package net.minecraft;

import java.util.Arrays;
import java.util.function.Predicate;

public enum class_2350 implements class_3542 {
    /** DOWN. */
    field_11033(0, -1, 0),
    /** UP. */
    field_11036(0, 1, 0),
    /** NORTH. */
    field_11043(0, 0, -1),
    /** SOUTH. */
    field_11035(0, 0, 1),
    /** WEST. */
    field_11039(-1, 0, 0),
    /** EAST. */
    field_11034(1, 0, 0);

    private static final String[] NAMES = {"down", "up", "north", "south", "west", "east"};
    /** Horizontal directions by horizontal index: south, west, north, east. */
    private static final class_2350[] HORIZONTAL = {field_11035, field_11039, field_11043, field_11034};
    private final int x, y, z;

    class_2350(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    // Stand-in: the unit offsets, readable names.
    public int getOffsetX() {
        return x;
    }

    public int getOffsetY() {
        return y;
    }

    public int getOffsetZ() {
        return z;
    }

    private int horizontalIndex() {
        return Arrays.asList(HORIZONTAL).indexOf(this);
    }

    /** getOpposite. */
    public class_2350 method_10153() {
        return values()[ordinal() ^ 1];
    }

    /** rotateYClockwise. */
    public class_2350 method_10170() {
        if (y != 0) throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        return HORIZONTAL[(horizontalIndex() + 1) & 3];
    }

    /** rotateYCounterclockwise. */
    public class_2350 method_10160() {
        if (y != 0) throw new IllegalStateException("Unable to get CCW facing of " + this);
        return HORIZONTAL[(horizontalIndex() + 3) & 3];
    }

    /** fromRotation: the horizontal direction a yaw looks to. */
    public static class_2350 method_10150(double yaw) {
        return HORIZONTAL[(int) Math.floor(yaw / 90.0 + 0.5) & 3];
    }

    /** asRotation: the yaw of this direction. */
    public float method_10144() {
        return (horizontalIndex() & 3) * 90;
    }

    /** getAxis. */
    public class_2351 method_10166() {
        return x != 0 ? class_2351.field_11048 : y != 0 ? class_2351.field_11052 : class_2351.field_11051;
    }

    @Override
    public String asString() {
        return NAMES[ordinal()];
    }

    @Override
    public String toString() {
        return asString();
    }

    /** Axis. */
    public enum class_2351 {
        /** X. */
        field_11048,
        /** Y. */
        field_11052,
        /** Z. */
        field_11051
    }

    /** Type: horizontal or vertical. */
    public enum class_2353 implements Predicate<class_2350> {
        /** HORIZONTAL. */
        field_11062,
        /** VERTICAL. */
        field_11064;

        @Override
        public boolean test(class_2350 d) {
            return d != null && (d.y != 0) == (this == field_11064);
        }
    }
}
