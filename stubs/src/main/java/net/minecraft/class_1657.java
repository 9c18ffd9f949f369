// Stand-in for Minecraft's PlayerEntity (intermediary class_1657), for running the mod here.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    private final GameProfile profile;
    // Stand-in: creative mode, and every message the player received (also printed to stdout).
    public boolean creative;
    public final List<Message> messages = new ArrayList<>();

    public record Message(class_2561 text, boolean actionBar) {}

    protected class_1657(class_1937 world, GameProfile profile) {
        super(class_1299.PLAYER, world);
        this.profile = profile;
    }

    /** getGameProfile. */
    public GameProfile method_7334() {
        return profile;
    }

    /** getUuid: a player's is its profile's id. */
    @Override
    public java.util.UUID method_5667() {
        return profile.getId();
    }

    /** isCreative. */
    public boolean method_7337() {
        return creative;
    }

    /** sendMessage: to the chat, or to the action bar. */
    public void method_7353(class_2561 message, boolean actionBar) {
        messages.add(new Message(message, actionBar));
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString());
    }

    @Override
    public void method_43496(class_2561 message) {
        method_7353(message, false);
    }
}
