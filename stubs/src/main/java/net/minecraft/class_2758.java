// Stand-in for Minecraft's IntProperty (intermediary class_2758), for running the mod here.
package net.minecraft;

import java.util.stream.IntStream;

public class class_2758 extends class_2769<Integer> {
    private class_2758(String name, int min, int max) {
        // No range check here; Minecraft throws for min below 0 or max not above min.
        super(name, Integer.class, IntStream.rangeClosed(min, max).boxed().toList());
    }

    /** of: values min..max. */
    public static class_2758 method_11867(String name, int min, int max) {
        return new class_2758(name, min, max);
    }
}
