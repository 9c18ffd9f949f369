/*
 * Client console screen for one block position. Each line typed and submitted with Enter is echoed
 * into a history, then sent to the server as a PacketExecuteCommand carrying pos. Up to 15 history
 * lines are drawn over a background texture, with the input field placed just under the last line.
 * addCommandHistory wraps every message at 230 pixels, so the history holds wrapped lines rather
 * than messages. scrollOffset is zero or negative and counts lines back from the newest one; the
 * mouse wheel moves it and Enter resets it.
 */
package com.quasaren.tardim.client.gui;

import com.mojang.text2speech.Narrator;
import com.quasaren.tardim.main.Tardim;
import com.quasaren.tardim.network.NetworkHandler;
import com.quasaren.tardim.network.PacketExecuteCommand;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4065;
import net.minecraft.class_437;
import net.minecraft.class_5481;
import org.lwjgl.glfw.GLFW;

public class GuiCommandPrompt extends class_437 {

    /**
     * Static, so one narrator is shared by every prompt instance.
     */
    public static Narrator narrator = Narrator.getNarrator();

    protected class_342 commandEdit;
    public static class_2960 BACKGROUND = new class_2960("tardim:textures/gui/screen.png");


    /**
     * One element per wrapped line, so a single long message can add several entries.
     */
    public List<class_5481> commandHistory = new ArrayList<>();
    public String currentCommand = "";
    /**
     * 0 shows the newest lines and -n moves the window n lines older; the scroll handler keeps it
     * within -(size - 15) to 0.
     */
    public int scrollOffset = 0;

    public class_2338 pos;

    public GuiCommandPrompt(class_2338 pos) {
        super(class_2561.method_43470("Command Prompt"));
        this.pos = pos;

        addCommandHistory(class_2561.method_43470("-------------------------"));
        addCommandHistory(class_2561.method_43470("Welcome to TARDIM OS v" + Tardim.VERSION));
        addCommandHistory(class_2561.method_43470("-------------------------"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        this.commandEdit = new class_342(this.field_22793, this.field_22789 / 2 - 115, this.field_22790 / 2 + 78, 228, 20, class_2561.method_43470(""));
        this.commandEdit.method_1880(32500);
        this.method_37063(this.commandEdit);
        this.commandEdit.method_1858(false);
        this.commandEdit.method_1856(false);
        method_48265(commandEdit);
    }

    /**
     * Re-initialising on resize builds a new edit field, so the typed text is read first and put
     * back afterwards.
     */
    public void method_25410(class_310 minecraft, int width, int height) {
        String s = this.commandEdit.method_1882();
        super.method_25423(minecraft, width, height);
        this.setChatLine(s);
    }

    private void setChatLine(String text) {
        this.commandEdit.method_1852(text);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // Focus is forced back onto the edit field every frame, so keystrokes always go to it.
        this.method_25395(this.commandEdit);

        guiGraphics.method_25302(BACKGROUND, this.field_22789 / 2 - 128, this.field_22790 / 2 - 98, 0, 0, 256, 196);


        // The background holds at most 15 lines at 11 pixels each; a shorter history draws all of
        // its lines.
        int maxrender = 15;
        if (maxrender > commandHistory.size()) maxrender = commandHistory.size();


        for (int j = 0; j < maxrender; ++j) {
            // While scrolled back, the top line shows a blinking marker instead of history
            if (j == 0 && scrollOffset != -(commandHistory.size() - maxrender)) {
                guiGraphics.method_51433(class_310.method_1551().field_1772, (System.currentTimeMillis() / 500) % 2 == 0 ? "^" : "", this.field_22789 / 2 - 116, this.field_22790 / 2 - 87 + j * 11, -1, false);

            } else {
                // The window starts at size - maxrender and is shifted by scrollOffset. With 20
                // lines and an offset of -2, row 1 reads index 20 - 15 + 1 - 2 = 4.
                guiGraphics.method_51430(class_310.method_1551().field_1772, commandHistory.get(commandHistory.size() - maxrender + j + scrollOffset), this.field_22789 / 2 - 116, this.field_22790 / 2 - 87 + j * 11, -1, false);
            }
        }

        // The field follows the last drawn row. With only the three welcome lines it sits at
        // height/2 - 87 + 33.
        this.commandEdit.method_46419(this.field_22790 / 2 - 87 + maxrender * 11);
        this.commandEdit.method_25394(guiGraphics, mouseX, mouseY, partialTicks);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTicks);


    }

    @Override
    public void method_25393() {
        this.commandEdit.method_1865();
        super.method_25393();
    }

    @Override
    public void method_25432() {
        this.commandHistory.clear();

        super.method_25432();
    }

    public boolean method_25421() {
        return false;
    }


    @Override
    public boolean method_25400(char c, int i) {
        return super.method_25400(c, i);
    }


    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // The echo is added before the command is sent. A "cls" in any letter case then wipes the
        // whole history, echo included. Empty input is still sent, and the key event is also
        // passed on to the superclass.
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            scrollOffset = 0;

            addCommandHistory(class_2561.method_43470("> " + commandEdit.method_1882()));
            NetworkHandler.sendServerPacket(new PacketExecuteCommand(pos, commandEdit.method_1882()));
            if (commandEdit.method_1882().equalsIgnoreCase("cls")) {
                commandHistory.clear();
            }
            commandEdit.method_1852("");
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    /**
     * The full message is narrated, not its wrapped pieces, and only when the narrator option
     * equals class_4065.field_18178. The constructor calls this, so the client instance and its
     * font must already exist.
     */
    public void addCommandHistory(class_2561 comp) {
        List<class_5481> lines = class_310.method_1551().field_1772.method_1728(comp, 230);
        for (class_5481 formattedCharSequence : lines) {
            commandHistory.add(formattedCharSequence);
        }

        if (class_310.method_1551().field_1690.method_42476().method_41753() == class_4065.field_18178) {
            narrator.say(comp.getString(), true);
        }
    }

    @Override
    public boolean method_25402(double x, double y, int btn) {
        // The edit field gets the click first, and the superclass only sees it if the field does
        // not handle it.
        return this.commandEdit.method_25402(x, y, btn) ? true : super.method_25402(x, y, btn);
    }

    @Override
    public boolean method_25401(double x, double y, double scroll) {

        // Scrolling is only possible once the history exceeds 15 lines. For example, with 18
        // lines, se is 3 and the offset stays between -3 and 0. A positive scroll goes to older
        // lines and a negative scroll goes back toward the newest.
        if (commandHistory.size() > 15) {
            int se = commandHistory.size() - 15;

            if (scroll > 0 && (scrollOffset - 1) >= -se)
                scrollOffset -= 1;
            if (scroll < 0 && scrollOffset < 0)
                scrollOffset += 1;

        }
        return super.method_25401(x, y, scroll);
    }
}
