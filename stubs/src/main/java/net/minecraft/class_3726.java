// Stand-in for Minecraft's ShapeContext (intermediary class_3726), for running the mod here.
package net.minecraft;

public interface class_3726 {
    // Stand-in: the context of no entity, readable name.
    class_3726 ABSENT = new class_3726() {
    };

    static class_3726 absent() {
        return ABSENT;
    }
}
