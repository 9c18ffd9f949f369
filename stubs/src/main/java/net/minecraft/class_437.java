// Stand-in for Minecraft's Screen (intermediary class_437), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public abstract class class_437 extends class_362 implements class_4068 {
    // Stand-in: title, client and the widgets, read by tests.
    public final class_2561 title;
    public class_310 client;
    public final List<class_364> children = new ArrayList<>();
    public final List<class_4068> drawables = new ArrayList<>();
    /** width, height, textRenderer. */
    public int field_22789, field_22790;
    public class_327 field_22793;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    @Override
    public List<? extends class_364> children() {
        return children;
    }

    /** init(client, width, height): sets the size, clears the widgets, then init(). */
    public void method_25423(class_310 client, int width, int height) {
        this.client = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        children.clear();
        drawables.clear();
        method_25395(null);
        method_25426();
    }

    /** init. */
    protected void method_25426() {}

    /** resize. */
    public void method_25410(class_310 client, int width, int height) {
        method_25423(client, width, height);
    }

    /** addDrawableChild. */
    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child) {
        drawables.add(child);
        children.add(child);
        return child;
    }

    /** setInitialFocus. */
    protected void method_48265(class_364 child) {
        method_25395(child);
    }

    /** render: draws the widgets. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4068 drawable : drawables) drawable.method_25394(context, mouseX, mouseY, delta);
    }

    /** renderBackground: darkens the screen. */
    public void method_25420(class_332 context) {
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    /** keyPressed: Escape closes the screen, other keys go to the focused widget. */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            // Minecraft closes only when shouldCloseOnEsc allows, and goes through close(); this
            // stub always sets no screen.
            client.method_1507(null);
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    /** tick. */
    public void method_25393() {}

    /** removed. */
    public void method_25432() {}

    /** shouldPause. */
    public boolean method_25421() {
        return true;
    }
}
