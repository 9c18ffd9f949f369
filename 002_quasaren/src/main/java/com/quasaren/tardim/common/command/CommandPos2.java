/*
 * Registers the dm-pos2 command, which needs permission level 2, stores the executing player's
 * block position in the shared CommandSchemData.POS_2, and reports the coordinates back in chat.
 */
package com.quasaren.tardim.common.command;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class CommandPos2
{
    public static void register(CommandDispatcher<class_2168> dispatcher)
    {
        dispatcher.register(class_2170.method_9247("dm-pos2")
          .requires((player) -> player.method_9259(2))
          .executes((commandContext) ->
          {
              // Overwrites any earlier second position; the value stays in static state until the
              // next call.
              CommandSchemData.POS_2 = commandContext.getSource().method_9207().method_24515();
              commandContext.getSource().method_9226(() -> class_2561.method_43470(class_124.field_1076 + "Second position set to: (" + CommandSchemData.POS_2.method_10263() + ", " + CommandSchemData.POS_2.method_10264() + ", " + CommandSchemData.POS_2.method_10260() + ")"), false);
              return 1;
          })
        );
    }
}
