// Stand-in for Minecraft's AbstractParentElement (intermediary class_362), for running the mod here.
package net.minecraft;

public abstract class class_362 implements class_4069 {
    private class_364 focused;

    @Override
    public class_364 getFocused() {
        return focused;
    }

    /** setFocused: the old child loses focus, the new one gains it. */
    @Override
    public void method_25395(class_364 focused) {
        if (this.focused != null) this.focused.setFocused(false);
        if (focused != null) focused.setFocused(true);
        this.focused = focused;
    }
}
