// Stand-in for Minecraft's PlayerManager (intermediary class_3324), for running the mod here.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    // Stand-in: a new player (offline uuid from the name) joins the overworld, standing on its spawn.
    public class_3222 join(String name) {
        class_3218 world = server.method_30002();
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        class_3222 player = new class_3222(server, world, profile);
        class_2338 spawn = world.method_43126();
        player.moveTo(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5);
        return join(player);
    }

    // Stand-in: a player joins the list and its world.
    public class_3222 join(class_3222 player) {
        players.add(player);
        player.method_37908().method_8649(player);
        return player;
    }

    /** getPlayer by name (any case). */
    public class_3222 method_14566(String name) {
        for (class_3222 p : players) if (p.method_7334().getName().equalsIgnoreCase(name)) return p;
        return null;
    }

    /** getPlayer by uuid. */
    public class_3222 method_14602(UUID uuid) {
        for (class_3222 p : players) if (p.method_5667().equals(uuid)) return p;
        return null;
    }

    /** getPlayerList. */
    public List<class_3222> method_14571() {
        return players;
    }
}
