// Stand-in for Minecraft's RegistryEntry (intermediary class_6880), for running the mod here.
package net.minecraft;

import java.util.Optional;

public class class_6880<T> {
    private final class_5321<T> key;
    private final T value;

    // Stand-in: an entry of a value under its key.
    public class_6880(class_5321<T> key, T value) {
        this.key = key;
        this.value = value;
    }

    /** matchesKey. */
    public boolean method_40225(class_5321<T> key) {
        return this.key == key;
    }

    /** matchesId. */
    public boolean method_40226(class_2960 id) {
        return key != null && key.method_29177().equals(id);
    }

    /** getKey. */
    public Optional<class_5321<T>> method_40230() {
        return Optional.ofNullable(key);
    }

    /** value. */
    public T comp_349() {
        return value;
    }

    @Override
    public String toString() {
        return "Reference{" + key + "=" + value + "}";
    }
}
