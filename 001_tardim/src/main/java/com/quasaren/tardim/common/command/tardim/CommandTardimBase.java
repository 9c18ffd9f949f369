/*
 * Formats command feedback for players: sendResponse picks the delivery path from the
 * CommandSource, and ResponseType supplies the colour that both send methods apply to the message
 * text.
 */
package com.quasaren.tardim.common.command.tardim;

import com.quasaren.tardim.network.NetworkHandler;
import com.quasaren.tardim.network.packets.PacketDisplayCMDResponse;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

public abstract class CommandTardimBase implements ICommand
{
    /**
     * Only PANEL_BLOCK takes the first branch. CMD and BOTH both go through NetworkHandler, so the
     * player must be a ServerPlayerEntity there or the cast throws.
     */
    public static void sendResponse(PlayerEntity player, String message, ResponseType response, CommandSource source)
    {
        if(source == CommandSource.PANEL_BLOCK) //Panel responses go to the action bar
        {
            player.func_146105_b(new StringTextComponent(message).func_240699_a_(response.color).func_240699_a_(TextFormatting.BOLD), true);
        }else{
            // Network replies get a "> " prefix and are not bold, unlike the panel and chat paths.
            NetworkHandler.sendTo((ServerPlayerEntity) player, new PacketDisplayCMDResponse(new StringTextComponent("> " + message).func_240699_a_(response.color)));
        }
    }

    /**
     * Uses the same styling as the panel branch, but passes false as the second argument to
     * func_146105_b.
     */
    public static void sendChatResponse(PlayerEntity player, String message, ResponseType response)
    {
        player.func_146105_b(new StringTextComponent(message).func_240699_a_(response.color).func_240699_a_(TextFormatting.BOLD), false);
    }

    public enum CommandSource
    {
        PANEL_BLOCK,
        CMD,
        BOTH
    }

    public enum ResponseType
    {
        FAIL(TextFormatting.DARK_RED),
        COMPLETE(TextFormatting.DARK_GREEN),
        INFO(TextFormatting.BLUE);

        public TextFormatting color;

        ResponseType(TextFormatting color) {
            this.color = color;
        }
    }
}
