/*
 * Contract for every TARDIM command: execute it, its name and usage text, and the sources allowed
 * to run it.
 */
package com.quasaren.tardim.common.command.tardim;

import net.minecraft.class_1657;
import net.minecraft.class_2338;

public interface ICommand {

    void execute(String[] args, class_1657 player, class_2338 pos, CommandTardimBase.CommandSource source);

    String getCommandName();

    String getUsage();

    CommandTardimBase.CommandSource allowedSource();
}
