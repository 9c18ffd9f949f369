/*
 * Server-to-client packet that opens the command editing screen for one slot of a block entity.
 * The slot and the position are written as an int and then a position, and are read back in that
 * order. The screen opens only on the client, and only if a block entity exists at the position.
 */
package com.quasaren.network.packets;

import com.quasaren.client.gui.GuiCommandScreen;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public class PacketOpenEditGui {
    public BlockPos pos;
    /**
     * Not range-checked here; the screen receives it exactly as sent.
     */
    public int slot;

    public PacketOpenEditGui(int slot, BlockPos pos) {
        this.pos = pos;
        this.slot = slot;
    }

    public static void encode(PacketOpenEditGui msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.slot);
        buf.m_130064_(msg.pos);
    }

    public static PacketOpenEditGui decode(FriendlyByteBuf buf) {
        return new PacketOpenEditGui(buf.readInt(), buf.m_130135_());
    }

    public static void handle(PacketOpenEditGui msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            if (ctx.get().getNetworkManager().getDirection() != PacketFlow.CLIENTBOUND) {
            } else {
                runCient(msg, ctx);
            }
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * Passes the found block entity itself to the screen, while the prompt packet passes only the
     * position.
     */
    @OnlyIn(Dist.CLIENT)
    public static void runCient(PacketOpenEditGui msg, Supplier<NetworkEvent.Context> ctx) {
        BlockEntity be = Minecraft.m_91087_().f_91073_.m_7702_(msg.pos);
        if (be != null)
        {
            Minecraft.m_91087_().m_91152_(new GuiCommandScreen(msg.slot, be));
        }
    }
}
