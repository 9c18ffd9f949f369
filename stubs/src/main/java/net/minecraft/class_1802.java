// Stand-in for Minecraft's Items (intermediary class_1802), for running the mod here.
package net.minecraft;

public class class_1802 {
    /** AIR. */
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));

    static {
        // Plain vanilla items, named by id only (fuel data uses them).
        for (String id : new String[] {"coal", "charcoal", "coal_block", "blaze_rod", "stick"}) {
            register(id, new class_1792(new class_1792.class_1793()));
        }
        register("lava_bucket", new class_1792(new class_1792.class_1793().method_7889(1)));
    }

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960(id), item);
    }
}
