// Stand-in for Minecraft's StringNbtReader (intermediary class_2522), for running the mod here.
package net.minecraft;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.ArrayList;
import java.util.List;

public class class_2522 {
    private static final SimpleCommandExceptionType TRAILING = new SimpleCommandExceptionType(new LiteralMessage("Unexpected trailing data"));
    private static final SimpleCommandExceptionType EXPECTED_KEY = new SimpleCommandExceptionType(new LiteralMessage("Expected key"));
    private static final SimpleCommandExceptionType EXPECTED_VALUE = new SimpleCommandExceptionType(new LiteralMessage("Expected value"));
    private static final DynamicCommandExceptionType EXPECTED = new DynamicCommandExceptionType(c -> new LiteralMessage("Expected '" + c + "'"));
    private static final String INT = "[-+]?(?:0|[1-9][0-9]*)";
    private static final String DECIMAL = "[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:[eE][-+]?[0-9]+)?";
    private final StringReader reader;

    private class_2522(StringReader reader) {
        this.reader = reader;
    }

    /** parse: the compound an SNBT string such as {a:1,b:"x",c:[1.5d],d:[I;1,2]} writes. */
    public static class_2487 method_10718(String snbt) throws CommandSyntaxException {
        class_2522 parser = new class_2522(new StringReader(snbt));
        class_2487 compound = parser.readCompound();
        parser.reader.skipWhitespace();
        if (parser.reader.canRead()) throw TRAILING.createWithContext(parser.reader);
        return compound;
    }

    private void expect(char c) throws CommandSyntaxException {
        reader.skipWhitespace();
        if (!reader.canRead() || reader.peek() != c) throw EXPECTED.createWithContext(reader, c);
        reader.skip();
    }

    /** Whether a {...} or [...] body holds one more item. */
    private boolean hasNext(char end) {
        reader.skipWhitespace();
        return reader.canRead() && reader.peek() != end;
    }

    private boolean separator() {
        reader.skipWhitespace();
        if (reader.canRead() && reader.peek() == ',') {
            reader.skip();
            return true;
        }
        return false;
    }

    private class_2487 readCompound() throws CommandSyntaxException {
        expect('{');
        class_2487 compound = new class_2487();
        while (hasNext('}')) {
            int start = reader.getCursor();
            String key = reader.readString();
            if (key.isEmpty()) {
                reader.setCursor(start);
                throw EXPECTED_KEY.createWithContext(reader);
            }
            expect(':');
            compound.method_10566(key, readValue());
            if (!separator()) break;
        }
        expect('}');
        return compound;
    }

    private class_2520 readValue() throws CommandSyntaxException {
        reader.skipWhitespace();
        if (!reader.canRead()) throw EXPECTED_VALUE.createWithContext(reader);
        char c = reader.peek();
        if (c == '{') return readCompound();
        // Only int arrays are read as arrays here, unlike Minecraft, which also reads [B;...] byte
        // and [L;...] long arrays; in this stub such text falls to the list branch below, where
        // for [B;1b] the word B is read as a string, the ';' is not a ',' and expect(']') throws.
        if (c == '[' && reader.canRead(3) && reader.getString().startsWith("I;", reader.getCursor() + 1)) {
            reader.setCursor(reader.getCursor() + 3);
            List<Integer> values = new ArrayList<>();
            while (hasNext(']')) {
                if (!(readValue() instanceof class_2520.Numeric n) || n.type() != 3) throw EXPECTED_VALUE.createWithContext(reader);
                values.add(n.value().intValue());
                if (!separator()) break;
            }
            expect(']');
            return new class_2520.IntArray(values.stream().mapToInt(Integer::intValue).toArray());
        }
        if (c == '[') {
            reader.skip();
            class_2499 list = new class_2499();
            while (hasNext(']')) {
                list.add(readValue());
                if (!separator()) break;
            }
            expect(']');
            return list;
        }
        if (StringReader.isQuotedStringStart(c)) return class_2519.method_23256(reader.readQuotedString());
        int start = reader.getCursor();
        String s = reader.readUnquotedString();
        if (s.isEmpty()) {
            reader.setCursor(start);
            throw EXPECTED_VALUE.createWithContext(reader);
        }
        return typed(s);
    }

    /** An unquoted word: a number by its form and suffix, true/false as bytes, else a string. */
    private static class_2520 typed(String s) {
        try {
            String body = s.substring(0, s.length() - 1);
            switch (Character.toLowerCase(s.charAt(s.length() - 1))) {
                case 'b': if (body.matches(INT)) return new class_2520.Numeric((byte) 1, Byte.parseByte(body)); break;
                case 's': if (body.matches(INT)) return new class_2520.Numeric((byte) 2, Short.parseShort(body)); break;
                case 'l': if (body.matches(INT)) return new class_2520.Numeric((byte) 4, Long.parseLong(body)); break;
                case 'f': if (body.matches(DECIMAL)) return new class_2520.Numeric((byte) 5, Float.parseFloat(body)); break;
                case 'd': if (body.matches(DECIMAL)) return new class_2520.Numeric((byte) 6, Double.parseDouble(body)); break;
                default: break;
            }
            if (s.matches(INT)) return new class_2520.Numeric((byte) 3, Integer.parseInt(s));
            if (s.matches(DECIMAL)) return new class_2520.Numeric((byte) 6, Double.parseDouble(s));
        } catch (NumberFormatException e) {
            // Out of range for its type: kept as a string.
        }
        if (s.equals("true") || s.equals("false")) return new class_2520.Numeric((byte) 1, (byte) (s.equals("true") ? 1 : 0));
        return class_2519.method_23256(s);
    }
}
