package com.quasaren.common.command;

import com.mojang.brigadier.CommandDispatcher;
import com.quasaren.util.world.SchematicUtils;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class CommandSchemPaste
{
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher)
    {
        dispatcher.register(Commands.m_82127_("dm-paste")
          .requires((player) -> player.m_6761_(2))
          .executes((commandContext) ->
          {
              // SCHEMATIC is null until a load succeeds. Then nothing is pasted and the error
              // tells how to load one.
              if (CommandSchemData.SCHEMATIC != null)
              {
                  // Read once so the paste and the reported coordinates are the same point.
                  BlockPos pos = commandContext.getSource().m_81375_().m_20183_();
                  SchematicUtils.generateSchematic(SchematicUtils.GenerationQueue.DEFAULT, commandContext.getSource().m_81372_(), pos, CommandSchemData.SCHEMATIC);
                  commandContext.getSource().m_288197_(() -> Component.m_237113_(ChatFormatting.GREEN + "Schematic pasted at: (" + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_() + ")"), false);
              }
              else
              {
                  commandContext.getSource().m_81352_(Component.m_237113_("No schematic loaded. Use /dm-schem-load [name]"));
              }
              // Returns 1 whether or not anything was pasted.
              return 1;
          })
        );
    }
}
