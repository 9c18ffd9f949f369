/*
 * Server-to-client message telling the client to open the command edit screen for one slot of the
 * block entity at a position. The slot goes on the wire first and then the position, and decode
 * reads them back in that same order. The handler acts only in the client-bound direction and
 * passes the work to the client-only method.
 */
package com.quasaren.tardim.network.packets;

import com.quasaren.tardim.client.gui.GuiCommandScreen;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.PacketDirection;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.network.NetworkEvent;

public class PacketOpenEditGui {

    public BlockPos pos;
    public int slot;

    public PacketOpenEditGui(int slot, BlockPos pos) {
        this.pos = pos;
        this.slot = slot;
    }

    public static void encode(PacketOpenEditGui msg, PacketBuffer buf) {
        buf.writeInt(msg.slot);
        buf.func_179255_a(msg.pos);
    }

    public static PacketOpenEditGui decode(PacketBuffer buf) {
        return new PacketOpenEditGui(buf.readInt(), buf.func_179259_c());
    }

    public static void handle(PacketOpenEditGui msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Only acted on in the client-bound direction, where the client-only code in runCient
            // can run.
            if (ctx.get().getNetworkManager().getDirection() == PacketDirection.CLIENTBOUND)
            {
                PacketOpenEditGui.runCient(msg, ctx);
            }
        });
        ctx.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    public static void runCient(PacketOpenEditGui msg, Supplier<NetworkEvent.Context> ctx) {
        // If no block entity is found at the position, no screen opens and nothing is reported.
        TileEntity be = Minecraft.func_71410_x().field_71441_e.func_175625_s(msg.pos);
        if (be != null) {
            // The slot is passed through unchanged, so its meaning is decided by GuiCommandScreen.
            Minecraft.func_71410_x().func_147108_a(new GuiCommandScreen(msg.slot, be));
        }
    }
}
