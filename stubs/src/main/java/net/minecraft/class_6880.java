// Stand-in for Minecraft's RegistryEntry (intermediary class_6880), for running the mod here.
package net.minecraft;

public class class_6880<T> {
    private final class_5321<T> key;
    private final T value;

    // Stand-in: an entry of a value under its key.
    public class_6880(class_5321<T> key, T value) {
        this.key = key;
        this.value = value;
    }

    /** matchesId. */
    public boolean method_40226(class_2960 id) {
        return key != null && key.method_29177().equals(id);
    }

    @Override
    public String toString() {
        return "Reference{" + key + "=" + value + "}";
    }
}
