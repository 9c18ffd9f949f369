// Stand-in for Minecraft's RegistryKey (intermediary class_5321), for running the mod here.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class class_5321<T> {
    private static final Map<String, class_5321<?>> INSTANCES = new ConcurrentHashMap<>();
    private final class_2960 registry;
    private final class_2960 value;

    private class_5321(class_2960 registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    /** of: keys are interned, so the same registry and id give the same object. */
    @SuppressWarnings("unchecked")
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        return (class_5321<T>) INSTANCES.computeIfAbsent(registry.value + "|" + value, k -> new class_5321<>(registry.value, value));
    }

    /** ofRegistry: the key of a registry itself. */
    @SuppressWarnings("unchecked")
    public static <T> class_5321<class_2378<T>> method_29180(class_2960 registry) {
        class_2960 root = new class_2960("minecraft", "root");
        return (class_5321<class_2378<T>>) INSTANCES.computeIfAbsent(root + "|" + registry, k -> new class_5321<>(root, registry));
    }

    /** getValue. */
    public class_2960 method_29177() {
        return value;
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registry + " / " + value + "]";
    }
}
