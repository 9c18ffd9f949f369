/*
 * Contract for TARDIM commands: a name, usage text, the allowed CommandSource, and execute taking
 * arguments, player, position and calling source.
 */
package com.quasaren.tardim.common.command.tardim;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;

public interface ICommand
{
    void execute(String[] args, PlayerEntity playerEntity, BlockPos pos, CommandTardimBase.CommandSource source);
    public String getCommandName();
    public String getUsage();
    public CommandTardimBase.CommandSource allowedSource();
}
