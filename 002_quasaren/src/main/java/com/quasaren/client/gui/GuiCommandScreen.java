/*
 * Edits the command and tooltip stored for one slot of a panel block entity, alongside a
 * scrollable list of command usages for reference. The constructor keeps only commands whose
 * allowedSource is BOTH or PANEL_BLOCK. m_7856_ builds two edit boxes and three buttons and loads
 * the current values from the block entity. Each Save button sends its own packet with the slot
 * and the block's position. The tooltip save raises a flag that m_86600_ lowers after a count of
 * calls.
 */
package com.quasaren.client.gui;

import com.quasaren.common.command.tardim.CommandTardimBase;
import com.quasaren.common.command.tardim.ICommand;
import com.quasaren.common.init.CommandManager;
import com.quasaren.network.NetworkHandler;
import com.quasaren.network.packets.PacketSaveCommand;
import com.quasaren.network.packets.PacketSaveTooltip;
import com.quasaren.tileentity.TileEntityBaseTardimPanel;
import com.quasaren.tileentity.TileEntityTardimPanelButtons;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntity;

public class GuiCommandScreen extends Screen {
    protected EditBox commandEdit;
    protected EditBox tooltipEdit;

    /**
     * Must be a TileEntityBaseTardimPanel, because m_7856_ casts it without checking.
     */
    private BlockEntity block;
    /**
     * For a buttons panel, slot picks the command getter: 0, 1, or any other value. The tooltip
     * index used is always slot+1.
     */
    private int slot = 1;

    private Button presetsButton;

    private List<ICommand> commands = new ArrayList<>();

    public GuiCommandScreen(int slot, BlockEntity be) {
        super(Component.m_237113_("Command GUI"));
        this.block = be;
        this.slot = slot;

        // The key iteration order of the command map sets the order of the usage list.
        for (String com : CommandManager.getCommandMap().keySet()) {
            ICommand command = CommandManager.getCommand(com);
            if (command.allowedSource() != CommandTardimBase.CommandSource.BOTH &&
                    command.allowedSource() != CommandTardimBase.CommandSource.PANEL_BLOCK) {
                continue;
            }
            commands.add(command);
        }
    }

