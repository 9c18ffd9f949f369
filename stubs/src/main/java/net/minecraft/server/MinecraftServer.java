// Stand-in for Minecraft's MinecraftServer (unobfuscated), for running the mod here.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.loader.impl.launch.MixinApplier;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_3324;
import net.minecraft.class_5218;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * The server: start() makes the worlds (the three vanilla ones, plus one per data/ns/dimension/*.json on the
 * classpath), method_3748 ticks them, stop() fires the unload hooks. Players join through method_3760().join(...).
 */
public class MinecraftServer {
    protected final Path runFolder;
    private final class_3300 resourceManager = new class_3300(MinecraftServer.class.getClassLoader());
    private final class_2170 commandManager = new class_2170();
    private final class_3324 playerManager = new class_3324(this);
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();

    public MinecraftServer(Path runFolder) {
        this.runFolder = runFolder;
    }

    /** getSavePath: the run folder is the save folder. */
    public Path method_27050(class_5218 path) {
        return runFolder.toAbsolutePath().resolve(path.getRelativePath()).normalize();
    }

    // Stand-in: SERVER_STARTING, method_3735 (loadWorld), a world LOAD event for each world, SERVER_STARTED.
    public void start() {
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
        method_3735();
        for (class_3218 world : worlds.values()) ServerWorldEvents.LOAD.invoker().onWorldLoad(this, world);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    // Stand-in: SERVER_STOPPING, a world UNLOAD event for each world, SERVER_STOPPED.
    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        for (class_3218 world : worlds.values()) ServerWorldEvents.UNLOAD.invoker().onWorldUnload(this, world);
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }

    /** loadWorld: makes the worlds (mixin HEAD injections run first). */
    protected void method_3735() {
        MixinApplier.head(this, "method_3735()V");
        worlds.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179, -64, 384, new class_2960("plains")));
        worlds.put(class_1937.field_25180, new class_3218(this, class_1937.field_25180, 0, 256, new class_2960("nether_wastes")));
        worlds.put(class_1937.field_25181, new class_3218(this, class_1937.field_25181, 0, 256, new class_2960("the_end")));
        for (Map.Entry<class_2960, class_3298> e : resourceManager.method_14488("dimension", id -> id.method_12832().endsWith(".json")).entrySet()) {
            String path = e.getKey().method_12832();
            class_2960 id = new class_2960(e.getKey().method_12836(), path.substring("dimension/".length(), path.length() - ".json".length()));
            class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, id);
            // A file for a world already made is skipped; in Minecraft a data pack file can
            // replace a vanilla dimension.
            if (worlds.containsKey(key)) continue;
            try (Reader reader = e.getValue().method_43039()) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                // Minecraft takes min_y and height from the dimension type the file names; this
                // stub reads them from the file itself.
                int minY = json.has("min_y") ? json.get("min_y").getAsInt() : 0;
                int height = json.has("height") ? json.get("height").getAsInt() : 256;
                worlds.put(key, new class_3218(this, key, minY, height, new class_2960("plains")));
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
        }
    }

    /** tick: one tick of every world. */
    public void method_3748(BooleanSupplier shouldKeepTicking) {
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        for (class_3218 world : new ArrayList<>(worlds.values())) world.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    // Stand-in: runs the task now, on the calling thread.
    public void execute(Runnable task) {
        task.run();
    }

    /** getWorld (null when absent). */
    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    /** getOverworld. */
    public class_3218 method_30002() {
        return worlds.get(class_1937.field_25179);
    }

    /** getPlayerManager. */
    public class_3324 method_3760() {
        return playerManager;
    }

    /** getCommandManager. */
    public class_2170 method_3734() {
        return commandManager;
    }

    /** getResourceManager. */
    public class_3300 method_34864() {
        return resourceManager;
    }
}
