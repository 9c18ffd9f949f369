// Stand-in for Minecraft's ServerCommandSource (intermediary class_2168), for running the mod here.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.function.Supplier;

public class class_2168 implements class_2172 {
    private static final SimpleCommandExceptionType REQUIRES_PLAYER = new SimpleCommandExceptionType(class_2561.method_43470("A player is required to run this command here"));
    private final class_3218 world;
    private final int level;
    private final class_1297 entity;

    // Stand-in: a source for an entity (its messages go to the entity).
    public class_2168(class_1297 entity, class_3218 world, int level) {
        this.entity = entity;
        this.world = world;
        this.level = level;
    }

    /** getPlayerOrThrow. */
    public class_3222 method_9207() throws CommandSyntaxException {
        if (entity instanceof class_3222 player) return player;
        throw REQUIRES_PLAYER.create();
    }

    /** getWorld. */
    public class_3218 method_9225() {
        return world;
    }

    /** sendFeedback. */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        // broadcastToOps is ignored; Minecraft also sends the feedback to operators when it is
        // true.
        entity.method_43496(feedback.get());
    }

    /** sendError: the message in red. */
    public void method_9213(class_2561 message) {
        entity.method_43496(class_2561.method_43470(message.getString()).method_27692(class_124.field_1061));
    }

    @Override
    public boolean method_9259(int level) {
        return this.level >= level;
    }
}
