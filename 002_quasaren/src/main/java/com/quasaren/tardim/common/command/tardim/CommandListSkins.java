/*
 * Handles list-skins, which sends one line per registered shell type, as id and display name,
 * under a header.
 */
package com.quasaren.tardim.common.command.tardim;

import com.quasaren.tardim.common.init.TardimRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2960;

/**
 * Lists the shell types by id and display name, in id order; change-skin takes the id.
 */
public class CommandListSkins extends CommandTardimBase {
    @Override
    public void execute(String[] args, class_1657 player, class_2338 pos, CommandSource source) {
        List<String> lines = new ArrayList<>();
        // Copying into a TreeMap sorts the entries by identifier and leaves the registry
        // untouched.
        for (Map.Entry<class_2960, TardimRegistry.TardimBuilder> e : new TreeMap<>(TardimRegistry.getRegistry()).entrySet()) {
            lines.add(e.getKey() + " - " + e.getValue().getDisplayName());
        }
        sendLines(player, source, "TARDIM skins:", lines);
    }

    @Override
    public String getCommandName() {
        return "list-skins";
    }

    @Override
    public String getUsage() {
        return "/list-skins";
    }

    @Override
    public CommandSource allowedSource() {
        return CommandSource.BOTH;
    }
}
