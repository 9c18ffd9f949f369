// Stand-in for Minecraft's TextFieldWidget (intermediary class_342), for running the mod here.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private int maxLength = 32;
    // Stand-in: the cursor index in the text, read by tests.
    public int cursor;
    private boolean drawsBackground = true, focusUnlocked = true;
    private int focusedTicks;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        this.textRenderer = textRenderer;
    }

    /** setMaxLength: cuts the text to fit. */
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        if (text.length() > maxLength) method_1852(text);
    }

    /** setDrawsBackground. */
    public void method_1858(boolean drawsBackground) {
        this.drawsBackground = drawsBackground;
    }

    /** setFocusUnlocked: when false, the field keeps its focus. */
    public void method_1856(boolean focusUnlocked) {
        this.focusUnlocked = focusUnlocked;
    }

    /** getText. */
    public String method_1882() {
        return text;
    }

    /** setText: cut to the max length, cursor at the end. */
    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        cursor = this.text.length();
    }

    /** tick: times the cursor blink. */
    public void method_1865() {
        focusedTicks++;
    }

    @Override
    public void setFocused(boolean focused) {
        if (focused || focusUnlocked) super.setFocused(focused);
    }

    private boolean isEditable() {
        return visible && active && focused;
    }

    /** charTyped: inserts a printable character at the cursor. */
    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!isEditable() || chr < ' ' || chr == 127 || chr == '\u00a7') return false;
        if (text.length() < maxLength) {
            text = text.substring(0, cursor) + chr + text.substring(cursor);
            cursor++;
        }
        return true;
    }

    /** keyPressed: backspace, delete and the left and right arrows. */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!isEditable()) return false;
        // Only these four keys work here; Minecraft also handles Home, End, selection and
        // clipboard shortcuts.
        switch (keyCode) {
            case GLFW.GLFW_KEY_BACKSPACE -> {
                if (cursor > 0) text = text.substring(0, cursor - 1) + text.substring(cursor--);
            }
            case GLFW.GLFW_KEY_DELETE -> {
                if (cursor < text.length()) text = text.substring(0, cursor) + text.substring(cursor + 1);
            }
            case GLFW.GLFW_KEY_LEFT -> cursor = Math.max(0, cursor - 1);
            case GLFW.GLFW_KEY_RIGHT -> cursor = Math.min(text.length(), cursor + 1);
            default -> {
                return false;
            }
        }
        return true;
    }

    /** Draws the background if set, the text, and a blinking cursor while focused. */
    @Override
    protected void renderWidget(class_332 context) {
        int tx = drawsBackground ? x + 4 : x, ty = drawsBackground ? y + (height - 8) / 2 : y;
        if (drawsBackground) context.method_25294(x, y, x + width, y + height, 0xFF000000);
        context.method_25303(textRenderer, text, tx, ty, 0xE0E0E0);
        if (focused && focusedTicks / 6 % 2 == 0) {
            context.method_25303(textRenderer, "_", tx + textRenderer.getWidth(text.substring(0, cursor)), ty, 0xE0E0E0);
        }
    }
}
