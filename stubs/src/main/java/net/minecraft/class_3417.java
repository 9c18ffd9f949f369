// Stand-in for Minecraft's SoundEvents (intermediary class_3417), for running the mod here.
package net.minecraft;

/**
 * Only these six of the game's many sound events exist here.
 */
public class class_3417 {
    /** BLOCK_WOODEN_DOOR_CLOSE. */
    public static final class_3414 field_14541 = register("block.wooden_door.close");
    /** BLOCK_WOODEN_DOOR_OPEN. */
    public static final class_3414 field_14664 = register("block.wooden_door.open");
    /** BLOCK_LEVER_CLICK. */
    public static final class_3414 field_14962 = register("block.lever.click");
    /** BLOCK_STONE_BUTTON_CLICK_ON. */
    public static final class_3414 field_14791 = register("block.stone_button.click_on");
    /** BLOCK_STONE_BUTTON_CLICK_OFF. */
    public static final class_3414 field_14954 = register("block.stone_button.click_off");
    /** BLOCK_WOOD_PLACE. */
    public static final class_3414 field_14718 = register("block.wood.place");

    static class_3414 register(String path) {
        class_2960 id = new class_2960(path);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }
}
