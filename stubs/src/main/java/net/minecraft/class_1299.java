// Stand-in for Minecraft's EntityType (intermediary class_1299), for running the mod here.
package net.minecraft;

import java.util.function.Function;

public class class_1299<T extends class_1297> {
    // Stand-in: the type of players, which are not made from NBT.
    public static final class_1299<class_1657> PLAYER = new class_1299<>(null);
    private final Factory<T> factory;

    // Stand-in: makes a new entity of a type in a world.
    public interface Factory<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    // Stand-in: a type whose entities the factory makes; register it in class_7923.field_41177 to load it by id.
    public class_1299(Factory<T> factory) {
        this.factory = factory;
    }

    // Stand-in: create.
    public T create(class_1937 world) {
        return factory == null ? null : factory.create(this, world);
    }

    /** loadEntityWithPassengers: makes the entity named by the "id" in the nbt, reads the nbt into it, then applies after. */
    public static class_1297 method_17842(class_2487 nbt, class_1937 world, Function<class_1297, class_1297> after) {
        class_2960 id = class_2960.method_12829(nbt.method_10558("id"));
        if (id == null) return null;
        class_1299<?> type = class_7923.field_41177.method_17966(id).orElse(null);
        class_1297 entity = type == null ? null : type.create(world);
        if (entity == null) return null;
        // Passengers in the nbt are not loaded in this stub, unlike Minecraft, which spawns and
        // mounts them.
        entity.readNbt(nbt);
        return after.apply(entity);
    }
}
