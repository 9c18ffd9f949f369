// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222), for running the mod here.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.server.MinecraftServer;

/**
 * A player on the server. Make one with {@code server.method_3760().join("name")} (it joins the overworld at its
 * spawn), or {@code new class_3222(server, world, profile)} then {@code server.method_3760().join(player)}. The
 * stand-in actions below do what a client would ask for.
 */
public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    // Stand-in: the play network handler of this player (a plain object here).
    public final class_3244 networkHandler = new class_3244(this);
    private class_2338 spawnPointPos;
    private class_5321<class_1937> spawnPointDimension = class_1937.field_25179;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, profile);
        this.server = server;
    }

    @Override
    public MinecraftServer method_5682() {
        return server;
    }

    /** teleport: moves the player into that world, at that position and rotation. */
    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        if (method_37908() != world) method_5731(world);
        method_5641(x, y, z, yaw, pitch);
        field_6241 = yaw;
    }

    /** getSpawnPointPosition: null when none is set. */
    public class_2338 method_26280() {
        return spawnPointPos;
    }

    /** getSpawnPointDimension. */
    public class_5321<class_1937> method_26281() {
        return spawnPointDimension;
    }

    // Stand-in: setSpawnPoint.
    public void setSpawnPoint(class_5321<class_1937> dimension, class_2338 pos) {
        spawnPointDimension = dimension;
        spawnPointPos = pos;
    }

    /** getCommandSource: this player and its world, op level 4. */
    public class_2168 method_5671() {
        // The op level is always 4 here; Minecraft asks the server for this player's level.
        return new class_2168(this, (class_3218) method_37908(), 4);
    }

    // Stand-in: uses the held item on a block face (the item's method_7884).
    public class_1269 useItemOnBlock(class_1268 hand, class_3965 hit) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960()) return class_1269.field_5811;
        return stack.method_7909().method_7884(new class_1838(this, hand, hit));
    }

    // Stand-in: right-clicks a block (the block's method_9534).
    public class_1269 useBlock(class_1268 hand, class_3965 hit) {
        class_2338 pos = hit.method_17777();
        class_2680 state = method_37908().method_8320(pos);
        return state.method_26204().method_9534(state, method_37908(), pos, this, hand, hit);
    }

    // Stand-in: breaks a block: refused when a BEFORE listener says false; else onBreak, air, AFTER.
    public boolean breakBlock(class_2338 pos) {
        class_1937 world = method_37908();
        class_2680 state = world.method_8320(pos);
        class_2586 be = world.method_8321(pos);
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, this, pos, state, be)) return false;
        state.method_26204().method_9576(world, pos, state, this);
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, this, pos, state, be);
        return true;
    }
}
