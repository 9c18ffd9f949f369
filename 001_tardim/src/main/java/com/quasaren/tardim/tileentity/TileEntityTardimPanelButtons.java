/*
 * Panel tile that adds a left and a right command with tooltips, leaving the middle button to the
 * shared panel base. Slot 1 maps to the left fields, slot 3 to the right, and slot 2 or any other
 * value is passed to TileEntityBaseTardimPanel. The four strings are stored as NBT string tags
 * under their own names next to the base's data.
 */
package com.quasaren.tardim.tileentity;

import com.quasaren.tardim.common.init.TRDTiles;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntityType;

public class TileEntityTardimPanelButtons extends TileEntityBaseTardimPanel
{
    /**
     * All four strings start empty, and hasCommand and hasTooltip treat an empty or null value as
     * absent.
     */
    private String command_l = "";
    private String command_r = "";
    private String tooltip_l = "";
    private String tooltip_r = "";

    public TileEntityTardimPanelButtons() {
        super(TRDTiles.TILE_PANEL_BUTTONS.get());
    }
    /**
     * Lets subclasses such as the blue variant register under their own tile type while keeping
     * this storage.
     */
    public TileEntityTardimPanelButtons(TileEntityType t) {
        super(t);
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT tag)
    {
        // Each key is read when present and otherwise reset to empty, so a tag without the key
        // clears any value already held instead of keeping it.
        if (tag.func_74764_b("command_l"))
        {
            this.command_l = tag.func_74779_i("command_l");
        } else
        {
            this.command_l = "";
        }
        if (tag.func_74764_b("command_r"))
        {
            this.command_r = tag.func_74779_i("command_r");
        } else
        {
            this.command_r = "";
        }
        if (tag.func_74764_b("tooltip_l"))
        {
            this.tooltip_l = tag.func_74779_i("tooltip_l");
        } else
        {
            this.tooltip_l = "";
        }
        if (tag.func_74764_b("tooltip_r"))
        {
            this.tooltip_r = tag.func_74779_i("tooltip_r");
        } else
        {
            this.tooltip_r = "";
        }

        // The base data is loaded after this class's own fields.
        super.func_230337_a_(state, tag);
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT tag)
    {
        // Written before the base adds its own entries and returns the tag.
        tag.func_74778_a("command_l", command_l);
        tag.func_74778_a("command_r", command_r);

        tag.func_74778_a("tooltip_l", tooltip_l);
        tag.func_74778_a("tooltip_r", tooltip_r);
        return super.func_189515_b(tag);
    }


    @Override
    public String getTooltip(int slot)
    {
        if (slot == 1)
        {
            return this.tooltip_l;
        } else if (slot == 3)
        {
            return this.tooltip_r;
        } else
        {
            return super.getTooltip(slot);
        }
    }

    @Override
    public void setTooltip(String tooltip, int slot)
    {
        if (slot == 1) {
            this.tooltip_l = tooltip;
        } else if (slot == 3)
        {
            this.tooltip_r = tooltip;
        } else {
            super.setTooltip(tooltip, slot);
        }
    }

    @Override
    public void execute(PlayerEntity player)
    {
        super.execute(player);
    }
    /**
     * Button 1 runs the left command and 3 the right through the inherited execute(String,
     * PlayerEntity); 2 runs the base panel's own action; any other value does nothing.
     */
    public void executeCommand(PlayerEntity player, int button)
    {
        if (button == 1) {
            execute(command_l, player);
        }

        if (button == 2) {
            execute(player);
        }

        if (button == 3) {
            execute(command_r, player);
        }
    }

    public void setCommand_l(String command_l) {
        this.command_l = command_l;
    }
    public void setCommand_r(String command_r) {
        this.command_r = command_r;
    }

    public String getCommand_l()
    {
        return command_l;
    }
    public String getCommand_r()
    {
        return command_r;
    }

    /**
     * Slot 2 checks the base command through getCommand; a slot outside 1 to 3 leaves s null,
     * giving false.
     */
    public boolean hasCommand(int slot)
    {
        String s = null;
        if (slot == 1) {
            s = command_l;
        } else if (slot == 2)
        {
            s = getCommand();
        } else if (slot == 3) {
            s = command_r;
        }
        return (s != null && s.length() > 0);
    }

    /**
     * Slot 2 and all others defer to the base class, matching getTooltip and setTooltip.
     */
    @Override
    public boolean hasTooltip(int slot)
    {
        if (slot == 1) {
            return (tooltip_l != null && tooltip_l.length() > 0);
        } else if (slot == 3) {
            return (tooltip_r != null && tooltip_r.length() > 0);
        } else {
            return super.hasTooltip(slot);
        }
    }
}
