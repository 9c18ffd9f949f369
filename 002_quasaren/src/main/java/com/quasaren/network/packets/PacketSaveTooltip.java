/*
 * Sends edited tooltip text from client to server for one slot of a panel block entity. The
 * handler acts only on the server. The save needs TardimData for the position, permission for the
 * sender, and a base panel block entity at the position. Otherwise it shows a no-permission
 * message, or does nothing when the block entity is of another kind.
 */
package com.quasaren.network.packets;

import com.quasaren.tardim.TardimData;
import com.quasaren.tardim.TardimManager;
import com.quasaren.tileentity.TileEntityBaseTardimPanel;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class PacketSaveTooltip {

    public BlockPos pos;
    public String tooltip;
    /**
     * Not range-checked here or in handle; setTooltip receives whatever value was sent.
     */
    public int slot;

    public PacketSaveTooltip(int slot, String tooltip, BlockPos pos) {
        this.pos = pos;
        this.tooltip = tooltip;
        this.slot = slot;
    }

    /**
     * Writes the slot, the tooltip and then the position; decode must read them back in that same
     * order.
     */
    public static void encode(PacketSaveTooltip msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.slot);
        buf.m_130070_(msg.tooltip);
        buf.m_130064_(msg.pos);
    }

    public static PacketSaveTooltip decode(FriendlyByteBuf buf) {
        return new PacketSaveTooltip(buf.readInt(), buf.m_130277_(), buf.m_130135_());
    }

    public static void handle(PacketSaveTooltip msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
                if (ctx.get().getNetworkManager().getDirection() != PacketFlow.SERVERBOUND) {

                } else {
                    Level level = ctx.get().getSender().m_9236_();
                    TardimData data = TardimManager.getFromPos(msg.pos);
                    if (data != null && data.hasPermission(ctx.get().getSender()))
                    {
                        BlockEntity be = level.m_7702_(msg.pos);
                        // Unlike the command packet, the slot is not examined here, so any value
                        // reaches the panel.
                        if (be instanceof TileEntityBaseTardimPanel)
                        {
                            ((TileEntityBaseTardimPanel) be).setTooltip(msg.tooltip, msg.slot);
                            level.m_7260_(msg.pos, level.m_8055_(msg.pos), level.m_8055_(msg.pos), 3);
                            be.m_6596_();
                        }
                    } else {
                        // Also shown when no TardimData exists for the position, not only when the
                        // sender lacks permission.
                        ctx.get().getSender().m_5661_(Component.m_237113_("You do not have permission").m_130940_(ChatFormatting.DARK_RED).m_130940_(ChatFormatting.BOLD), true);
                    }
                }
        });
        ctx.get().setPacketHandled(true);
    }
}
