// Stand-in for Minecraft's HorizontalFacingBlock (intermediary class_2383), for running the mod here.
package net.minecraft;

public abstract class class_2383 extends class_2248 {
    /** FACING. */
    public static final class_2753 field_11177 = class_2753.method_11844("facing", class_2350.class_2353.field_11062);

    protected class_2383(class_4970.class_2251 settings) {
        super(settings);
    }
}
