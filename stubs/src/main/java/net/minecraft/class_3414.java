// Stand-in for Minecraft's SoundEvent (intermediary class_3414), for running the mod here.
package net.minecraft;

public class class_3414 {
    private final class_2960 id;

    private class_3414(class_2960 id) {
        this.id = id;
    }

    /** of. */
    public static class_3414 method_47908(class_2960 id) {
        return new class_3414(id);
    }

    // Stand-in: getId, readable name.
    public class_2960 getId() {
        return id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
