/*
 * Registers dm-schem-load, which needs permission level 2 and takes a name argument. It resolves
 * the name to a .schm file under mods/TARDIM/Schematics, relative to the working directory, and
 * stores the loaded schematic in CommandSchemData.SCHEMATIC for dm-paste.
 */
package com.quasaren.tardim.common.command;

import com.mojang.brigadier.CommandDispatcher;
import com.quasaren.tardim.util.world.SchematicUtils;

import java.io.File;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2196;
import net.minecraft.class_2561;

public class CommandSchemLoad
{
    public static void register(CommandDispatcher<class_2168> dispatcher)
    {
        dispatcher.register(class_2170.method_9247("dm-schem-load")
          .requires((player) -> player.method_9259(2))
          .then(class_2170.method_9244("load-name", class_2196.method_9340())
            .executes((commandContext) ->
            {
                // A message argument takes the rest of the input, so names may contain spaces; the
                // extension is added below, so the user types only the bare name.
                String name = class_2196.method_9339(commandContext, "load-name").getString();
                File folder = new File("mods/TARDIM/Schematics");
                File file = new File(folder, name + ".schm");

                // A name that resolves outside the folder and a missing file both give the same
                // error, and the command still returns 1.
                if (!isInsideFolder(folder, file) || !file.exists())
                {
                    commandContext.getSource().method_9213(class_2561.method_43470("Schematic " + name + " does not exist"));
                    return 1;
                }

                CommandSchemData.SCHEMATIC = SchematicUtils.loadSchematic(file.getAbsolutePath(), SchematicUtils.FileLocation.EXTERNAL);
                commandContext.getSource().method_9226(() -> class_2561.method_43470(class_124.field_1060 + "Schematic " + name + " loaded. Place with /dm-paste"), false);
                return 1;
            })
          )
        );
    }

    /**
     * Both paths are made absolute and normalized before the component-wise prefix check, so ".."
     * segments collapse first: "../x" becomes mods/TARDIM/x.schm, which is outside the folder
     * path, so this returns false. A name that can't form a valid path also returns false.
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
