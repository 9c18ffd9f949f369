// Stand-in for Minecraft's PacketByteBuf (intermediary class_2540), for running the mod here.
package net.minecraft;

import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in: shares the bytes of the buffer it is made on (which grows as needed) and keeps its own reader and writer
 * index, starting at that buffer's. Strings are a VarInt byte count and UTF-8; text travels as its JSON form and NBT as
 * its SNBT string.
 */
@SuppressWarnings("deprecation")
public class class_2540 extends DuplicatedByteBuf {
    public class_2540(ByteBuf parent) {
        super(parent);
    }

    /** writeVarInt: seven bits a byte, low bits first, the high bit set while more follow. */
    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    /** readVarInt. */
    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new IllegalStateException("VarInt too big");
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    /** writeString. */
    public class_2540 method_10814(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        writeBytes(bytes);
        return this;
    }

    /** readString(maxLength). */
    public String method_10800(int maxLength) {
        byte[] bytes = new byte[method_10816()];
        readBytes(bytes);
        String s = new String(bytes, StandardCharsets.UTF_8);
        if (s.length() > maxLength) throw new IllegalStateException("The received string length is longer than maximum allowed (" + s.length() + " > " + maxLength + ")");
        return s;
    }

    /** writeBlockPos: one long, x in the top 26 bits, then z in 26, y in the low 12. */
    public class_2540 method_10807(class_2338 pos) {
        writeLong(((long) pos.method_10263() & 0x3FFFFFF) << 38 | ((long) pos.method_10260() & 0x3FFFFFF) << 12 | pos.method_10264() & 0xFFF);
        return this;
    }

    /** readBlockPos. */
    public class_2338 method_10811() {
        long l = readLong();
        return new class_2338((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38));
    }

    /** writeText. */
    public class_2540 method_10805(class_2561 text) {
        return method_10814(class_5250.toJson(text).toString());
    }

    /** readText. */
    public class_2561 method_10808() {
        return class_5250.fromJson(JsonParser.parseString(method_10800(262144)));
    }

    /** writeNbt: null is written as an empty string. */
    public class_2540 method_10794(class_2487 nbt) {
        // Minecraft writes NBT as binary tags, with null as a single end byte; this stub writes
        // the SNBT string, with null as an empty one.
        return method_10814(nbt == null ? "" : nbt.method_10714());
    }

    /** readNbt. */
    public class_2487 method_10798() {
        String snbt = method_10800(Integer.MAX_VALUE);
        try {
            return snbt.isEmpty() ? null : class_2522.method_10718(snbt);
        } catch (CommandSyntaxException e) {
            throw new IllegalStateException("Bad NBT: " + e.getMessage(), e);
        }
    }
}
