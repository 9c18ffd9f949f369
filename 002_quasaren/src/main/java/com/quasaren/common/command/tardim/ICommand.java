/*
 * Contract for TARDIM commands: a name, usage text, the allowed sources, and execute, which takes
 * split arguments, a player and a block position.
 */
package com.quasaren.common.command.tardim;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public interface ICommand {

    void execute(String[] args, Player player, BlockPos pos, CommandTardimBase.CommandSource source);

    String getCommandName();

    String getUsage();

    CommandTardimBase.CommandSource allowedSource();

}
