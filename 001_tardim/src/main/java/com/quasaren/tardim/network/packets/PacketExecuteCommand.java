/*
 * Client-to-server message that asks the server to run a text command against the TARDIM at a
 * block position. encode and decode keep the same field order, the string first and then the
 * position. On the server thread the handler checks the sender's dimension, then that the position
 * belongs to a TARDIM the sender may use, then looks the command up and runs it if it accepts the
 * command-prompt source. Most failures send a FAIL response back through
 * CommandTardimBase.sendResponse.
 */
package com.quasaren.tardim.network.packets;

import com.quasaren.tardim.common.command.tardim.CommandTardimBase;
import com.quasaren.tardim.common.command.tardim.ICommand;
import com.quasaren.tardim.common.init.CommandManager;
import com.quasaren.tardim.common.init.TRDDimensions;
import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraft.network.PacketDirection;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

public class PacketExecuteCommand {

    public BlockPos pos;
    public String command;

    public PacketExecuteCommand(String command, BlockPos pos) {
        this.pos = pos;
        this.command = command;
    }

    public static void encode(PacketExecuteCommand msg, PacketBuffer buf) {
        buf.func_180714_a(msg.command);
        buf.func_179255_a(msg.pos);
    }

    public static PacketExecuteCommand decode(PacketBuffer buf) {
        return new PacketExecuteCommand(buf.func_218666_n(), buf.func_179259_c());
    }

    public static void handle(PacketExecuteCommand msg, Supplier<NetworkEvent.Context> ctx) {
        // The checks and the command run inside the queued work rather than directly in the
        // network callback.
        ctx.get().enqueueWork(() -> {
            // A packet that arrives in the client-bound direction is ignored without any reply.
            if (ctx.get().getNetworkManager().getDirection() == PacketDirection.SERVERBOUND) {
                World level = ctx.get().getSender().func_71121_q();
                // Only a sender whose level matches TRDDimensions.TARDIS goes on; any other sender
                // gets "Invalid TARDIM".
                if (level.func_234923_W_() == TRDDimensions.TARDIS) {
                    TardimData data = TardimManager.getFromPos(msg.pos);
                    // A position that maps to no TardimData is refused with the same message as a
                    // sender without permission.
                    if (data == null || !data.hasPermission(ctx.get().getSender())) {
                        CommandTardimBase.sendResponse(ctx.get().getSender(), "You do not have permission", CommandTardimBase.ResponseType.FAIL, CommandTardimBase.CommandSource.CMD);
                        return;
                    }
                    String cmd = msg.command;
                    // When doesCommandExist is false, nothing at all is sent back, unlike the
                    // other failure paths.
                    if (CommandManager.doesCommandExist(cmd)) {
                        ICommand c = CommandManager.getCommand(cmd);
                        if (c != null) {
                            // The first space-separated word is dropped and the rest become the
                            // arguments: "name a b" gives ["a", "b"], a bare "name" gives an empty
                            // array, and "name  a" with two spaces gives ["", "a"].
                            String[] commandPre = cmd.split(" ");
                            String[] commandArgs = new String[commandPre.length - 1];
                            for (int i = 1; i <= commandArgs.length; i++) {
                                commandArgs[i - 1] = commandPre[i];
                            }
                            // A command whose allowed source is neither BOTH nor CMD is refused
                            // here, so commands limited to other sources cannot be run from this
                            // prompt.
                            if (c.allowedSource() == CommandTardimBase.CommandSource.BOTH || c.allowedSource() == CommandTardimBase.CommandSource.CMD) {
                                c.execute(commandArgs, ctx.get().getSender(), msg.pos, CommandTardimBase.CommandSource.CMD);
                            } else {
                                CommandTardimBase.sendResponse(ctx.get().getSender(), "Invalid command", CommandTardimBase.ResponseType.FAIL, CommandTardimBase.CommandSource.CMD);
                            }
                        } else {
                            CommandTardimBase.sendResponse(ctx.get().getSender(), "Invalid command", CommandTardimBase.ResponseType.FAIL, CommandTardimBase.CommandSource.CMD);
                        }
                    }
                } else {
                    CommandTardimBase.sendResponse(ctx.get().getSender(), "Invalid TARDIM", CommandTardimBase.ResponseType.FAIL, CommandTardimBase.CommandSource.CMD);
                }
            }
        });
        // The packet is marked handled at once, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
