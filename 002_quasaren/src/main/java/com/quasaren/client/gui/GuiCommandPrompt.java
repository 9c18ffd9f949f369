/*
 * A terminal-style screen tied to one block position. Each line typed before Enter is echoed into
 * a scrolling history and sent to the server as a PacketExecuteCommand carrying that position.
 * History is a list of rows filled by addCommandHistory. The constructor seeds it with a banner,
 * and the Enter handler appends to it. Rendering shows at most 15 rows, chosen by scrollOffset,
 * and the scroll handler moves that offset between -(rows-15) and 0.
 */
package com.quasaren.client.gui;

import static org.lwjgl.glfw.GLFW.GLFW_KEY_ENTER;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_KP_ENTER;

import com.mojang.text2speech.Narrator;
import com.quasaren.main.Tardim;
import com.quasaren.network.NetworkHandler;
import com.quasaren.network.packets.PacketExecuteCommand;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.NarratorStatus;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class GuiCommandPrompt extends Screen {
    /**
     * Static, so one narrator is shared by every prompt. Only addCommandHistory uses it, when the
     * narrator option equals CHAT.
     */
    public static Narrator narrator = Narrator.getNarrator();
    protected EditBox commandEdit;

    public static ResourceLocation BACKGROUND = new ResourceLocation("tardim:textures/gui/screen.png");

    public GuiCommandPrompt(BlockPos pos) {
        super(Component.m_237113_("Command Prompt"));
        this.pos = pos;
        // The banner goes through addCommandHistory, so it is appended row by row and may be
        // spoken like any later output.
        addCommandHistory(Component.m_237113_("-------------------------"));
        addCommandHistory(Component.m_237113_("Welcome to TARDIM OS v" + Tardim.VERSION));
        addCommandHistory(Component.m_237113_("-------------------------"));
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The starting y of h/2+78 is where m_88315_ later places the box once 15 rows are drawn:
        // -87 + 15*11 = 78.
        this.commandEdit = new EditBox(this.f_96547_, this.f_96543_ / 2 - 115, this.f_96544_ / 2 + 78, 228, 20, Component.m_237113_(""));
        this.commandEdit.m_94199_(32500);
        this.m_7787_(this.commandEdit);
        this.commandEdit.m_94182_(false);
        this.commandEdit.m_94190_(false);
        this.m_264313_(this.commandEdit);
    }

    @Override
    public void m_6574_(Minecraft minecraft, int width, int height) {
        // The typed text is captured before m_6575_ and written back afterwards through
        // setChatLine, into whichever box commandEdit refers to by then.
        String s = this.commandEdit.m_94155_();
        this.m_6575_(minecraft, width, height);
        this.setChatLine(s);
    }

    private void setChatLine(String line) {
        this.commandEdit.m_94144_(line);
    }

    /**
     * The block position sent with every executed command. Only the constructor sets it.
     */
    public BlockPos pos;

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        this.m_7522_(this.commandEdit);
        g.m_280218_(BACKGROUND, this.f_96543_ / 2 - 128, this.f_96544_ / 2 - 98, 0, 0, 256, 196);

        // Row count is min(15, size). With 20 rows and scrollOffset 0, indices 5..19 are drawn and
        // row 0 is replaced by the caret. With scrollOffset -5, row 0 shows index 0.
        int max = 15;
        if (max > commandHistory.size()) max = commandHistory.size();
        for (int i = 0; i < max; i++) {
            // The top row shows a blinking caret while older history is scrolled out of view
            if (i == 0 && scrollOffset != -(commandHistory.size() - max)) {
                g.m_280488_(this.f_96547_, System.currentTimeMillis()/500 % 2 == 0 ? "^" : "", this.f_96543_ / 2 - 116, this.f_96544_ / 2 - 87+(i*11), -1);
            } else {
                // The index is size - max + i + scrollOffset. Scrolling keeps scrollOffset within
                // -(size-15)..0, so with more than 15 rows the index stays inside the list.
                g.m_280648_(this.f_96547_, commandHistory.get(commandHistory.size()-max+i+scrollOffset), this.f_96543_ / 2 - 116, this.f_96544_ / 2 - 87+(i*11), -1);
            }
        }

        // The input box sits one row below the last drawn line, so it moves up when there are
        // fewer rows. For example, 3 rows put it at h/2-54.
        this.commandEdit.m_253211_(this.f_96544_ / 2 - 87+(max*11));
        this.commandEdit.m_88315_(g, mouseX, mouseY, partialTick);
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_86600_() {
        this.commandEdit.m_94120_();
        super.m_86600_();
    }

    /**
     * Empties the history. The banner is only added in the constructor, so it does not come back
     * on this instance.
     */
    @Override
    public void m_7861_() {
        commandHistory.clear();
        super.m_7861_();
    }

    @Override
    public boolean m_7043_() {
        return false;
    }


    public List<FormattedCharSequence> commandHistory = new ArrayList<>();

    public String currentCommand = "";

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        return super.m_5534_(codePoint, modifiers);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Both the main and keypad Enter keys submit. The key is still passed to super afterwards.
        if (keyCode == GLFW_KEY_ENTER || keyCode == GLFW_KEY_KP_ENTER) {
            // Jumps back to the newest rows so the echoed line is in view.
            scrollOffset = 0;
            addCommandHistory(Component.m_237113_(">" + " " + commandEdit.m_94155_()));

            NetworkHandler.sendServerPacket(new PacketExecuteCommand(commandEdit.m_94155_(), pos));

            // This check runs after the echo and the send, so "cls" still reaches the server and
            // its own echo is wiped along with the rest.
            if (commandEdit.m_94155_().equalsIgnoreCase("cls")) {
                commandHistory.clear();
            }

            commandEdit.m_94144_("");
        }

        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    /**
     * A value of 0 shows the newest rows. Negative values move the window toward older rows.
     */
    public int scrollOffset = 0;


    public void addCommandHistory(Component comp) {
        // Each sequence in the list returned for comp and width 230 becomes its own history row,
        // so one message can take several rows.
        List<FormattedCharSequence> s = Minecraft.m_91087_().f_91062_.m_92923_(comp, 230);
        for (FormattedCharSequence s1 : s) {
            commandHistory.add(s1);
        }

        // The whole text of comp is spoken once, not row by row, and only when the narrator option
        // equals NarratorStatus.CHAT.
        if (Minecraft.m_91087_().f_91066_.m_231930_().m_231551_() == NarratorStatus.CHAT) {
            narrator.say(comp.getString(), true);
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // The click is offered to commandEdit first, and the screen's own handling runs only if
        // the box does not take it.
        if (commandEdit.m_6375_(mouseX, mouseY, button)) {
            return true;
        } else {
            return super.m_6375_(mouseX, mouseY, button);
        }
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Scrolling only acts with more than 15 rows. For example, 22 rows let scrollOffset range
        // -7..0. A positive delta steps toward -7, a negative delta steps toward 0.
        if (commandHistory.size() > 15) {
            int max = commandHistory.size() - 15;
            if (delta > 0 && scrollOffset - 1 >= -max) {
                scrollOffset--;
            }
            if (delta < 0 && scrollOffset < 0) {
                scrollOffset++;
            }
        }

        return super.m_6050_(mouseX, mouseY, delta);
    }
}
