// Stand-in for Minecraft's VoxelShapes (intermediary class_259), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_259 {
    private static final class_265 EMPTY = new class_265(List.of());
    private static final class_265 FULL = cuboid(0, 0, 0, 1, 1, 1);

    /** empty. */
    public static class_265 method_1073() {
        return EMPTY;
    }

    // Stand-in: fullCube and cuboid (block units), readable names.
    public static class_265 fullCube() {
        return FULL;
    }

    public static class_265 cuboid(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new class_265(List.of(new class_238(x1, y1, z1, x2, y2, z2)));
    }

    /** combine: only the union (OR) is modelled. */
    public static class_265 method_1082(class_265 a, class_265 b, class_247 function) {
        if (function != class_247.field_1366) throw new UnsupportedOperationException("Only OR is modelled here");
        List<class_238> boxes = new ArrayList<>(a.method_1090());
        boxes.addAll(b.method_1090());
        return new class_265(boxes);
    }

    /** combineAndSimplify. */
    public static class_265 method_1072(class_265 a, class_265 b, class_247 function) {
        // The boxes are not merged, unlike Minecraft, which simplifies the combined shape.
        return method_1082(a, b, function);
    }
}
