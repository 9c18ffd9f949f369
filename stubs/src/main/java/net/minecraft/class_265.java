// Stand-in for Minecraft's VoxelShape (intermediary class_265), for running the mod here.
package net.minecraft;

import java.util.List;

public final class class_265 {
    private final List<class_238> boxes;

    class_265(List<class_238> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    /** getBoundingBoxes: the boxes, in block units. */
    public List<class_238> method_1090() {
        return boxes;
    }

    // Stand-in: isEmpty, readable name.
    public boolean isEmpty() {
        return boxes.isEmpty();
    }

    @Override
    public String toString() {
        return "VoxelShape" + boxes;
    }
}
