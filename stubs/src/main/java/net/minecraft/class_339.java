// Stand-in for Minecraft's ClickableWidget (intermediary class_339), for running the mod here.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364, class_8021, class_6379 {
    // Stand-in: position, size, message, visible/active and focus, read by tests.
    public int x, y, width, height;
    public class_2561 message;
    public boolean visible = true, active = true;
    protected boolean focused;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    /** render: draws the widget when visible. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (visible) renderWidget(context);
    }

    // Stand-in: what the widget draws.
    protected abstract void renderWidget(class_332 context);

    /** setY. */
    @Override
    public void method_46419(int y) {
        this.y = y;
    }

    @Override
    public boolean isMouseOver(double mouseX, double mouseY) {
        return active && visible && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /** mouseClicked: a left click inside the widget. */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button != 0 || !isMouseOver(mouseX, mouseY)) return false;
        // No click sound plays here; Minecraft plays one before onClick.
        onClick(mouseX, mouseY);
        return true;
    }

    // Stand-in: onClick.
    protected void onClick(double mouseX, double mouseY) {}

    @Override
    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean isFocused() {
        return focused;
    }
}
