// Stand-in for Minecraft's Blocks (intermediary class_2246), for running the mod here.
package net.minecraft;

public class class_2246 {
    /** AIR. */
    public static final class_2248 field_10124 = register("air", new class_2248(settings().method_9634().replaceable().air()));
    /** WATER. */
    public static final class_2248 field_10382 = register("water", new class_2248(settings().method_9634().replaceable().method_9632(100)));
    /** SNOW: a thin replaceable layer without collision. */
    public static final class_2248 field_10477 = register("snow", new class_2248(settings().method_9634().replaceable().method_9632(0.1f)) {
        // A plain block here: Minecraft's snow has a layers property from 1 to 8, and its outline
        // grows from this 2-pixel box with it.
        @Override
        public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
            return method_9541(0, 0, 0, 16, 2, 16);
        }
    });
    /** HOPPER. */
    public static final class_2248 field_10312 = register("hopper", new class_2377(settings().method_9629(3, 4.8f)));
    /** The hopper's block entity type. */
    static final class_2591<class_2614> HOPPER_ENTITY = class_2378.method_10230(class_7923.field_41181, new class_2960("hopper"),
            class_2591.class_2592.method_20528(class_2614::new, field_10312).method_11034(null));

    static {
        // Plain vanilla blocks, named by id only (tests and schematic files use them).
        register("stone", new class_2248(settings().method_9629(1.5f, 6)));
        // These exist only in the registry by id, while Minecraft's Blocks holds each as a public
        // constant.
        register("dirt", new class_2248(settings().method_9632(0.5f)));
        register("grass_block", new class_2248(settings().method_9632(0.6f)));
        register("oak_planks", new class_2248(settings().method_9629(2, 3)));
        register("glass", new class_2248(settings().method_9632(0.3f).method_22488()));
        register("bedrock", new class_2248(settings().method_9629(-1, 3600000).method_42327()));
        register("quartz_block", new class_2248(settings().method_9632(0.8f)));
        register("glowstone", new class_2248(settings().method_9632(0.3f).method_9631(state -> 15)));
    }

    private static class_4970.class_2251 settings() {
        return class_4970.class_2251.method_9637();
    }

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960(id), block);
    }
}
