/*
 * Carries a typed command line and a block position from client to server, where the command is
 * run. The handler queues its work on the main thread, drops packets not headed to the server, and
 * answers "Invalid TARDIM" unless the sender is in the TRDDimensions.TARDIS dimension. The first
 * word of the line picks the command and the remaining words become its arguments. A command that
 * exists but does not accept the command-line source gets an "Invalid command" failure reply.
 */
package com.quasaren.network.packets;

import com.quasaren.common.command.tardim.CommandTardimBase;
import com.quasaren.common.command.tardim.ICommand;
import com.quasaren.common.init.CommandManager;
import com.quasaren.common.init.TRDDimensions;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public class PacketExecuteCommand {

    public BlockPos pos;
    public String command;

    public PacketExecuteCommand(String command, BlockPos pos) {
        this.pos = pos;
        this.command = command;
    }

    /**
     * Writes the command and then the position; decode must read them back in this same order.
     */
    public static void encode(PacketExecuteCommand msg, FriendlyByteBuf buf) {
        buf.m_130070_(msg.command);
        buf.m_130064_(msg.pos);
    }

    public static PacketExecuteCommand decode(FriendlyByteBuf buf) {
        return new PacketExecuteCommand(buf.m_130277_(), buf.m_130135_());
    }

    /**
     * The packet is marked handled at once, before the queued work has run.
     */
    public static void handle(PacketExecuteCommand msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
                if (ctx.get().getNetworkManager().getDirection() != PacketFlow.SERVERBOUND)
                {
                    return;
                }
                Level level = ctx.get().getSender().m_9236_();
                if (level.m_46472_() == TRDDimensions.TARDIS)
                {
                    String cmd = msg.command;
                    // A command line that doesCommandExist rejects gets no reply at all, unlike
                    // the other failure paths.
                    if (CommandManager.doesCommandExist(cmd))
                    {
                        ICommand c = CommandManager.getCommand(cmd);
                        if (c != null)
                        {
                            // Example: "land 10 64 -5" splits into four parts and gives the
                            // arguments {"10","64","-5"}; a one-word line gives an empty array.
                            String[] commandPre = cmd.split(" ");
                            String[] commandArgs = new String[commandPre.length-1];
                            for(int i = 1; i <= commandArgs.length; i++) {
                                commandArgs[i-1] = commandPre[i];
                            }
                            if (c.allowedSource() == CommandTardimBase.CommandSource.BOTH || c.allowedSource() == CommandTardimBase.CommandSource.CMD)
                            {
                                // The source passed is always CMD here, even when the command
                                // allows BOTH.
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
        });
        ctx.get().setPacketHandled(true);
    }
}
