/*
 * Keeps a static registry of ICommand instances keyed by their command name and resolves typed
 * command lines against it. init clears and refills the map, so it must run before any lookup and
 * can be re-run without duplicates; register can add more afterwards, and a command with an
 * existing name replaces the earlier one. Both lookups strip the first slash and use the text
 * before the first space as the key.
 */
package com.quasaren.common.init;

import com.quasaren.common.command.tardim.CommandAddCompanion;
import com.quasaren.common.command.tardim.CommandAddCoord;
import com.quasaren.common.command.tardim.CommandChangeSkin;
import com.quasaren.common.command.tardim.CommandDemat;
import com.quasaren.common.command.tardim.CommandEcho;
import com.quasaren.common.command.tardim.CommandFlightInfo;
import com.quasaren.common.command.tardim.CommandFuel;
import com.quasaren.common.command.tardim.CommandFuelCalculator;
import com.quasaren.common.command.tardim.CommandHelp;
import com.quasaren.common.command.tardim.CommandHome;
import com.quasaren.common.command.tardim.CommandListSkins;
import com.quasaren.common.command.tardim.CommandLocate;
import com.quasaren.common.command.tardim.CommandLocateBiome;
import com.quasaren.common.command.tardim.CommandLockDoor;
import com.quasaren.common.command.tardim.CommandRemat;
import com.quasaren.common.command.tardim.CommandRemoveCompanion;
import com.quasaren.common.command.tardim.CommandScan;
import com.quasaren.common.command.tardim.CommandSetDimension;
import com.quasaren.common.command.tardim.CommandSetDoor;
import com.quasaren.common.command.tardim.CommandSetFacing;
import com.quasaren.common.command.tardim.CommandSetOwner;
import com.quasaren.common.command.tardim.CommandSetPosition;
import com.quasaren.common.command.tardim.CommandToggleFacing;
import com.quasaren.common.command.tardim.CommandTravel;
import com.quasaren.common.command.tardim.ICommand;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class CommandManager {
    /**
     * One shared instance is built once; as a public mutable field, any change made through it
     * shows up for every later user.
     */
    public static MutableComponent INVALID = Component.m_237113_("Command does not exist").m_130940_(ChatFormatting.DARK_RED).m_130940_(ChatFormatting.BOLD);

    /**
     * Keys come from getCommandName, so lookups are case-sensitive and must match that name
     * exactly.
     */
    private static Map<String, ICommand> COMMANDS = new HashMap<>();
    public static void init() {
        COMMANDS.clear();

        register(new CommandEcho());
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
        register(new CommandHelp());
    }

    public static void register(ICommand command) {
        COMMANDS.put(command.getCommandName(), command);
    }

    public static boolean doesCommandExist(String s) {
        // replaceFirst removes the first slash anywhere in the text, not only a leading one:
        // "/travel now" becomes "travel now", giving the key "travel".
        s = s.replaceFirst("/", "");
        String[] parts = s.split(" ");

        // split drops trailing empty strings, so input made only of spaces gives an empty array
        // and false. A leading space gives an empty first part, as in " travel", which is not
        // found.
        if (parts.length > 0) {
            return COMMANDS.containsKey(parts[0]);
        }

        return false;
    }

    /**
     * Parses exactly as doesCommandExist does and returns null when no command has that name.
     */
    public static ICommand getCommand(String s) {
        s = s.replaceFirst("/", "");
        String[] parts = s.split(" ");

        if (parts.length > 0) {
            return COMMANDS.get(parts[0]);
        }

        return null;
    }

    /**
     * Returns the live map, so changes made by callers change the registry itself.
     */
    public static Map<String, ICommand> getCommandMap() {
        return COMMANDS;
    }
}
