// Stand-in for Minecraft's Entity (intermediary class_1297), for running the mod here.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297 implements class_5568, class_2165 {
    private final class_1299<?> type;
    private class_1937 world;
    private double x, y, z;
    private float yaw, pitch;
    private UUID uuid = UUID.randomUUID();
    private class_5529 removalReason;
    private boolean sneaking;
    // Stand-in: size and eye height of the entity.
    protected float width = 0.6F, height = 1.8F, eyeHeight = 1.62F;

    /** RemovalReason. */
    public enum class_5529 {
        field_26998, field_26999, field_27002
    }

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    /** getWorld. */
    public class_1937 method_37908() {
        return world;
    }

    // Stand-in: sets the world the entity is in (without moving it between entity lists).
    public void setWorld(class_1937 world) {
        this.world = world;
    }

    /** getServer. */
    public MinecraftServer method_5682() {
        return world == null ? null : world.method_8503();
    }

    /** isSneaking. */
    public boolean method_5715() {
        return sneaking;
    }

    // Stand-in: sets sneaking.
    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /** getType. */
    public class_1299<?> method_5864() {
        return type;
    }

    /** getRotationVector: the look direction from pitch and yaw. */
    public class_243 method_5720() {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    /** writeNbt: position, rotation and uuid. */
    public class_2487 method_5647(class_2487 nbt) {
        // The keys are x, y, z, yaw and pitch here, not Minecraft's Pos and Rotation lists.
        nbt.method_10549("x", x);
        nbt.method_10549("y", y);
        nbt.method_10549("z", z);
        nbt.method_10548("yaw", yaw);
        nbt.method_10548("pitch", pitch);
        nbt.method_25927("UUID", uuid);
        return nbt;
    }

    // Stand-in: readNbt, the reverse of method_5647.
    public void readNbt(class_2487 nbt) {
        method_5641(nbt.method_10574("x"), nbt.method_10574("y"), nbt.method_10574("z"), nbt.method_10583("yaw"), nbt.method_10583("pitch"));
        if (nbt.method_25928("UUID")) uuid = nbt.method_25926("UUID");
    }

    /** updatePositionAndAngles. */
    public void method_5641(double x, double y, double z, float yaw, float pitch) {
        moveTo(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    // Stand-in: moves the entity to a position.
    public void moveTo(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    // Stand-in: turns the entity to look along yaw and pitch.
    public void look(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /** remove: leaves the world's entity list. */
    public void method_5650(class_5529 reason) {
        removalReason = reason;
        if (world != null) world.entities.remove(this);
    }

    // Stand-in: whether method_5650 was called.
    public boolean isRemoved() {
        return removalReason != null;
    }

    @Override
    public UUID method_5667() {
        return uuid;
    }

    @Override
    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    /** getX, getY, getZ, getPos, getYaw. */
    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public float method_36454() {
        return yaw;
    }

    /** getPitch. */
    public float method_36455() {
        return pitch;
    }

    // Stand-in: the box the entity fills.
    public class_238 getBoundingBox() {
        return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    /** moveToWorld: the entity leaves its world for the other, where it keeps its position. */
    public class_1297 method_5731(class_3218 destination) {
        // This same object is returned, unlike Minecraft, which spawns a copy in the destination
        // and removes this one.
        if (world != null) world.entities.remove(this);
        destination.method_8649(this);
        return this;
    }

    /** raycast: steps along the look vector from the eyes and returns the first outline shape hit, or a miss. */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        class_243 look = method_5720();
        double sx = x, sy = y + eyeHeight, sz = z;
        double dx = look.field_1352 * maxDistance, dy = look.field_1351 * maxDistance, dz = look.field_1350 * maxDistance;
        class_2338 last = null;
        for (int i = 0; i <= 1000; i++) {
            double t = i / 1000.0;
            class_2338 pos = class_2338.method_49637(sx + dx * t, sy + dy * t, sz + dz * t);
            if (pos.equals(last)) continue;
            last = pos;
            class_3965 hit = hitBlock(pos, sx, sy, sz, dx, dy, dz);
            if (hit != null) return hit;
        }
        class_243 end = new class_243(sx + dx, sy + dy, sz + dz);
        double ax = Math.abs(dx), ay = Math.abs(dy), az = Math.abs(dz);
        class_2350 back = ax >= ay && ax >= az ? face(0, dx) : ay >= az ? face(1, dy) : face(2, dz);
        return class_3965.createMissed(end, back, class_2338.method_49637(end.field_1352, end.field_1351, end.field_1350));
    }

    private class_3965 hitBlock(class_2338 pos, double sx, double sy, double sz, double dx, double dy, double dz) {
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) return null;
        class_265 shape = state.getOutlineShape(world, pos);
        double best = 2;
        class_2350 side = null;
        for (class_238 b : shape.method_1090()) {
            class_238 o = b.method_996(pos);
            double[] min = {o.field_1323, o.field_1322, o.field_1321};
            double[] max = {o.field_1320, o.field_1325, o.field_1324};
            double[] s = {sx, sy, sz}, d = {dx, dy, dz};
            double enter = 0, exit = 1;
            int axis = -1;
            for (int a = 0; a < 3; a++) {
                if (d[a] == 0) {
                    if (s[a] < min[a] || s[a] > max[a]) enter = 2;
                    continue;
                }
                double t1 = (min[a] - s[a]) / d[a], t2 = (max[a] - s[a]) / d[a];
                if (Math.min(t1, t2) > enter) {
                    enter = Math.min(t1, t2);
                    axis = a;
                }
                exit = Math.min(exit, Math.max(t1, t2));
            }
            if (enter <= exit && enter < best && axis >= 0) {
                best = enter;
                side = face(axis, d[axis]);
            }
        }
        if (side == null) return null;
        return new class_3965(new class_243(sx + dx * best, sy + dy * best, sz + dz * best), side, pos, false);
    }

    /** The face a ray moving by d along the axis (0 x, 1 y, 2 z) meets. */
    private static class_2350 face(int axis, double d) {
        return switch (axis) {
            case 0 -> d > 0 ? class_2350.field_11039 : class_2350.field_11034;
            case 1 -> d > 0 ? class_2350.field_11033 : class_2350.field_11036;
            default -> d > 0 ? class_2350.field_11043 : class_2350.field_11035;
        };
    }

    @Override
    public void method_43496(class_2561 message) {
    }
}
