// Stand-in for Minecraft's Biome (intermediary class_1959), for running the mod here.
package net.minecraft;

public class class_1959 {
    private final class_2960 id;

    // Stand-in: a biome is only its id here.
    public class_1959(class_2960 id) {
        this.id = id;
    }

    public class_2960 getId() {
        return id;
    }

    @Override
    public String toString() {
        return "Biome{" + id + "}";
    }
}
