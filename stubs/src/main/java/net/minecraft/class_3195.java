// Stand-in for Minecraft's Structure (intermediary class_3195), for running the mod here.
package net.minecraft;

public class class_3195 {
    private final class_2960 id;

    // Stand-in: a structure is only its id here.
    public class_3195(class_2960 id) {
        this.id = id;
    }

    public class_2960 getId() {
        return id;
    }

    @Override
    public String toString() {
        return "Structure{" + id + "}";
    }
}
