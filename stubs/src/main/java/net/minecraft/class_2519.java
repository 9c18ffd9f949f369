// Stand-in for Minecraft's NbtString (intermediary class_2519), for running the mod here.
package net.minecraft;

public class class_2519 implements class_2520 {
    private final String value;

    private class_2519(String value) {
        this.value = value;
    }

    /** of. */
    public static class_2519 method_23256(String value) {
        return new class_2519(value);
    }

    @Override
    public byte method_10711() {
        return field_33258;
    }

    @Override
    public String method_10714() {
        return value;
    }

    /** Quoted for SNBT: double quotes, or single ones when the text holds a double quote. */
    public static String quote(String s) {
        // Minecraft chooses the quote by the first quote character instead.
        char q = s.indexOf('"') >= 0 && s.indexOf('\'') < 0 ? '\'' : '"';
        return q + s.replace("\\", "\\\\").replace(String.valueOf(q), "\\" + q) + q;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2519 other && value.equals(other.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return quote(value);
    }
}
