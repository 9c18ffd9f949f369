// Stand-in for Minecraft's ItemPlacementContext (intermediary class_1750), for running the mod here.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 placementPos;
    private final boolean replacesClicked;

    public class_1750(class_1838 context) {
        super(context.method_8045(), context.method_8036(), context.method_20287(), context.method_8041(), context.hit());
        replacesClicked = context.method_8045().method_8320(context.method_8037()).method_45474();
        placementPos = replacesClicked ? context.method_8037() : context.method_8037().method_10093(context.method_8038());
    }

    /** getBlockPos: the clicked block when it can be replaced, else the one on the clicked face. */
    @Override
    public class_2338 method_8037() {
        return placementPos;
    }

    /** canPlace. */
    public boolean method_7716() {
        // Minecraft asks canReplace with this context; this stub checks only replaceability.
        return replacesClicked || method_8045().method_8320(placementPos).method_45474();
    }
}
