// Stand-in for Minecraft's GameOptions (intermediary class_315), for running the mod here.
package net.minecraft;

public class class_315 {
    private final class_7172<class_4065> narrator = new class_7172<>(class_4065.field_18176);

    /** getNarrator. */
    public class_7172<class_4065> method_42476() {
        return narrator;
    }
}
