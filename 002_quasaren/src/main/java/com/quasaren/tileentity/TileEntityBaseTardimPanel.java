package com.quasaren.tileentity;

import com.quasaren.common.command.tardim.CommandTardimBase;
import com.quasaren.common.command.tardim.ICommand;
import com.quasaren.common.init.CommandManager;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Panel block holding one command string, run on behalf of the player who uses it.
 */
public class TileEntityBaseTardimPanel extends BlockEntity
{
    private String command = "";
    private String tooltip = "";

    public TileEntityBaseTardimPanel(BlockEntityType<?> tileType, BlockPos blockPos, BlockState blockState) {
        super((BlockEntityType<TileEntityBaseTardimPanel>) tileType, blockPos, blockState);
    }

    @Override
    public void m_142466_(CompoundTag tag)
    {
        // Missing keys reset to empty so a reloaded panel never keeps a previous command.
        if (tag.m_128441_("command"))
            this.command = tag.m_128461_("command");
        else
            this.command = "";

        if (tag.m_128441_("tooltip"))
            this.tooltip = tag.m_128461_("tooltip");
        else
            this.tooltip = "";

        super.m_142466_(tag);
    }

    @Override
    public void m_183515_(CompoundTag tag)
    {
        super.m_183515_(tag);
        tag.m_128359_("command", this.command);
        tag.m_128359_("tooltip", this.tooltip);
    }

    public String getCommand() {
        return command;
    }

    public void execute(Player player)
    {
        execute(this.command, player);
    }

    public void setCommand(String command) {
        this.command = command;
    }

    /**
     * slot is ignored; every slot shares the single tooltip.
     */
    public String getTooltip(int slot) {
        return tooltip;
    }

    public void setTooltip(String tooltip, int slot) {
        this.tooltip = tooltip;
    }

    public boolean hasTooltip(int slot)
    {
        return this.tooltip != null && this.tooltip.length() > 0;
    }

    public void execute(String cmd, Player player)
    {
        if (CommandManager.doesCommandExist(cmd))
        {
            ICommand c = CommandManager.getCommand(cmd);

            if (c != null)
            {
                // The first word is the command name and the rest become its arguments; e.g.
                // "travel x 5" gives ["x", "5"].
                String[] commandPre = cmd.split(" ");
                String[] commandArgs = new String[commandPre.length - 1];

                for (int i = 1; i <= commandArgs.length; i++)
                    commandArgs[i - 1] = commandPre[i];

                // Commands limited to the chat source are refused here with the invalid-command
                // message.
                if (c.allowedSource() == CommandTardimBase.CommandSource.BOTH || c.allowedSource() == CommandTardimBase.CommandSource.PANEL_BLOCK)
                    c.execute(commandArgs, player, this.f_58858_, CommandTardimBase.CommandSource.PANEL_BLOCK);
                else
                    player.m_5661_(CommandManager.INVALID, true);
            }
            else
                player.m_5661_(CommandManager.INVALID, true);
        }
    }

    /**
     * Sends the full saved tag to clients so they see the command and tooltip.
     */
    @Override
    public Packet<ClientGamePacketListener> m_58483_()
    {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
    @Override
    public CompoundTag m_5995_()
    {
        return m_187482_();
    }
    /**
     * Applies the received tag through the normal load path so client and server parse it the same
     * way.
     */
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt)
    {
        m_142466_(pkt.m_131708_());
    }


    public boolean hasCommand()
    {
        return this.command != null && this.command.length() > 0;
    }

}
