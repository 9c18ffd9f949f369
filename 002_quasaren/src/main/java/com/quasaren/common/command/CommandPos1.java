package com.quasaren.common.command;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class CommandPos1
{
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher)
    {
        // Only sources passing the level-2 check can run this.
        dispatcher.register(Commands.m_82127_("dm-pos1")
          .requires((player) -> player.m_6761_(2))
          .executes((commandContext) ->
          {
              // POS_1 is one static shared by all callers, so whoever runs this last sets it for
              // everyone.
              CommandSchemData.POS_1 = commandContext.getSource().m_81375_().m_20183_();
              commandContext.getSource().m_288197_(() -> Component.m_237113_(ChatFormatting.LIGHT_PURPLE + "First position set to: (" + CommandSchemData.POS_1.m_123341_() + ", " + CommandSchemData.POS_1.m_123342_() + ", " + CommandSchemData.POS_1.m_123343_() + ")"), false);
              return 1;
          })
        );
    }
}
