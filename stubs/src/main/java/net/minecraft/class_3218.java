// Stand-in for Minecraft's ServerWorld (intermediary class_3218), for running the mod here.
package net.minecraft;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private class_2338 spawnPos = new class_2338(0, 64, 0);
    // Stand-in: placed structures, and the structure ids each structure tag holds, as plain data tests set.
    public final List<PlacedStructure> structures = new ArrayList<>();
    public final Map<class_2960, Set<class_2960>> structureTags = new HashMap<>();

    public record PlacedStructure(class_2338 pos, class_3195 structure) {}

    // Stand-in: a server world between bottomY and bottomY + height, all of one biome until set otherwise.
    public class_3218(MinecraftServer server, class_5321<class_1937> key, int bottomY, int height, class_2960 biome) {
        super(key, false, bottomY, height);
        this.server = server;
        this.biome = new class_6880<>(class_5321.method_29179(class_7924.field_41236, biome), new class_1959(biome));
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    /** updateListeners: with flag 2, the block entity's update packet goes to the client whose player is here. */
    @Override
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        class_310 client = class_310.method_1551();
        class_2586 be = method_8321(pos);
        // The game hands this change to the chunk manager to send to watching players. This stub
        // instead copies the block entity's update-packet NBT straight into the client world's
        // block entity at the same position, and only when flag 2 is set.
        if ((flags & 2) != 0 && client != null && client.serverPlayer.method_37908() == this && be != null && be.method_38235() instanceof class_2622 packet) {
            class_2487 nbt = PacketByteBufs.create().method_10794(packet.method_11290()).method_10798();
            class_2586 copy = client.field_1687.method_8321(pos);
            if (copy != null) copy.method_11014(nbt);
        }
    }

    /** getSpawnPos. */
    public class_2338 method_43126() {
        return spawnPos;
    }

    // Stand-in: sets the world spawn.
    public void setSpawnPos(class_2338 pos) {
        spawnPos = pos;
    }

    // Stand-in: one world tick: start event, due scheduled block ticks, block-entity tickers, end event.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        // Unlike the game's world tick, this one ticks no entities, chunks, weather or random
        // ticks; only due scheduled block ticks and block-entity tickers run between the start and
        // end events.
        ServerTickEvents.START_WORLD_TICK.invoker().onStartTick(this);
        time++;
        List<ScheduledTick> due = new ArrayList<>();
        scheduledTicks.removeIf(t -> t.due() <= time && due.add(t));
        for (ScheduledTick t : due) {
            class_2680 state = method_8320(t.pos());
            if (state.method_26204() == t.block()) state.method_26204().method_9588(state, this, t.pos(), field_9229);
        }
        for (class_2586 be : new ArrayList<>(blockEntities().values())) {
            class_2338 pos = be.method_11016();
            class_2680 state = method_8320(pos);
            if (method_8321(pos) != be || !(state.method_26204() instanceof class_2343 provider)) continue;
            class_5558 ticker = provider.method_31645(this, state, be.method_11017());
            if (ticker != null) ticker.tick(this, pos, state, be);
        }
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }

    /** locateBiome: the nearest sample (horizontal and vertical steps within the radius) whose biome matches, or null. */
    public Pair<class_2338, class_6880<class_1959>> method_42108(Predicate<class_6880<class_1959>> predicate, class_2338 origin, int radius, int horizontalStep, int verticalStep) {
        class_2338 best = null;
        class_6880<class_1959> bestBiome = null;
        long bestDist = Long.MAX_VALUE;
        int h = Math.max(1, horizontalStep);
        List<Integer> ys = new ArrayList<>();
        if (verticalStep <= 0) ys.add(origin.method_10264());
        else for (int y = method_31607(); y < method_31600(); y += verticalStep) ys.add(y);
        for (int dx = -radius / h * h; dx <= radius; dx += h) {
            for (int dz = -radius / h * h; dz <= radius; dz += h) {
                for (int y : ys) {
                    class_2338 p = new class_2338(origin.method_10263() + dx, y, origin.method_10260() + dz);
                    long dy = y - origin.method_10264();
                    long dist = (long) dx * dx + (long) dz * dz + dy * dy;
                    if (dist >= bestDist) continue;
                    class_6880<class_1959> b = method_23753(p);
                    if (b != null && predicate.test(b)) {
                        best = p;
                        bestBiome = b;
                        bestDist = dist;
                    }
                }
            }
        }
        return best == null ? null : Pair.of(best, bestBiome);
    }

    /** locateStructure: the nearest placed structure of the tag within radius chunks, or null. */
    public class_2338 method_8487(class_6862<class_3195> tag, class_2338 origin, int radius, boolean skipReferenced) {
        // skipReferenced is ignored here, whereas the game uses it to pass over structures that
        // are already referenced.
        Set<class_2960> ids = structureTags.getOrDefault(tag.comp_327(), new HashSet<>());
        class_2338 best = null;
        long bestDist = Long.MAX_VALUE;
        for (PlacedStructure s : structures) {
            int cx = (s.pos().method_10263() >> 4) - (origin.method_10263() >> 4);
            int cz = (s.pos().method_10260() >> 4) - (origin.method_10260() >> 4);
            if (!ids.contains(s.structure().getId()) || Math.abs(cx) > radius || Math.abs(cz) > radius) continue;
            long dx = s.pos().method_10263() - origin.method_10263(), dz = s.pos().method_10260() - origin.method_10260();
            if (dx * dx + dz * dz < bestDist) {
                best = s.pos();
                bestDist = dx * dx + dz * dz;
            }
        }
        return best;
    }
}
