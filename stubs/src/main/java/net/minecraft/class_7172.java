// Stand-in for Minecraft's SimpleOption (intermediary class_7172), for running the mod here.
package net.minecraft;

public class class_7172<T> {
    private T value;

    public class_7172(T value) {
        this.value = value;
    }

    /** getValue. */
    public T method_41753() {
        return value;
    }

    // Stand-in: setValue, as the options screen would.
    public void setValue(T value) {
        this.value = value;
    }
}
