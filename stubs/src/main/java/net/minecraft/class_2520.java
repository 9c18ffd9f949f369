// Stand-in for Minecraft's NbtElement (intermediary class_2520), for running the mod here.
package net.minecraft;

import java.util.Arrays;
import java.util.stream.Collectors;

public interface class_2520 {
    /** STRING_TYPE. */
    byte field_33258 = 8;
    /** LIST_TYPE. */
    byte field_33259 = 9;
    /** COMPOUND_TYPE. */
    byte field_33260 = 10;

    /** getType: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound, 11 int array. */
    byte method_10711();

    /** asString: the SNBT form (the bare text for a string). */
    default String method_10714() {
        return toString();
    }

    // Stand-in: a number element (type 1 to 6), written in SNBT with its type's suffix.
    record Numeric(byte type, Number value) implements class_2520 {
        @Override
        public byte method_10711() {
            return type;
        }

        @Override
        public String toString() {
            return value + new String[] {"b", "s", "", "L", "f", "d"}[type - 1];
        }
    }

    // Stand-in: an int array element (type 11), which holds UUIDs.
    record IntArray(int[] values) implements class_2520 {
        @Override
        public byte method_10711() {
            return 11;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof IntArray other && Arrays.equals(values, other.values);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(values);
        }

        @Override
        public String toString() {
            return Arrays.stream(values).mapToObj(String::valueOf).collect(Collectors.joining(",", "[I;", "]"));
        }
    }
}
