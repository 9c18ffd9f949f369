// Stand-in for Minecraft's Properties (intermediary class_2741), for running the mod here.
package net.minecraft;

import java.util.List;

public class class_2741 {
    /** OPEN. */
    public static final class_2746 field_12537 = class_2746.method_11825("open");
    /** WATERLOGGED. */
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
    /** DOUBLE_BLOCK_HALF. */
    public static final class_2754<class_2756> field_12533 = new class_2754<>("half", class_2756.class, List.of(class_2756.values()));
}
