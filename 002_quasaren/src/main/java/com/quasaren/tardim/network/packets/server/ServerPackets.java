/*
 * Registers the server-side receivers for the three client-to-server channels: execute a command,
 * save a command into a panel slot, and save a tooltip. Each receiver reads pos, then the string
 * via method_10800(32767), then the slot where there is one, matching the encoders. It then defers
 * the work to server.execute. Command execution requires the player's current level to be
 * TRDDimensions.TARDIS. Both save paths require TardimManager to find a TardimData for the
 * packet's position and that data to grant permission to the player. Rejected commands get a FAIL
 * response through CommandTardimBase.sendResponse, and rejected saves get a "You do not have
 * permission" message.
 */
package com.quasaren.tardim.network.packets.server;

import com.quasaren.tardim.common.command.tardim.CommandTardimBase;
import com.quasaren.tardim.common.command.tardim.ICommand;
import com.quasaren.tardim.common.init.CommandManager;
import com.quasaren.tardim.common.init.TRDDimensions;
import com.quasaren.tardim.network.NetworkHandler;
import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;
import com.quasaren.tardim.tileentity.TileEntityBaseTardimPanel;
import com.quasaren.tardim.tileentity.TileEntityTardimPanelButtons;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;

public class ServerPackets {
    public static void init() {
        ServerPlayNetworking.registerGlobalReceiver(NetworkHandler.PACKET_EXECUTE_COMMAND, (server, player, packetListener, buf, responseSender) -> {
            class_2338 pos = buf.method_10811();
            String command = buf.method_10800(32767);

            server.execute(() -> {
                class_1937 level = player.method_37908();
                // Compares by reference against the TRDDimensions.TARDIS constant.
                if (level.method_27983() == TRDDimensions.TARDIS) {
                    String cmd = command;
                    // When doesCommandExist returns false, nothing runs and no response is sent,
                    // unlike the null and wrong-source cases below.
                    if(CommandManager.doesCommandExist(cmd)) {
                        ICommand c = CommandManager.getCommand(cmd);
                        if(c != null) {
                            // The first token is dropped and the rest become the arguments. For
                            // example, "go 10 20" gives commandArgs ["10","20"], a bare "go" gives
                            // an empty array, and "go  5" gives ["","5"] because consecutive
                            // spaces yield empty tokens.
                            String[] commandPre = cmd.split(" ");
                            String[] commandArgs = new String[commandPre.length - 1];
                            for(int i = 1; i <= commandArgs.length; i++) {
                                commandArgs[i - 1] = commandPre[i];
                            }

                            // A command whose allowedSource is neither BOTH nor CMD is refused
                            // with "Invalid command" instead of running.
                            if (c.allowedSource() == CommandTardimBase.CommandSource.BOTH || c.allowedSource() == CommandTardimBase.CommandSource.CMD) {
                                c.execute(commandArgs, player, pos, CommandTardimBase.CommandSource.CMD);
                            } else {
                                CommandTardimBase.sendResponse(player, "Invalid command", CommandTardimBase.ResponseType.FAIL, CommandTardimBase.CommandSource.CMD);
                            }
                        } else {
                            CommandTardimBase.sendResponse(player, "Invalid command", CommandTardimBase.ResponseType.FAIL, CommandTardimBase.CommandSource.CMD);
                        }
                    }
                } else {
                    CommandTardimBase.sendResponse(player, "Invalid TARDIM", CommandTardimBase.ResponseType.FAIL, CommandTardimBase.CommandSource.CMD);
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(NetworkHandler.PACKET_SAVE_COMMAND, (server, player, packetListener, buf, responseSender) -> {
            class_2338 pos = buf.method_10811();
            String command = buf.method_10800(32767);
            int slot = buf.readInt();
            server.execute(() -> {
                class_1937 level = player.method_37908();
                // The permission lookup uses the position sent in the packet, not the player's own
                // location.
                TardimData data = TardimManager.getFromPos(pos);

                if(data != null && data.hasPermission(player)) {
                    // The block entity is fetched from the player's current level at that same
                    // position.
                    class_2586 te = level.method_8321(pos);
                    if(te instanceof TileEntityBaseTardimPanel) {
                        // Slot 1 applies to any TileEntityBaseTardimPanel. Slots 0 and 2 are
                        // handled only in the separate TileEntityTardimPanelButtons check below.
                        // Any other slot value changes nothing and sends no message.
                        if(slot == 1) {
                            ((TileEntityBaseTardimPanel) te).setCommand(command);
                            // After the setter, method_8413 is called with the same state passed
                            // as both old and new and flag 3, then method_5431 is called on the
                            // block entity.
                            level.method_8413(pos, level.method_8320(pos), level.method_8320(pos), 3);
                            te.method_5431();
                        }

                        // This check is independent of the slot 1 branch, so a slot 1 save only
                        // ever calls setCommand.
                        if(te instanceof TileEntityTardimPanelButtons) {
                            if(slot == 0) {
                                ((TileEntityTardimPanelButtons) te).setCommand_l(command);
                                te.method_5431();
                                level.method_8413(pos, level.method_8320(pos), level.method_8320(pos), 3);
                            }

                            if(slot == 2) {
                                ((TileEntityTardimPanelButtons) te).setCommand_r(command);
                                te.method_5431();
                                level.method_8413(pos, level.method_8320(pos), level.method_8320(pos), 3);
                            }
                        }
                    }
                } else {
                    // Reached when no TardimData covers pos or hasPermission rejects the player;
                    // in either case nothing is saved.
                    player.method_7353(class_2561.method_43470("You do not have permission").method_27692(class_124.field_1079).method_27692(class_124.field_1067), true);
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(NetworkHandler.PACKET_SAVE_TOOLTIP, (server, player, packetListener, buf, responseSender) -> {
            class_2338 pos = buf.method_10811();
            String tooltip = buf.method_10800(32767);
            int slot = buf.readInt();

            server.execute(() -> {
                class_1937 level = player.method_37908();
                TardimData data = TardimManager.getFromPos(pos);

                if(data != null && data.hasPermission(player)) {
                    class_2586 te = level.method_8321(pos);
                    if(te instanceof TileEntityBaseTardimPanel) {
                        ((TileEntityBaseTardimPanel)te).setTooltip(tooltip, slot);
                        level.method_8413(pos, level.method_8320(pos), level.method_8320(pos), 3);
                        te.method_5431();
                    }
                } else {
                    // Same rejection as the command save: no TardimData for pos or no permission,
                    // so the tooltip stays unchanged.
                    player.method_7353(class_2561.method_43470("You do not have permission").method_27692(class_124.field_1079).method_27692(class_124.field_1067), true);
                }
            });
        });
    }
}
