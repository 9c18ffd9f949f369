package com.quasaren.common.command;

import com.mojang.brigadier.CommandDispatcher;
import com.quasaren.util.world.SchematicUtils;

import java.io.File;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.network.chat.Component;

public class CommandSchemLoad
{
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher)
    {
        dispatcher.register(Commands.m_82127_("dm-schem-load")
          .requires((player) -> player.m_6761_(2))
          .then(Commands.m_82129_("load-name", MessageArgument.m_96832_())
            .executes((commandContext) ->
            {
                String name = MessageArgument.m_96835_(commandContext, "load-name").getString();
                // Relative to the working directory: the name "house" resolves to
                // mods/TARDIM/Schematics/house.schm. The name may contain spaces or separators.
                File folder = new File("mods/TARDIM/Schematics");
                File file = new File(folder, name + ".schm");

                // A name resolving outside the folder, such as "../x", is reported as missing,
                // like an absent file. Both cases return 1.
                if (!isInsideFolder(folder, file) || !file.exists())
                {
                    commandContext.getSource().m_81352_(Component.m_237113_("Schematic " + name + " does not exist"));
                    return 1;
                }

                CommandSchemData.SCHEMATIC = SchematicUtils.loadSchematic(file.getAbsolutePath(), SchematicUtils.FileLocation.EXTERNAL);
                commandContext.getSource().m_288197_(() -> Component.m_237113_(ChatFormatting.GREEN + "Schematic " + name + " loaded. Place with /dm-paste"), false);
                return 1;
            })
          )
        );
    }

    /**
     * Compares normalized absolute paths by element, so "Schematics2" is not inside "Schematics".
     * A path that cannot be parsed counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file)
    {
        try
        {
            Path folderPath = folder.toPath().toAbsolutePath().normalize();
            return file.toPath().toAbsolutePath().normalize().startsWith(folderPath);
        }
        catch (InvalidPathException e)
        {
            return false;
        }
    }
}