    @Override
    protected void m_7856_() {
        this.commandEdit = new EditBox(this.f_96547_, this.f_96543_ / 2 - 150, this.f_96544_ / 2 - 74, 300, 20, Component.m_237113_(""));
        this.commandEdit.m_94199_(32500);
        this.m_7787_(this.commandEdit);

        this.tooltipEdit = new EditBox(this.f_96547_, this.f_96543_ / 2 + 32, this.f_96544_ / 2, 120, 20, Component.m_237113_(""));
        this.tooltipEdit.m_94199_(32500);
        this.m_7787_(this.tooltipEdit);

        m_142416_(Button.m_253074_(Component.m_237113_("Save"), (button) -> {
            // The command save closes the screen with m_91152_(null), while the tooltip save
            // leaves it open and only shows a message.
            NetworkHandler.sendServerPacket(new PacketSaveCommand(slot, commandEdit.m_94155_(), block.m_58899_()));
            Minecraft.m_91087_().m_91152_(null);
        }).m_252987_(this.f_96543_ / 2 + 112, this.f_96544_ / 2 - 48, 40, 20).m_253136_());

        m_142416_(Button.m_253074_(Component.m_237113_("Save"), (button) -> {
            // slot+1 matches the index m_7856_ passes to getTooltip.
            NetworkHandler.sendServerPacket(new PacketSaveTooltip(slot+1, tooltipEdit.m_94155_(), block.m_58899_()));
            saved = true;
        }).m_252987_(this.f_96543_ / 2 + 112, this.f_96544_ / 2 + 26, 40, 20).m_253136_());

        this.presetsButton = this.m_142416_(Button.m_253074_(Component.m_237113_("Examples"), (button) -> {
            // Passing this lets the Examples screen's back button return to this same instance,
            // with its typed text intact.
            Minecraft.m_91087_().m_91152_(new GuiCommandScreenPresets(this));
        }).m_252987_(this.f_96543_ / 2 + 56, this.f_96544_ / 2 - 48, 54, 20).m_253136_());

        this.m_264313_(this.commandEdit);
        this.commandEdit.m_93692_(true);
        this.tooltipEdit.m_93692_(false);

        TileEntityBaseTardimPanel tt = (TileEntityBaseTardimPanel) this.block;
        if (tt instanceof TileEntityTardimPanelButtons) {
            TileEntityTardimPanelButtons ttt = (TileEntityTardimPanelButtons) tt;
            // Slot 0 reads getCommand_l, slot 1 reads getCommand, and any other slot reads
            // getCommand_r. Other panel types ignore slot for the command.
            commandEdit.m_94144_(slot == 0 ? ttt.getCommand_l() : (slot == 1 ? ttt.getCommand() : ttt.getCommand_r()));
        } else {
            commandEdit.m_94144_(tt.getCommand());
        }
        tooltipEdit.m_94144_(tt.getTooltip(this.slot+1));

        super.m_7856_();
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(g);
        this.commandEdit.m_88315_(g, mouseX, mouseY, partialTick);
        this.tooltipEdit.m_88315_(g, mouseX, mouseY, partialTick);

        g.m_280137_(this.f_96547_, "Enter a TARDIM command", this.f_96543_ / 2, this.f_96544_ / 2 - 96, -1);
        g.m_280488_(this.f_96547_, "Command Help:", this.f_96543_ / 2 - 150, this.f_96544_ / 2 - 43, 10066431);
        g.m_280488_(this.f_96547_, "Panel Tooltip:", this.f_96543_ / 2 + 32, this.f_96544_ / 2 - 14, 10066431);

        if (saved) {
            g.m_280488_(this.f_96547_, "Tooltip Saved", this.f_96543_ / 2 + 32, this.f_96544_ / 2 + 32, 10092441);
        }

        for(int i = 0; i < commands.size(); ++i) {
            ICommand command = commands.get(i);
            // Only entries scrollOffset..scrollOffset+7 are drawn, 11 px apart from h/2-24.
            if (i - scrollOffset >= 0 && i - scrollOffset < 8) g.m_280488_(this.f_96547_, command.getUsage(), this.f_96543_ / 2 - 150, this.f_96544_ / 2 - 24 + (i-scrollOffset) * 11, -1);
        }

        int x = this.f_96543_ / 2 - 164;
        int y = this.f_96544_ / 2 - 26;
        g.m_280509_(x, y, x+4, y+92, 0xFF000000);
        // With 18 commands the offset runs 0..10, and offset 5 gives percent 50 and a thumb 40 px
        // down the 92 px track. With 8 or fewer commands the offset stays 0, and 0f/0f is NaN,
        // which casts to 0, so the thumb stays at the top.
        int percent = (int) ((scrollOffset * 100f) / (float)(commands.size()-8));
        int scrollBar = (int)((80f) * (percent/100f));
        y = this.f_96544_ / 2 - 26+scrollBar;
        g.m_280509_(x-2, y-2, x+6, y+12, 0xffAAAAAA);

        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_86600_() {
        this.commandEdit.m_94120_();
        this.tooltipEdit.m_94120_();

        if (saved) {
            // Counts m_86600_ calls. On the 51st the message hides and the counter resets. Saving
            // again while the message shows does not reset the counter.
            saveTimer++;
            if (saveTimer > 50) {
                saved = false;
                saveTimer = 0;
            }
        }
    }

    public int saveTimer = 0;
    public boolean saved = false;

    @Override
    public void m_6574_(Minecraft minecraft, int width, int height) {
        // Both edit box texts are kept across m_6575_.
        String s = this.commandEdit.m_94155_();
        String s1 = this.tooltipEdit.m_94155_();
        this.m_6575_(minecraft, width, height);
        this.commandEdit.m_94144_(s);
        this.tooltipEdit.m_94144_(s1);
    }

    int scrollOffset = 0;

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // A positive delta moves toward the first command and stops at 0. A negative delta moves
        // toward the end and stops at size-8, so 8 or fewer commands never scroll.
        if (delta > 0 && scrollOffset - 1 >= 0) {
            scrollOffset--;
        }
        if (delta < 0 && scrollOffset < commands.size()-8) {
            scrollOffset++;
        }

        return super.m_6050_(mouseX, mouseY, delta);
    }
}
