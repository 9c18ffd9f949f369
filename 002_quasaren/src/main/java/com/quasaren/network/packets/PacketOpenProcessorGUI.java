/*
 * Server-to-client packet that opens the processor screen for the block entity at a position. The
 * handler acts only when the packet arrives on the client, and it does nothing if no block entity
 * is found there.
 */
package com.quasaren.network.packets;

import com.quasaren.client.gui.GuiProcessor;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public class PacketOpenProcessorGUI {
    public BlockPos pos;

    public PacketOpenProcessorGUI(BlockPos pos) {
        this.pos = pos;
    }

    public static void encode(PacketOpenProcessorGUI msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos);
    }

    public static PacketOpenProcessorGUI decode(FriendlyByteBuf buf) {
        return new PacketOpenProcessorGUI(buf.m_130135_());
    }

    public static void handle(PacketOpenProcessorGUI msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            if (ctx.get().getNetworkManager().getDirection() != PacketFlow.CLIENTBOUND) {
            } else {
                runCient(msg, ctx);
            }
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * Client-only, so the server never needs the screen class. Any block entity at the position is
     * passed to the screen; its type is not checked here.
     */
    @OnlyIn(Dist.CLIENT)
    public static void runCient(PacketOpenProcessorGUI msg, Supplier<NetworkEvent.Context> ctx) {
        BlockEntity be = Minecraft.m_91087_().f_91073_.m_7702_(msg.pos);
        if (be != null)
        {
            Minecraft.m_91087_().m_91152_(new GuiProcessor(be));
        }
    }
}
