/*
 * Editor screen for the command and tooltip stored in one slot of a panel block entity. The
 * constructor collects the commands whose allowed source is BOTH or PANEL_BLOCK; their usage
 * strings are shown as a scrollable help list of eight rows. Init creates a command field and a
 * tooltip field, fills both from the block entity, and wires three buttons. Saving the command
 * sends it with slot and closes the screen. Saving the tooltip sends it with slot + 1, keeps the
 * screen open and raises saved, which the tick handler clears again after about 50 ticks. Examples
 * opens the presets screen, which can return to this instance.
 */
package com.quasaren.tardim.client.gui;

import com.quasaren.tardim.common.command.tardim.CommandTardimBase;
import com.quasaren.tardim.common.command.tardim.ICommand;
import com.quasaren.tardim.common.init.CommandManager;
import com.quasaren.tardim.network.NetworkHandler;
import com.quasaren.tardim.network.PacketSaveCommand;
import com.quasaren.tardim.network.PacketSaveTooltip;
import com.quasaren.tardim.tileentity.TileEntityBaseTardimPanel;
import com.quasaren.tardim.tileentity.TileEntityTardimPanelButtons;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class GuiCommandScreen extends class_437 {

    protected class_342 commandEdit;
    protected class_342 tooltipEdit;
    private class_2586 block;
    /**
     * Selects getCommand_l, getCommand or getCommand_r for 0, 1 or any other value on a button
     * panel; tooltips use slot + 1.
     */
    private int slot = 1;

    private class_4185 presetsButton;

    /**
     * Order follows the key set of the command map.
     */
    private List<ICommand> commands = new ArrayList<ICommand>();

    public GuiCommandScreen(int slot, class_2586 block) {
        super(class_2561.method_43470("Command GUI"));
        this.block = block;
        this.slot = slot;
        for (String com : CommandManager.getCommandMap().keySet()) {
            ICommand command = CommandManager.getCommand(com);
            if (command.allowedSource() == CommandTardimBase.CommandSource.BOTH || command.allowedSource() == CommandTardimBase.CommandSource.PANEL_BLOCK) {
                commands.add(command);
            }
        }
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        this.commandEdit = new class_342(this.field_22793, this.field_22789 / 2 - 150, this.field_22790 / 2 - 74, 300, 20, class_2561.method_43470(""));
        this.commandEdit.method_1880(32500);
        this.method_37063(this.commandEdit);


        this.tooltipEdit = new class_342(this.field_22793, this.field_22789 / 2 + 32, this.field_22790 / 2, 120, 20, class_2561.method_43470(""));
        this.tooltipEdit.method_1880(32500);
        this.method_37063(this.tooltipEdit);

        method_37063(class_4185.method_46430(class_2561.method_43470("Save"), button -> {
            NetworkHandler.sendServerPacket(new PacketSaveCommand(block.method_11016(), commandEdit.method_1882(), slot));
            // Sets the current screen to null, which closes this editor right after the packet is
            // sent.
            class_310.method_1551().method_1507(null);

        }).method_46434(this.field_22789 / 2 + 112, this.field_22790 / 2 - 48, 40, 20).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43470("Save"), button -> {
            // The tooltip index is shifted by one from the command slot, so slot 0 saves tooltip
            // 1. The screen stays open, and saved starts the confirmation timer.
            NetworkHandler.sendServerPacket(new PacketSaveTooltip(block.method_11016(), tooltipEdit.method_1882(), slot + 1));

            saved = true;
        }).method_46434(this.field_22789 / 2 + 112, this.field_22790 / 2 + 26, 40, 20).method_46431());


        presetsButton = (class_4185) method_37063(class_4185.method_46430(class_2561.method_43470("Examples"), button -> {

            // Passes this instance, so the presets screen's Back button can reopen it.
            class_310.method_1551().method_1507(new GuiCommandScreenPresets(this));
        }).method_46434(this.field_22789 / 2 + 56, this.field_22790 / 2 - 48, 54, 20).method_46431());

        this.method_48265(commandEdit);

        // The block entity must be a TileEntityBaseTardimPanel, otherwise this cast throws.
        TileEntityBaseTardimPanel tt = (TileEntityBaseTardimPanel) block;
        if(tt instanceof TileEntityTardimPanelButtons ttt)
        {
            commandEdit.method_1852(slot == 0 ? ttt.getCommand_l() : (slot == 1 ? ttt.getCommand() : ttt.getCommand_r() ));

        }else
            commandEdit.method_1852(tt.getCommand());


        // Reads the same slot + 1 index the tooltip Save button writes.
        tooltipEdit.method_1852(tt.getTooltip(slot + 1));
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTicks) {

        this.method_25420(guiGraphics);

        this.commandEdit.method_25394(guiGraphics, mouseX, mouseY, partialTicks);
        this.tooltipEdit.method_25394(guiGraphics, mouseX, mouseY, partialTicks);
        guiGraphics.method_25300(class_310.method_1551().field_1772, "Enter a TARDIM command", this.field_22789 / 2, this.field_22790 / 2 - 96, -1);

        guiGraphics.method_25300(class_310.method_1551().field_1772, "Command Help:", this.field_22789 / 2 - 150, this.field_22790 / 2 - 43, 0x9999FF);


        guiGraphics.method_25300(class_310.method_1551().field_1772, "Panel Tooltip:", this.field_22789 / 2 + 32, this.field_22790 / 2 - 14, 0x9999FF);
        if (saved)
            guiGraphics.method_25300(class_310.method_1551().field_1772, "Tooltip Saved", this.field_22789 / 2 + 32, this.field_22790 / 2 + 32, 0x99FF99);
        for (int i = 0; i < commands.size(); i++) {
            ICommand command = commands.get(i);
            // Only the eight commands from scrollOffset onward are drawn, each row 11 pixels below
            // the previous one.
            if (i - scrollOffset >= 0 && i - scrollOffset < 8)
                guiGraphics.method_25300(class_310.method_1551().field_1772, command.getUsage(), this.field_22789 / 2 - 150, this.field_22790 / 2 - 24 + ((i - scrollOffset) * 11), -1);
        }

        int x = this.field_22789 / 2 - 164;
        int y = this.field_22790 / 2 - 26;
        guiGraphics.method_25294(x, y, x + 4, y + 92, 0xFF000000);
        // The thumb position is scaled over an 80-pixel travel. For example, with 12 commands and
        // an offset of 2: percent = 2 * 100 / 4 = 50, scrollBar = 40, so the thumb is drawn 40
        // pixels down a 92-pixel track.
        int percent = (int) (scrollOffset * 100f / (commands.size() - 8));
        int scrollBar = (int) (80f * (percent / 100f));
        y = this.field_22790 / 2 - 26 + scrollBar;
        guiGraphics.method_25294(x - 2, y - 2, x + 6, y + 12, 0xFFAAAAAA);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTicks);

    }


    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25393() {
        this.commandEdit.method_1865();
        this.tooltipEdit.method_1865();

        // saveTimer rises once per tick while saved is set, so "Tooltip Saved" shows for 51 ticks
        // before both are reset.
        if (saved) {
            saveTimer++;
            if (saveTimer > 50) {
                saved = false;
                saveTimer = 0;
            }
        }
    }

    /**
     * Both fields are rebuilt on resize, so their texts are captured before init and written back
     * after.
     */
    public void method_25410(class_310 minecraft, int width, int height) {
        String s = this.commandEdit.method_1882();
        String tt = this.tooltipEdit.method_1882();
        super.method_25423(minecraft, width, height);
        this.commandEdit.method_1852(s);
        this.tooltipEdit.method_1852(tt);
    }

    /**
     * Index of the first visible help row, kept between 0 and commands.size() - 8 by the scroll
     * handler.
     */
    int scrollOffset = 0;

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scroll) {
        // A positive scroll moves toward the start of the list. A negative scroll only advances
        // while rows remain below the eight visible ones.
        if (scroll > 0 && (scrollOffset - 1) >= 0)
            scrollOffset -= 1;
        if (scroll < 0 && scrollOffset < commands.size() - 8)
            scrollOffset += 1;
        return super.method_25401(mouseX, mouseY, scroll);
    }

    public boolean saved = false;
    public int saveTimer = 0;
}
