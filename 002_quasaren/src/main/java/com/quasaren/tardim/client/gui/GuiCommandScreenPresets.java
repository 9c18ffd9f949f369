/*
 * Read-only screen listing example panel commands, one per 13-pixel row, with a Back button. Back
 * reopens the GuiCommandScreen instance passed to the constructor. PRESETS is static and filled by
 * the first constructor that finds it empty, and later screens reuse it.
 */
package com.quasaren.tardim.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class GuiCommandScreenPresets extends class_437 {

    public GuiCommandScreen screen;
    public static List<String> PRESETS = new ArrayList<>();

    public GuiCommandScreenPresets(GuiCommandScreen screen) {
        super(class_2561.method_43470("Command GUI"));
        this.screen = screen;

        // The emptiness check stops each new presets screen from appending the nine examples
        // again.
        if(PRESETS.size() == 0)
        {
            PRESETS.add("/coord-add x 10");
            PRESETS.add("/coord-add x -10");
            PRESETS.add("/set-facing north");
            PRESETS.add("/set-dimension overworld");
            PRESETS.add("/locate-biome plains");
            PRESETS.add("/add-companion USERNAME");
            PRESETS.add("/remove-companion USERNAME");
            PRESETS.add("/set-position 100 74 100");
            PRESETS.add("/set-door 100 74 100 90");
        }
    }

    @Override
    protected void method_25426() {
        // Reopens the editor that created this screen, not a new one.
        method_37063(class_4185.method_46430(class_2561.method_43470("Back"), button -> {
            class_310.method_1551().method_1507(screen);

        }).method_46434(this.field_22789 / 2 - 150, this.field_22790 / 2 - 101, 40, 20).method_46431());
        super.method_25426();
    }

    public boolean method_25421() {
        return false;
    }


    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTicks) {

        this.method_25420(guiGraphics);

        guiGraphics.method_25300(field_22793, "TARDIM Panel Command Panel Examples", this.field_22789 / 2, this.field_22790 / 2 - 96, -1);
        guiGraphics.method_25303(field_22793, "Below are example of panel commands:", this.field_22789 / 2 - 150, this.field_22790 / 2 - 68, 0x9999FF);

        for(int i = 0; i < PRESETS.size(); i++)
        {
            String s = PRESETS.get(i);
            // Rows start at height/2 - 50 and are 13 pixels apart, so the ninth example lands at
            // height/2 + 54.
            guiGraphics.method_25303(field_22793, s, this.field_22789 / 2 - 150, this.field_22790 / 2 - 50 + (i * 13), -1);
        }

        super.method_25394(guiGraphics, mouseX, mouseY, partialTicks);

    }


    @Override
    public void method_25393() {

    }

    /**
     * Re-initialising on resize is enough here, because the screen has no fields whose text needs
     * to be kept.
     */
    public void method_25410(class_310 minecraft, int width, int height) {

        super.method_25423(minecraft, width, height);

    }

    /**
     * The list is not scrollable, so wheel events go straight to the superclass.
     */
    @Override
    public boolean method_25401(double mouseX, double mouseY, double scroll) {

        return super.method_25401(mouseX, mouseY, scroll);
    }
}
