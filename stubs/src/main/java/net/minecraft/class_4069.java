// Stand-in for Minecraft's ParentElement (intermediary class_4069), for running the mod here.
package net.minecraft;

import java.util.List;

public interface class_4069 extends class_364 {
    // Stand-in: children, getFocused.
    List<? extends class_364> children();

    class_364 getFocused();

    /** setFocused. */
    void method_25395(class_364 focused);

    /** A click goes to the first child that takes it, which becomes focused. */
    @Override
    default boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : children()) {
            if (child.method_25402(mouseX, mouseY, button)) {
                // Unlike Minecraft, a left click here does not also start a drag.
                method_25395(child);
                return true;
            }
        }
        return false;
    }

    /** A scroll goes to the child under the mouse. */
    @Override
    default boolean method_25401(double mouseX, double mouseY, double amount) {
        for (class_364 child : children()) {
            if (child.isMouseOver(mouseX, mouseY)) return child.method_25401(mouseX, mouseY, amount);
        }
        return false;
    }

    /** Keys and characters go to the focused child. */
    @Override
    default boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return getFocused() != null && getFocused().method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    default boolean method_25400(char chr, int modifiers) {
        return getFocused() != null && getFocused().method_25400(chr, modifiers);
    }
}
