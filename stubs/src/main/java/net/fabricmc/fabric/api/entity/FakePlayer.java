// Stand-in for Fabric API's FakePlayer, for running the mod here.
package net.fabricmc.fabric.api.entity;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

/** A server player that no client stands behind; it is not in the player list. */
public class FakePlayer extends class_3222 {
    private static final GameProfile DEFAULT = new GameProfile(UUID.fromString("41C82C87-7AfB-4024-BA57-13D2C99CAE77"), "[Minecraft]");
    private static final Map<List<Object>, FakePlayer> CACHE = new HashMap<>();

    protected FakePlayer(class_3218 world, GameProfile profile) {
        super(world.method_8503(), world, profile);
    }

    public static FakePlayer get(class_3218 world) {
        return get(world, DEFAULT);
    }

    public static FakePlayer get(class_3218 world, GameProfile profile) {
        // Keyed on id only; Fabric keys the whole profile.
        return CACHE.computeIfAbsent(List.of(world, profile.getId()), k -> new FakePlayer(world, profile));
    }
}
