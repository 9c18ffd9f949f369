/*
 * Block entity for a panel that stores one command string and one tooltip in its NBT and runs that
 * command for a player when triggered. execute looks the command up in CommandManager, splits off
 * its arguments, and passes them on with the player, this block's position and the PANEL_BLOCK
 * source. method_16887 returns method_38244(), and the update packet built by
 * class_2622.method_38585 carries that data to clients.
 */
package com.quasaren.tardim.tileentity;

import com.quasaren.tardim.common.command.tardim.CommandTardimBase;
import com.quasaren.tardim.common.command.tardim.ICommand;
import com.quasaren.tardim.common.init.CommandManager;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;

public class TileEntityBaseTardimPanel extends class_2586
{
    private String command = "";
    private String tooltip = "";

    public TileEntityBaseTardimPanel(class_2591<?> tileType, class_2338 blockPos, class_2680 blockState) {
        super(tileType, blockPos, blockState);
    }

    @Override
    public void method_11014(class_2487 tag)
    {
        // Missing keys reset the field to an empty string, so a reload never keeps a stale value.
        if (tag.method_10545("command"))
            this.command = tag.method_10558("command");
        else
            this.command = "";

        if (tag.method_10545("tooltip"))
            this.tooltip = tag.method_10558("tooltip");
        else
            this.tooltip = "";

        super.method_11014(tag);
    }

    @Override
    public void method_11007(class_2487 tag)
    {
        super.method_11007(tag);
        tag.method_10582("command", this.command);
        tag.method_10582("tooltip", this.tooltip);
    }

    public String getCommand() {
        return command;
    }

    public void execute(class_1657 player)
    {
        execute(this.command, player);
    }

    public void setCommand(String command) {
        this.command = command;
    }

    /**
     * The slot argument is not used; every slot shares the single tooltip.
     */
    public String getTooltip(int slot) {
        return tooltip;
    }

    /**
     * Overwrites the one shared tooltip, whatever slot is given.
     */
    public void setTooltip(String tooltip, int slot) {
        this.tooltip = tooltip;
    }

    public boolean hasTooltip(int slot)
    {
        return this.tooltip != null && this.tooltip.length() > 0;
    }

    public void execute(String cmd, class_1657 player)
    {
        // An unknown command does nothing and sends the player no message.
        if (CommandManager.doesCommandExist(cmd))
        {
            ICommand c = CommandManager.getCommand(cmd);

            if (c != null)
            {
                // The first space-separated token is taken as the command name and the rest become
                // arguments: "fly 10 64" gives ["10", "64"], and a single word gives an empty
                // array.
                String[] commandPre = cmd.split(" ");
                String[] commandArgs = new String[commandPre.length - 1];

                for (int i = 1; i <= commandArgs.length; i++)
                    commandArgs[i - 1] = commandPre[i];

                // Only commands that allow the BOTH or PANEL_BLOCK source run here; any other
                // command sends CommandManager.INVALID to the player as an overlay message.
                if (c.allowedSource() == CommandTardimBase.CommandSource.BOTH || c.allowedSource() == CommandTardimBase.CommandSource.PANEL_BLOCK)
                    c.execute(commandArgs, player, this.field_11867, CommandTardimBase.CommandSource.PANEL_BLOCK);
                else
                    player.method_7353(CommandManager.INVALID, true);
            }
            else
                player.method_7353(CommandManager.INVALID, true);
        }
    }

    @Override
    public class_2596<class_2602> method_38235()
    {
        return class_2622.method_38585(this);
    }
    @Override
    public class_2487 method_16887()
    {
        return method_38244();
    }


    /**
     * True when a non-empty command is stored.
     */
    public boolean hasCommand()
    {
        return this.command != null && this.command.length() > 0;
    }

}
