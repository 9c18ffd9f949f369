// Stand-in for Minecraft's Property (intermediary class_2769), for running the mod here.
package net.minecraft;

import java.util.List;
import java.util.Optional;

/**
 * Compared by identity here; Minecraft's Property compares name and type.
 */
public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;
    private final List<T> values;

    protected class_2769(String name, Class<T> type, List<T> values) {
        this.name = name;
        this.type = type;
        this.values = List.copyOf(values);
    }

    /** getName. */
    public String method_11899() {
        return name;
    }

    // Stand-in: type and allowed values, readable names.
    public Class<T> getType() {
        return type;
    }

    public List<T> getValues() {
        return values;
    }

    /** name: the value as written in a state. */
    public String method_11901(T value) {
        return String.valueOf(value);
    }

    /** parse. */
    public Optional<T> method_11900(String s) {
        return values.stream().filter(v -> method_11901(v).equals(s)).findFirst();
    }

    @Override
    public String toString() {
        return name;
    }
}
