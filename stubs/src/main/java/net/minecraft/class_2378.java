// Stand-in for Minecraft's Registry (intermediary class_2378), for running the mod here.
package net.minecraft;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2378<T> implements Iterable<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    // Stand-in: a registry under its key.
    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    /** register: returns the entry; an id registered twice throws. */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        // This stub never freezes, so late registration succeeds; Minecraft throws once a registry
        // is frozen.
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + registry.key.method_29177());
        registry.byId.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    /** get (null when absent). */
    public T method_10223(class_2960 id) {
        return byId.get(id);
    }

    /** getId (null when absent). */
    public class_2960 method_10221(T entry) {
        return ids.get(entry);
    }

    /** getOrEmpty. */
    public Optional<T> method_17966(class_2960 id) {
        return Optional.ofNullable(byId.get(id));
    }

    /** getKey. */
    public Optional<class_5321<T>> method_29113(T entry) {
        class_2960 id = ids.get(entry);
        return id == null ? Optional.empty() : Optional.of(class_5321.method_29179(key, id));
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableCollection(byId.values()).iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + key.method_29177() + "]";
    }
}
