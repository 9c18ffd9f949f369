/*
 * Client-to-server message that stores a command string into one slot of a panel block entity.
 * Slot 1 goes to any TileEntityBaseTardimPanel through setCommand, while slots 0 and 2 need the
 * TileEntityTardimPanelButtons type and go to setCommand_l and setCommand_r. After each write the
 * handler calls func_184138_a on the level and func_70296_d on the block entity at that position.
 * The sender needs permission on the TARDIM found for the position.
 */
package com.quasaren.tardim.network.packets;

import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;
import com.quasaren.tardim.tileentity.TileEntityBaseTardimPanel;
import com.quasaren.tardim.tileentity.TileEntityTardimPanelButtons;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraft.network.PacketDirection;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

public class PacketSaveCommand {

    public BlockPos pos;
    public String command;
    public int slot;

    public PacketSaveCommand(int slot, String command, BlockPos pos) {
        this.pos = pos;
        this.command = command;
        this.slot = slot;
    }

    /**
     * Wire order is slot, command, position, and decode reads them in this same order.
     */
    public static void encode(PacketSaveCommand msg, PacketBuffer buf) {
        buf.writeInt(msg.slot);
        buf.func_180714_a(msg.command);
        buf.func_179255_a(msg.pos);
    }

    public static PacketSaveCommand decode(PacketBuffer buf) {
        return new PacketSaveCommand(buf.readInt(), buf.func_218666_n(), buf.func_179259_c());
    }

    public static void handle(PacketSaveCommand msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            if (ctx.get().getNetworkManager().getDirection() == PacketDirection.SERVERBOUND) {
                World level = ctx.get().getSender().func_71121_q();
                // The TARDIM is looked up from the position alone, and both a missing TARDIM and a
                // refused sender lead to the same permission message.
                TardimData data = TardimManager.getFromPos(msg.pos);
                if (data != null && data.hasPermission(ctx.get().getSender())) {
                    TileEntity be = level.func_175625_s(msg.pos);
                    // If there is no panel at the position, the packet does nothing and sends
                    // nothing back.
                    if (be instanceof TileEntityBaseTardimPanel) {
                        // Slot 1 works on every panel type; for example slot 1 on a buttons panel
                        // reaches setCommand, while slot 0 on a plain base panel is dropped.
                        if (msg.slot == 1) {
                            ((TileEntityBaseTardimPanel) be).setCommand(msg.command);
                            level.func_184138_a(msg.pos, level.func_180495_p(msg.pos), level.func_180495_p(msg.pos), 3);
                            be.func_70296_d();
                        }
                        // Reached only when the entity is both a base panel and a buttons panel;
                        // any slot other than 0, 1 or 2 changes nothing.
                        if (be instanceof TileEntityTardimPanelButtons) {
                            if (msg.slot == 0) {
                                ((TileEntityTardimPanelButtons) be).setCommand_l(msg.command);
                                be.func_70296_d();
                                level.func_184138_a(msg.pos, level.func_180495_p(msg.pos), level.func_180495_p(msg.pos), 3);
                            }
                            if (msg.slot == 2) {
                                ((TileEntityTardimPanelButtons) be).setCommand_r(msg.command);
                                be.func_70296_d();
                                level.func_184138_a(msg.pos, level.func_180495_p(msg.pos), level.func_180495_p(msg.pos), 3);
                            }
                        }
                    }
                } else {
                    // The refusal goes straight to the sender as bold dark-red text rather than
                    // through CommandTardimBase.sendResponse.
                    ctx.get().getSender().func_146105_b(new StringTextComponent("You do not have permission").func_240699_a_(TextFormatting.DARK_RED).func_240699_a_(TextFormatting.BOLD), true);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
