/*
 * A read-only screen listing example panel command strings, with one button that returns to the
 * GuiCommandScreen it was opened from. PRESETS is static and filled on the first construction, so
 * every instance shares the same list.
 */
package com.quasaren.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class GuiCommandScreenPresets extends Screen {
    public GuiCommandScreen screen;

    public static List<String> PRESETS = new ArrayList<>();

    public GuiCommandScreenPresets(GuiCommandScreen screen) {
        super(Component.m_237113_("Command GUI"));
        this.screen = screen;

        // The emptiness check stops the examples being added again each time the screen is opened.
        if (PRESETS.size() == 0) {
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
    protected void m_7856_() {
        m_142416_(Button.m_253074_(CommonComponents.f_130660_, (button) -> {
            // Reopens the stored screen object itself, so its edit boxes keep their contents.
            Minecraft.m_91087_().m_91152_(this.screen);
        }).m_252987_(this.f_96543_ / 2 - 150, this.f_96544_ / 2 - 101, 40, 20).m_253136_());

        super.m_7856_();
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(g);

        g.m_280137_(this.f_96547_, "TARDIM Panel Command Panel Examples", this.f_96543_ / 2, this.f_96544_ / 2 - 96, -1);
        g.m_280488_(this.f_96547_, "Below are example of panel commands:", this.f_96543_ / 2 - 150, this.f_96544_ / 2 - 68, 10066431);

        for(int i = 0; i < PRESETS.size(); ++i) {
            String s = PRESETS.get(i);
            // Rows are 13 px apart from h/2-50, so the nine examples end at h/2+54.
            g.m_280488_(this.f_96547_, s, this.f_96543_ / 2 - 150, this.f_96544_ / 2 - 50 + i * 13, -1);
        }

        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    /**
     * An empty body that does not call super, so nothing runs on this call.
     */
    @Override
    public void m_86600_() {
    }

    /**
     * There are no edit boxes to preserve, so this only calls m_6575_.
     */
    @Override
    public void m_6574_(Minecraft minecraft, int width, int height) {
        this.m_6575_(minecraft, width, height);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        return super.m_6050_(mouseX, mouseY, delta);
    }
}
