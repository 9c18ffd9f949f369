// Stand-in for Minecraft's BlockPos (intermediary class_2338), for running the mod here.
package net.minecraft;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public class_2338(class_2382 v) {
        this(v.method_10263(), v.method_10264(), v.method_10260());
    }

    /** ofFloored. */
    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** add. */
    public class_2338 method_10069(int dx, int dy, int dz) {
        // This always makes a new position, even for a zero offset, where Minecraft returns this
        // same one.
        return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    /** offset. */
    public class_2338 method_10093(class_2350 d) {
        return method_10079(d, 1);
    }

    /** offset(direction, distance). */
    public class_2338 method_10079(class_2350 d, int n) {
        return method_10069(d.getOffsetX() * n, d.getOffsetY() * n, d.getOffsetZ() * n);
    }

    /** up. */
    public class_2338 method_10084() {
        return method_10093(class_2350.field_11036);
    }

    /** down. */
    public class_2338 method_10074() {
        return method_10093(class_2350.field_11033);
    }

    /** north. */
    public class_2338 method_10095() {
        return method_10093(class_2350.field_11043);
    }

    /** south. */
    public class_2338 method_10072() {
        return method_10093(class_2350.field_11035);
    }

    /** east. */
    public class_2338 method_10078() {
        return method_10093(class_2350.field_11034);
    }

    /** west. */
    public class_2338 method_10067() {
        return method_10093(class_2350.field_11039);
    }
}
