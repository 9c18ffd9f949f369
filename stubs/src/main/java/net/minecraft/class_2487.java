// Stand-in for Minecraft's NbtCompound (intermediary class_2487), for running the mod here.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class class_2487 implements class_2520 {
    private static final Pattern SIMPLE_KEY = Pattern.compile("[A-Za-z0-9._+-]+");
    /**
     * This map keeps insertion order, so keys iterate and print in the order they were put;
     * Minecraft's compound uses a hash map with no set order.
     */
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    @Override
    public byte method_10711() {
        return field_33260;
    }

    /** put: returns the element it replaces, or null. */
    public class_2520 method_10566(String key, class_2520 element) {
        return entries.put(key, element);
    }

    /** contains. */
    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    /** isEmpty. */
    public boolean method_33133() {
        return entries.isEmpty();
    }

    /** copy: a deep copy. */
    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, deepCopy(v)));
        return copy;
    }

    private static class_2520 deepCopy(class_2520 e) {
        if (e instanceof class_2487 c) return c.method_10553();
        if (e instanceof class_2499 l) {
            class_2499 copy = new class_2499();
            l.forEach(x -> copy.add(deepCopy(x)));
            return copy;
        }
        return e instanceof IntArray a ? new IntArray(a.values().clone()) : e;
    }

    private Number number(String key) {
        return entries.get(key) instanceof Numeric n ? n.value() : 0;
    }

    /** putInt. */
    public void method_10569(String key, int value) {
        entries.put(key, new Numeric((byte) 3, value));
    }

    /** getInt: 0 when missing or no number. */
    public int method_10550(String key) {
        // A double or float entry is cut toward zero here (-1.5 gives -1), where Minecraft floors
        // it (-1.5 gives -2).
        return number(key).intValue();
    }

    /** putFloat. */
    public void method_10548(String key, float value) {
        entries.put(key, new Numeric((byte) 5, value));
    }

    /** getFloat. */
    public float method_10583(String key) {
        return number(key).floatValue();
    }

    /** putDouble. */
    public void method_10549(String key, double value) {
        entries.put(key, new Numeric((byte) 6, value));
    }

    /** getDouble. */
    public double method_10574(String key) {
        return number(key).doubleValue();
    }

    /** putString. */
    public void method_10582(String key, String value) {
        entries.put(key, class_2519.method_23256(value));
    }

    /** getString: "" when missing or no string. */
    public String method_10558(String key) {
        return entries.get(key) instanceof class_2519 s ? s.method_10714() : "";
    }

    /** putUuid: four ints. */
    public void method_25927(String key, UUID id) {
        long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
        entries.put(key, new IntArray(new int[] {(int) (m >> 32), (int) m, (int) (l >> 32), (int) l}));
    }

    /** containsUuid. */
    public boolean method_25928(String key) {
        return entries.get(key) instanceof IntArray a && a.values().length == 4;
    }

    /** getUuid. */
    public UUID method_25926(String key) {
        if (!method_25928(key)) throw new IllegalArgumentException("Expected UUID-Array to be of length 4");
        int[] v = ((IntArray) entries.get(key)).values();
        return new UUID((long) v[0] << 32 | v[1] & 0xFFFFFFFFL, (long) v[2] << 32 | v[3] & 0xFFFFFFFFL);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 other && entries.equals(other.entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        return entries.entrySet().stream()
                .map(e -> (SIMPLE_KEY.matcher(e.getKey()).matches() ? e.getKey() : class_2519.quote(e.getKey())) + ":" + e.getValue())
                .collect(Collectors.joining(",", "{", "}"));
    }
}
