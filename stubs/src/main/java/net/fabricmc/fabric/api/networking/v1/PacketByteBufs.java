// Stand-in for Fabric API's PacketByteBufs, for running the mod here.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.class_2540;

public final class PacketByteBufs {
    private PacketByteBufs() {
    }

    public static class_2540 create() {
        return new class_2540(Unpooled.buffer());
    }

    // Stand-in: a fresh buffer holding a copy of the readable bytes, as a packet arrives on the other side.
    public static class_2540 copyOf(ByteBuf buf) {
        return new class_2540(Unpooled.copiedBuffer(buf));
    }
}
