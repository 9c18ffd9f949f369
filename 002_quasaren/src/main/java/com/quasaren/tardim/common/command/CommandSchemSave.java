/*
 * Registers a chat command that writes the block box between two stored corner positions to a
 * named schematic file. The corners come from the static fields POS_1 and POS_2 in
 * CommandSchemData, so both must be set before this runs; otherwise it reports an error and writes
 * nothing. SchematicUtils.saveSchematic does the writing, and its boolean result picks the reply.
 */
package com.quasaren.tardim.common.command;

import com.mojang.brigadier.CommandDispatcher;
import com.quasaren.tardim.util.world.SchematicUtils;

import java.io.File;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2196;
import net.minecraft.class_2561;

public class CommandSchemSave
{
    public static void register(CommandDispatcher<class_2168> dispatcher)
    {
        // The requires check runs on the command source with level 2, so sources below that level
        // cannot run the command.
        dispatcher.register(class_2170.method_9247("dm-schem-save")
          .requires((player) -> player.method_9259(2))
          .then(class_2170.method_9244("save-name", class_2196.method_9340())
            .executes((commandContext) ->
            {
                // The argument comes back as a text component and getString flattens it; that text
                // becomes the file name as typed.
                String name = class_2196.method_9339(commandContext, "save-name").getString();
                if (CommandSchemData.POS_1 == null || CommandSchemData.POS_2 == null)
                {
                    commandContext.getSource().method_9213(class_2561.method_43470("Set both positions first with /dm-pos1 and /dm-pos2"));
                    // Every path returns 1, errors included, so the dispatcher counts the command
                    // as run whatever the outcome.
                    return 1;
                }

                // The box between the two positions in the player's world goes where
                // dm-schem-load looks: the name "house" is saved as mods/TARDIM/Schematics/house.schm.
                File file = new File("mods/TARDIM/Schematics", name + ".schm");
                if (SchematicUtils.saveSchematic(file, commandContext.getSource().method_9225(), CommandSchemData.POS_1, CommandSchemData.POS_2))
                {
                    // The message is built by a supplier when sent, and false keeps it from being
                    // broadcast to operators.
                    commandContext.getSource().method_9226(() -> class_2561.method_43470(class_124.field_1060 + "Schematic " + name + " saved. Load with /dm-schem-load " + name), false);
                }
                else
                {
                    commandContext.getSource().method_9213(class_2561.method_43470("Schematic " + name + " could not be saved"));
                }
                return 1;
            })
          )
        );
    }
}
