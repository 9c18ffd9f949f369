// Stand-in for Minecraft's World (intermediary class_1937), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

/**
 * Keeps blocks, block entities and chunks in in-memory maps, and records each sound and world
 * event in a list rather than sending it to any player.
 */
public abstract class class_1937 implements class_1936, class_1924, AutoCloseable {
    /** OVERWORLD, NETHER, END. */
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, new class_2960("overworld"));
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(class_7924.field_41223, new class_2960("the_nether"));
    public static final class_5321<class_1937> field_25181 = class_5321.method_29179(class_7924.field_41223, new class_2960("the_end"));

    /** isClient. */
    public final boolean field_9236;
    /** random. */
    public final class_5819 field_9229 = class_5819.method_43047();
    private final class_5321<class_1937> key;
    private final int bottomY, height;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private final Map<List<Integer>, class_2818> chunks = new HashMap<>();
    // Stand-in: the entities in this world, the scheduled block ticks and the world's tick count.
    public final List<class_1297> entities = new ArrayList<>();
    protected final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    public long time;
    // Stand-in: each method_8396 and method_8444 call, for tests to read.
    public final List<Sound> sounds = new ArrayList<>();
    public final List<WorldEvent> worldEvents = new ArrayList<>();
    // Stand-in: biomes as plain data, the default one and boxes (min and max corners, inclusive) with another.
    public class_6880<class_1959> biome;
    public final List<BiomeBox> biomeBoxes = new ArrayList<>();

    public record Sound(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {}

    public record WorldEvent(class_1657 except, int event, class_2338 pos, int data) {}

    public record BiomeBox(class_2338 min, class_2338 max, class_6880<class_1959> biome) {
        boolean contains(class_2338 p) {
            return p.method_10263() >= min.method_10263() && p.method_10263() <= max.method_10263()
                    && p.method_10264() >= min.method_10264() && p.method_10264() <= max.method_10264()
                    && p.method_10260() >= min.method_10260() && p.method_10260() <= max.method_10260();
        }
    }

    protected record ScheduledTick(class_2338 pos, class_2248 block, long due) {}

    protected class_1937(class_5321<class_1937> key, boolean isClient, int bottomY, int height) {
        this.key = key;
        this.field_9236 = isClient;
        this.bottomY = bottomY;
        this.height = height;
    }

    /** getRegistryKey. */
    public class_5321<class_1937> method_27983() {
        return key;
    }

    @Override
    public int method_31607() {
        return bottomY;
    }

    @Override
    public int method_31605() {
        return height;
    }

    private boolean outOfHeight(class_2338 pos) {
        return pos.method_10264() < method_31607() || pos.method_10264() >= method_31600();
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        // Unset and out-of-height positions give plain air, where the game gives void air out of
        // range.
        class_2680 state = outOfHeight(pos) ? null : blocks.get(pos);
        return state == null ? class_2246.field_10124.method_9564() : state;
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (outOfHeight(pos)) return false;
        class_2680 old = method_8320(pos);
        if (old.equals(state)) return false;
        if (state.method_26215()) blocks.remove(pos);
        else blocks.put(pos, state);
        if (old.method_26204() != state.method_26204()) blockEntities.remove(pos);
        if (state.method_26204() instanceof class_2343 provider && !blockEntities.containsKey(pos)) {
            class_2586 be = provider.method_10123(pos, state);
            if (be != null) {
                be.method_31662(this);
                blockEntities.put(pos, be);
            }
        }
        // Only flag 1 is read, and no onBlockAdded or onStateReplaced callbacks run, unlike the
        // game.
        if ((flags & 1) != 0) {
            for (class_2350 dir : class_2350.values()) {
                class_2338 n = pos.method_10093(dir);
                class_2680 ns = method_8320(n);
                ns.method_26204().method_9612(ns, this, n, state.method_26204(), pos, false);
            }
        }
        return true;
    }

    /** setBlockState with flags 3. */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    @Override
    public boolean method_22352(class_2338 pos, boolean drop) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        method_8444(null, 2001, pos, class_2248.method_9507(state));
        // Always leaves air, where the game puts back the position's fluid.
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    /** updateListeners: nothing listens here. */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    /** getChunk by chunk coordinates. */
    public class_2818 method_8497(int chunkX, int chunkZ) {
        // Makes an empty chunk on first request; nothing is loaded or generated.
        return chunks.computeIfAbsent(List.of(chunkX, chunkZ), k -> new class_2818());
    }

    @Override
    public class_2818 method_22350(class_2338 pos) {
        return method_8497(pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    // Stand-in: whether that chunk was asked for (method_8497 / method_22350).
    public boolean chunkAsked(int chunkX, int chunkZ) {
        return chunks.containsKey(List.of(chunkX, chunkZ));
    }

    @Override
    public class_6880<class_1959> method_23753(class_2338 pos) {
        for (int i = biomeBoxes.size() - 1; i >= 0; i--) {
            if (biomeBoxes.get(i).contains(pos)) return biomeBoxes.get(i).biome();
        }
        return biome;
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        entity.setWorld(this);
        // Always returns true, where the game's server world refuses an entity whose UUID is
        // already present.
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    @Override
    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            // Spectators are not filtered out, unlike the game; only removed entities are skipped.
            if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().method_994(box)) found.add(type.cast(e));
        }
        return found;
    }

    @Override
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(except, pos, sound, category, volume, pitch));
    }

    @Override
    public void method_8444(class_1657 except, int event, class_2338 pos, int data) {
        worldEvents.add(new WorldEvent(except, event, pos, data));
    }

    @Override
    public class_5819 method_8409() {
        return field_9229;
    }

    @Override
    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        scheduledTicks.add(new ScheduledTick(pos, block, time + delay));
    }

    @Override
    public MinecraftServer method_8503() {
        return null;
    }

    // Stand-in: the block entities of this world, by position.
    public Map<class_2338, class_2586> blockEntities() {
        return blockEntities;
    }

    @Override
    public void close() {
    }
}
