/*
 * Holds the registry of text commands, keyed by each command's own name, and resolves typed text
 * to one of them. init empties the map and registers every command again, so calling it a second
 * time leaves no stale entries. Lookups remove the first slash and then use only the first
 * space-separated word. For example, "/travel 10 20" becomes "travel 10 20", and the lookup key is
 * "travel".
 */
package com.quasaren.tardim.common.init;

import com.quasaren.tardim.common.command.tardim.CommandAddCompanion;
import com.quasaren.tardim.common.command.tardim.CommandAddCoord;
import com.quasaren.tardim.common.command.tardim.CommandChangeSkin;
import com.quasaren.tardim.common.command.tardim.CommandDemat;
import com.quasaren.tardim.common.command.tardim.CommandEcho;
import com.quasaren.tardim.common.command.tardim.CommandFlightInfo;
import com.quasaren.tardim.common.command.tardim.CommandFuel;
import com.quasaren.tardim.common.command.tardim.CommandFuelCalculator;
import com.quasaren.tardim.common.command.tardim.CommandHelp;
import com.quasaren.tardim.common.command.tardim.CommandHome;
import com.quasaren.tardim.common.command.tardim.CommandListSkins;
import com.quasaren.tardim.common.command.tardim.CommandLocate;
import com.quasaren.tardim.common.command.tardim.CommandLocateBiome;
import com.quasaren.tardim.common.command.tardim.CommandLockDoor;
import com.quasaren.tardim.common.command.tardim.CommandRemat;
import com.quasaren.tardim.common.command.tardim.CommandRemoveCompanion;
import com.quasaren.tardim.common.command.tardim.CommandScan;
import com.quasaren.tardim.common.command.tardim.CommandSetDimension;
import com.quasaren.tardim.common.command.tardim.CommandSetDoor;
import com.quasaren.tardim.common.command.tardim.CommandSetFacing;
import com.quasaren.tardim.common.command.tardim.CommandSetOwner;
import com.quasaren.tardim.common.command.tardim.CommandSetPosition;
import com.quasaren.tardim.common.command.tardim.CommandToggleFacing;
import com.quasaren.tardim.common.command.tardim.CommandTravel;
import com.quasaren.tardim.common.command.tardim.ICommand;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_2561;

public class CommandManager
{
    /**
     * Shared reply text for input that names no registered command.
     */
    public static class_2561 INVALID = class_2561.method_43470("Command does not exist").method_27692(class_124.field_1079).method_27692(class_124.field_1067);

    /**
     * Keyed by getCommandName(). Registering a second command with the same name replaces the
     * first one.
     */
    private static Map<String, ICommand> COMMANDS = new HashMap();

    public static void init() {
        // Clearing first means commands from an earlier init call do not survive a
        // re-initialisation.
        COMMANDS.clear();
        //Default
        register(new CommandEcho());

        //Tardim
        register(new CommandTravel());
        register(new CommandAddCoord());
        register(new CommandToggleFacing());
        register(new CommandSetFacing());
        register(new CommandSetDoor());
        register(new CommandSetPosition());
        register(new CommandLockDoor());
        register(new CommandAddCompanion());
        register(new CommandRemoveCompanion());
        register(new CommandSetDimension());
        register(new CommandDemat());
        register(new CommandRemat());
        register(new CommandScan());
        register(new CommandFlightInfo());
        register(new CommandLocateBiome());
        register(new CommandSetOwner());
        register(new CommandHome());
        register(new CommandLocate());
        register(new CommandFuel());
        register(new CommandFuelCalculator());
        register(new CommandListSkins());
        register(new CommandChangeSkin());

        // The map has no order, so registering this last changes nothing unless its name clashes
        // with an earlier one, in which case it wins.
        register(new CommandHelp());
    }

    private static void register(ICommand command) {
        COMMANDS.put(command.getCommandName(), command);
    }

    public static boolean doesCommandExist(String text) {
        // replaceFirst removes the first slash wherever it appears, not only at the start. For
        // example, "a/b" becomes "ab".
        text = text.replaceFirst("/", "");

        String[] parts = text.split(" ");

        // This check matters because split drops trailing empty strings. An input of only spaces,
        // such as " ", gives a zero-length array. A leading space, as in " help", gives an empty
        // first word, which matches no command.
        if(parts.length > 0) {
            return COMMANDS.containsKey(parts[0]);
        }

        return false;
    }

    /**
     * Parses the text the same way as doesCommandExist and returns null when the name is not
     * registered.
     */
    public static ICommand getCommand(String text) {
        text = text.replaceFirst("/", "");

        String[] parts = text.split(" ");

        if(parts.length > 0) {
            return COMMANDS.get(parts[0]);
        }

        return null;
    }

    /**
     * Returns the live registry, not a copy, so any change a caller makes also affects lookups.
     */
    public static Map<String, ICommand> getCommandMap() {
        return COMMANDS;
    }

}
