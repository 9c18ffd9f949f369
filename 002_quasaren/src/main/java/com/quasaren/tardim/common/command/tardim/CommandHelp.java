package com.quasaren.tardim.common.command.tardim;

import com.quasaren.tardim.common.init.CommandManager;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import net.minecraft.class_1657;
import net.minecraft.class_2338;

/**
 * Sends the usage line of every registered command, this one included, under one heading.
 */
public class CommandHelp extends CommandTardimBase {
    @Override
    public void execute(String[] args, class_1657 player, class_2338 pos, CommandSource source) {
        // The usage of every registered command, by name.
        List<String> lines = new ArrayList<>();
        // The TreeMap copy sorts by command name, so the list order does not depend on the
        // registry map's own order.
        for (ICommand command : new TreeMap<>(CommandManager.getCommandMap()).values()) {
            lines.add(command.getUsage());
        }
        sendLines(player, source, "Commands:", lines);
    }

    @Override
    public String getCommandName() {
        return "help";
    }

    @Override
    public String getUsage() {
        return "/help";
    }

    @Override
    public CommandSource allowedSource() {
        // Typed only; its list is of no use on a panel.
        return CommandSource.CMD;
    }
}
