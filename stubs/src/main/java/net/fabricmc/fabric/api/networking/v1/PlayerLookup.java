// Stand-in for Fabric API's PlayerLookup, for running the mod here.
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** Tracking is plain here: every player in the same world tracks its blocks and entities. */
public final class PlayerLookup {
    private PlayerLookup() {
    }

    public static Collection<class_3222> all(MinecraftServer server) {
        return new ArrayList<>(server.method_3760().method_14571());
    }

    public static Collection<class_3222> world(class_3218 world) {
        List<class_3222> found = new ArrayList<>();
        for (class_3222 p : world.method_8503().method_3760().method_14571()) if (p.method_37908() == world) found.add(p);
        return found;
    }

    public static Collection<class_3222> tracking(class_2586 blockEntity) {
        class_1937 world = blockEntity.method_10997();
        // A block entity outside a server world gives an empty list here, while Fabric API throws
        // for it.
        return world instanceof class_3218 sw ? world(sw) : new ArrayList<>();
    }

    /**
     * The pos argument is ignored.
     */
    public static Collection<class_3222> tracking(class_3218 world, class_2338 pos) {
        return world(world);
    }

    public static Collection<class_3222> around(class_3218 world, class_243 pos, double radius) {
        List<class_3222> found = new ArrayList<>();
        for (class_3222 p : world(world)) {
            double dx = p.method_23317() - pos.field_1352, dy = p.method_23318() - pos.field_1351, dz = p.method_23321() - pos.field_1350;
            if (dx * dx + dy * dy + dz * dz <= radius * radius) found.add(p);
        }
        return found;
    }
}
