// Stand-in for Fabric Loader's launch (the game's start with the mod loaded), for running the mod here.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * The first start in a JVM reads fabric.mod.json from the classpath, reads its mixins json files and runs its
 * main and client entrypoints; every start then starts a server in the run folder, lets one player ("Player")
 * join the overworld, and makes the client joined as that player. Tests start it the same way.
 * main: each line of standard input is a chat command of that player, followed by one second (20 ticks) of the
 * server; end of input stops the server.
 */
public class StandInLaunch {
    private static boolean initialised;
    public final MinecraftServer server;
    public final class_3222 player;

    private StandInLaunch(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.player = player;
    }

    public static void main(String[] args) throws Exception {
        StandInLaunch launch = start(Path.of(args.length > 0 ? args[0] : "run"));
        System.out.println("Ready: " + launch.player.method_7334().getName() + " is in the overworld. Type commands (e.g. dm-pos1); end of input stops.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            launch.command(line);
            launch.tick(20);
        }
        launch.stop();
        System.out.println("Stopped.");
    }

    public static synchronized StandInLaunch start(Path runFolder) throws Exception {
        if (!initialised) {
            initialised = true;
            JsonObject mod = read("fabric.mod.json");
            // Each entry must be a plain string here, while Fabric Loader also accepts an object
            // naming the config and its environment.
            for (JsonElement config : mod.getAsJsonArray("mixins")) MixinApplier.load(config.getAsString());
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            // Main and client entrypoints both run in this one JVM, while Fabric Loader runs
            // client entrypoints only on a client.
            for (JsonElement main : entrypoints.getAsJsonArray("main")) ((ModInitializer) construct(main)).onInitialize();
            for (JsonElement client : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) construct(client)).onInitializeClient();
        }
        MinecraftServer server = new MinecraftServer(runFolder.toAbsolutePath());
        server.start();
        class_3222 player = server.method_3760().join("Player");
        class_310.join(player);
        return new StandInLaunch(server, player);
    }

    /** Runs the line as the player's chat command; brigadier's errors go to the player. */
    public int command(String line) {
        return server.method_3734().execute(player.method_5671(), line);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.method_3748(() -> true);
    }

    public void stop() {
        server.stop();
    }

    static JsonObject read(String resource) throws Exception {
        try (Reader reader = new InputStreamReader(StandInLaunch.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static Object construct(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }
}
