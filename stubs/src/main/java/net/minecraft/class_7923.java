// Stand-in for Minecraft's Registries (intermediary class_7923), for running the mod here.
package net.minecraft;

public class class_7923 {
    /** BLOCK. */
    public static final class_7922<class_2248> field_41175 = new class_7922<>(key("block"), new class_2960("air"));
    /** ITEM. */
    public static final class_7922<class_1792> field_41178 = new class_7922<>(key("item"), new class_2960("air"));
    /** SOUND_EVENT. */
    public static final class_2378<class_3414> field_41172 = new class_2378<>(key("sound_event"));
    /** BLOCK_ENTITY_TYPE. */
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>(key("block_entity_type"));
    /** ITEM_GROUP. */
    public static final class_2378<class_1761> field_44687 = new class_2378<>(class_7924.field_44688);
    /** ENTITY_TYPE. */
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>(key("entity_type"), new class_2960("pig"));

    static {
        // The vanilla entries are there as soon as a registry is.
        Object[] bootstrap = {class_2246.field_10124, class_1802.field_8162, class_3417.field_14541};
    }

    private static <T> class_5321<class_2378<T>> key(String id) {
        return class_5321.method_29180(new class_2960(id));
    }
}
