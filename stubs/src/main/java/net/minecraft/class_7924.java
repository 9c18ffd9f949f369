// Stand-in for Minecraft's RegistryKeys (intermediary class_7924), for running the mod here.
package net.minecraft;

public class class_7924 {
    /** WORLD. */
    public static final class_5321<class_2378<class_1937>> field_41223 = class_5321.method_29180(new class_2960("dimension"));
    /** BIOME. */
    public static final class_5321<class_2378<class_1959>> field_41236 = class_5321.method_29180(new class_2960("worldgen/biome"));
    /** STRUCTURE. */
    public static final class_5321<class_2378<class_3195>> field_41246 = class_5321.method_29180(new class_2960("worldgen/structure"));
    /** ITEM_GROUP. */
    public static final class_5321<class_2378<class_1761>> field_44688 = class_5321.method_29180(new class_2960("item_group"));
}
