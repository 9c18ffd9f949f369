/*
 * Registers dm-paste, which needs permission level 2 and passes the schematic last stored by
 * dm-schem-load to SchematicUtils with the DEFAULT generation queue. The paste goes into the
 * source's world at the executing player's block position.
 */
package com.quasaren.tardim.common.command;

import com.mojang.brigadier.CommandDispatcher;
import com.quasaren.tardim.util.world.SchematicUtils;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;

public class CommandSchemPaste
{
    public static void register(CommandDispatcher<class_2168> dispatcher)
    {
        dispatcher.register(class_2170.method_9247("dm-paste")
          .requires((player) -> player.method_9259(2))
          .executes((commandContext) ->
          {
              // Until a load has stored a schematic the field is null, and the player is told how
              // to load one; either way the command returns 1.
              if (CommandSchemData.SCHEMATIC != null)
              {
                  // The position is captured once, so the paste and the feedback message report
                  // the same coordinates.
                  class_2338 pos = commandContext.getSource().method_9207().method_24515();
                  SchematicUtils.generateSchematic(SchematicUtils.GenerationQueue.DEFAULT, commandContext.getSource().method_9225(), pos, CommandSchemData.SCHEMATIC);
                  commandContext.getSource().method_9226(() -> class_2561.method_43470(class_124.field_1060 + "Schematic pasted at: (" + pos.method_10263() + ", " + pos.method_10264() + ", " + pos.method_10260() + ")"), false);
              }
              else
              {
                  commandContext.getSource().method_9213(class_2561.method_43470("No schematic loaded. Use /dm-schem-load [name]"));
              }
              return 1;
          })
        );
    }
}
