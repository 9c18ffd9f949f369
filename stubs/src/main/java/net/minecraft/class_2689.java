// Stand-in for Minecraft's StateManager (intermediary class_2689), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class class_2689<O, S extends class_2688<O, S>> {
    private final List<S> states = new ArrayList<>();

    /** Makes one state per combination of values; the first one takes each property's first value. */
    private class_2689(O owner, Map<String, class_2769<?>> properties, Factory<O, S> factory) {
        List<Map<class_2769<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (class_2769<?> p : properties.values()) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> c : combos) {
                for (Comparable<?> v : p.getValues()) {
                    Map<class_2769<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                    m.put(p, v);
                    next.add(m);
                }
            }
            combos = next;
        }
        Map<Map<class_2769<?>, Comparable<?>>, S> table = new HashMap<>();
        for (Map<class_2769<?>, Comparable<?>> c : combos) {
            S s = factory.create(owner, c);
            s.table = table;
            table.put(c, s);
            states.add(s);
        }
    }

    // Stand-in: the states, readable name.
    public List<S> getStates() {
        return states;
    }

    // Stand-in: makes a state of an owner from its values.
    public interface Factory<O, S> {
        S create(O owner, Map<class_2769<?>, Comparable<?>> entries);
    }

    /** Builder. */
    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        private final Map<String, class_2769<?>> properties = new TreeMap<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        /** add. */
        public class_2690<O, S> method_11667(class_2769<?>... props) {
            // A second property of the same name replaces the first here; Minecraft throws on
            // duplicate names.
            for (class_2769<?> p : props) properties.put(p.method_11899(), p);
            return this;
        }

        // Stand-in: build, readable name.
        public class_2689<O, S> build(Factory<O, S> factory) {
            return new class_2689<>(owner, properties, factory);
        }
    }
}
