// Stand-in for Minecraft's Formatting (intermediary class_124), for running the mod here.
package net.minecraft;

import java.util.Locale;

public enum class_124 {
    field_1074("black", '0'),
    field_1058("dark_blue", '1'),
    field_1077("dark_green", '2'),
    field_1062("dark_aqua", '3'),
    field_1079("dark_red", '4'),
    field_1064("dark_purple", '5'),
    field_1065("gold", '6'),
    field_1080("gray", '7'),
    field_1063("dark_gray", '8'),
    field_1078("blue", '9'),
    field_1060("green", 'a'),
    field_1075("aqua", 'b'),
    field_1061("red", 'c'),
    field_1076("light_purple", 'd'),
    field_1054("yellow", 'e'),
    field_1068("white", 'f'),
    field_1051("obfuscated", 'k'),
    field_1067("bold", 'l'),
    field_1055("strikethrough", 'm'),
    field_1073("underline", 'n'),
    field_1056("italic", 'o'),
    field_1070("reset", 'r');

    // Stand-in: the readable name (used in the JSON form of text) and the code character.
    public final String label;
    public final char code;

    class_124(String name, char code) {
        this.label = name;
        this.code = code;
    }

    // Stand-in: the sixteen colours come first.
    public boolean isColor() {
        return ordinal() < 16;
    }

    // Stand-in: the constant of a readable name, or null.
    public static class_124 byName(String name) {
        // A null name throws here, while Minecraft's byName returns null.
        for (class_124 f : values()) if (f.label.equals(name.toLowerCase(Locale.ROOT))) return f;
        return null;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
