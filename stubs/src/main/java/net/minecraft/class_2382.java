// Stand-in for Minecraft's Vec3i (intermediary class_2382), for running the mod here.
package net.minecraft;

public class class_2382 {
    /**
     * These are final here, while Minecraft keeps them settable for its mutable block position.
     */
    private final int x;
    private final int y;
    private final int z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getX. */
    public int method_10263() {
        return x;
    }

    /** getY. */
    public int method_10264() {
        return y;
    }

    /** getZ. */
    public int method_10260() {
        return z;
    }

    /** getSquaredDistance. */
    public double method_10262(class_2382 o) {
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2382 v && x == v.x && y == v.y && z == v.z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        return (this instanceof class_2338 ? "BlockPos" : "Vec3i") + "{x=" + x + ", y=" + y + ", z=" + z + "}";
    }
}
