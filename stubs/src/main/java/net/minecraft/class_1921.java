// Stand-in for Minecraft's RenderLayer (intermediary class_1921), for running the mod here.
package net.minecraft;

public class class_1921 {
    private static final class_1921 CUTOUT = new class_1921("cutout");
    // Stand-in: the layer's name.
    public final String name;

    private class_1921(String name) {
        this.name = name;
    }

    /** getCutout. */
    public static class_1921 method_23581() {
        return CUTOUT;
    }

    @Override
    public String toString() {
        return name;
    }
}
