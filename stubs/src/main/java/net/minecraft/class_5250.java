// Stand-in for Minecraft's MutableText (intermediary class_5250), for running the mod here.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class class_5250 implements class_2561 {
    private final String text;
    private final boolean translatable;
    private final Set<class_124> formatting = EnumSet.noneOf(class_124.class);
    private final List<class_2561> siblings = new ArrayList<>();

    // Stand-in: a literal text, or a translatable one whose key is the text.
    class_5250(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    /** The text, then the text of each appended sibling. */
    @Override
    public String getString() {
        StringBuilder b = new StringBuilder(text);
        siblings.forEach(s -> b.append(s.getString()));
        return b.toString();
    }

    /** formatted: a colour replaces the colour, reset clears the style. */
    public class_5250 method_27692(class_124 f) {
        if (f == class_124.field_1070) formatting.clear();
        else {
            if (f.isColor()) formatting.removeIf(class_124::isColor);
            formatting.add(f);
        }
        return this;
    }

    /** append. */
    public class_5250 method_10852(class_2561 t) {
        siblings.add(t);
        return this;
    }

    // Stand-in: the JSON form that travels in packets: {"text"|"translate":..,"color":..,"bold":true,..,"extra":[..]}.
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty(translatable ? "translate" : "text", text);
        for (class_124 f : formatting) {
            if (f.isColor()) o.addProperty("color", f.label);
            else o.addProperty(f.label, true);
        }
        if (!siblings.isEmpty()) {
            JsonArray extra = new JsonArray();
            siblings.forEach(s -> extra.add(toJson(s)));
            o.add("extra", extra);
        }
        return o;
    }

    // Stand-in: the JSON form of any text, a plain one taken as a literal.
    static JsonObject toJson(class_2561 t) {
        return (t instanceof class_5250 m ? m : class_2561.method_43470(t.getString())).toJson();
    }

    // Stand-in: reads the JSON form back.
    public static class_5250 fromJson(JsonElement e) {
        // Unlike Minecraft, a JSON array is not read as a text followed by its siblings.
        if (!e.isJsonObject()) return class_2561.method_43470(e.getAsString());
        JsonObject o = e.getAsJsonObject();
        // Minecraft rejects an object with neither key; this stub reads it as an empty literal.
        class_5250 t = o.has("translate") ? class_2561.method_43471(o.get("translate").getAsString())
                : class_2561.method_43470(o.has("text") ? o.get("text").getAsString() : "");
        class_124 color = o.has("color") ? class_124.byName(o.get("color").getAsString()) : null;
        if (color != null) t.method_27692(color);
        for (class_124 f : class_124.values()) {
            if (!f.isColor() && o.has(f.label) && o.get(f.label).getAsBoolean()) t.method_27692(f);
        }
        if (o.has("extra")) o.getAsJsonArray("extra").forEach(x -> t.method_10852(fromJson(x)));
        return t;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 t && text.equals(t.text) && translatable == t.translatable && formatting.equals(t.formatting) && siblings.equals(t.siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, translatable, formatting, siblings);
    }

    @Override
    public String toString() {
        String s = translatable ? "translation{key='" + text + "'}" : "literal{" + text + "}";
        if (formatting.isEmpty() && siblings.isEmpty()) return s;
        return s + "[style=" + formatting.stream().map(f -> f.label).toList() + ", siblings=" + siblings + "]";
    }
}
