// Stand-in for Minecraft's Element (intermediary class_364), for running the mod here.
package net.minecraft;

public interface class_364 {
    /** charTyped. */
    default boolean method_25400(char chr, int modifiers) { return false; }

    /** mouseScrolled. */
    default boolean method_25401(double mouseX, double mouseY, double amount) { return false; }

    /** mouseClicked. */
    default boolean method_25402(double mouseX, double mouseY, int button) { return false; }

    /** keyPressed. */
    default boolean method_25404(int keyCode, int scanCode, int modifiers) { return false; }

    // Stand-in: isMouseOver, setFocused(boolean), isFocused.
    default boolean isMouseOver(double mouseX, double mouseY) { return false; }

    default void setFocused(boolean focused) {}

    default boolean isFocused() { return false; }
}
