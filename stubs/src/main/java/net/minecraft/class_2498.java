// Stand-in for Minecraft's BlockSoundGroup (intermediary class_2498), for running the mod here.
package net.minecraft;

public class class_2498 {
    /** WOOD. */
    public static final class_2498 field_11547 = group("wood", class_3417.field_14718);
    /** STONE. */
    public static final class_2498 field_11544 = group("stone", null);
    /** METAL. */
    public static final class_2498 field_11533 = group("metal", null);
    /** GLASS. */
    public static final class_2498 field_11537 = group("glass", null);

    // Stand-in: volume and pitch, readable names.
    public final float volume;
    public final float pitch;
    private final class_3414 breakSound, stepSound, placeSound, hitSound, fallSound;

    public class_2498(float volume, float pitch, class_3414 breakSound, class_3414 stepSound, class_3414 placeSound, class_3414 hitSound, class_3414 fallSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    private static class_2498 group(String name, class_3414 place) {
        // Every group made here gets volume and pitch 1, while Minecraft's metal group has pitch
        // 1.5.
        return new class_2498(1, 1, sound(name, "break"), sound(name, "step"), place != null ? place : sound(name, "place"), sound(name, "hit"), sound(name, "fall"));
    }

    private static class_3414 sound(String name, String what) {
        return class_3414.method_47908(new class_2960("block." + name + "." + what));
    }

    /** getBreakSound. */
    public class_3414 method_10595() {
        return breakSound;
    }

    /** getStepSound. */
    public class_3414 method_10594() {
        return stepSound;
    }

    /** getPlaceSound. */
    public class_3414 method_10598() {
        return placeSound;
    }

    /** getHitSound. */
    public class_3414 method_10596() {
        return hitSound;
    }

    /** getFallSound. */
    public class_3414 method_10593() {
        return fallSound;
    }
}
