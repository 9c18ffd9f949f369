/*
 * Client-to-server message that stores tooltip text for a slot of a panel block entity. Unlike
 * PacketSaveCommand it does not branch on the slot: any slot number is handed to setTooltip, and
 * any TileEntityBaseTardimPanel qualifies. The handler checks the direction, then permission on
 * the TARDIM for the position, then writes the tooltip and calls the level and block entity
 * methods after it.
 */
package com.quasaren.tardim.network.packets;

import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;
import com.quasaren.tardim.tileentity.TileEntityBaseTardimPanel;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraft.network.PacketDirection;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

public class PacketSaveTooltip {

    public BlockPos pos;
    public String tooltip;
    public int slot;

    public PacketSaveTooltip(int slot, String tooltip, BlockPos pos) {
        this.pos = pos;
        this.tooltip = tooltip;
        this.slot = slot;
    }

    /**
     * Wire order is slot, tooltip, position, and decode reads them back in that same order.
     */
    public static void encode(PacketSaveTooltip msg, PacketBuffer buf) {
        buf.writeInt(msg.slot);
        buf.func_180714_a(msg.tooltip);
        buf.func_179255_a(msg.pos);
    }

    public static PacketSaveTooltip decode(PacketBuffer buf) {
        return new PacketSaveTooltip(buf.readInt(), buf.func_218666_n(), buf.func_179259_c());
    }

    public static void handle(PacketSaveTooltip msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            if (ctx.get().getNetworkManager().getDirection() == PacketDirection.SERVERBOUND) {
                World level = ctx.get().getSender().func_71121_q();
                TardimData data = TardimManager.getFromPos(msg.pos);
                // A null TardimData means no TARDIM was found for the position, and that case gets
                // the same message as a refused sender.
                if (data != null && data.hasPermission(ctx.get().getSender())) {
                    TileEntity be = level.func_175625_s(msg.pos);
                    // A missing or non-panel block entity is skipped without any reply.
                    if (be instanceof TileEntityBaseTardimPanel) {
                            ((TileEntityBaseTardimPanel) be).setTooltip(msg.tooltip, msg.slot);
                            level.func_184138_a(msg.pos, level.func_180495_p(msg.pos), level.func_180495_p(msg.pos), 3);
                            be.func_70296_d();
                    }
                } else {
                    ctx.get().getSender().func_146105_b(new StringTextComponent("You do not have permission").func_240699_a_(TextFormatting.DARK_RED).func_240699_a_(TextFormatting.BOLD), true);
                }
            }
        });
        // The packet is marked handled at once, before the queued work runs.
        ctx.get().setPacketHandled(true);
    }
}
