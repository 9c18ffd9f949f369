// Stand-in for Minecraft's BlockEntity (intermediary class_2586), for running the mod here.
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    /** pos. */
    protected final class_2338 field_11867;
    /** world (null until the world sets it). */
    protected class_1937 field_11863;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        // The state argument is not kept here, unlike Minecraft's BlockEntity, which stores it.
        this.field_11867 = pos;
    }

    /** readNbt. */
    public void method_11014(class_2487 nbt) {
    }

    /** writeNbt. */
    protected void method_11007(class_2487 nbt) {
    }

    /** createNbt: what writeNbt writes. */
    public class_2487 method_38244() {
        class_2487 nbt = new class_2487();
        method_11007(nbt);
        return nbt;
    }

    /** toInitialChunkDataNbt: nothing unless overridden. */
    public class_2487 method_16887() {
        return new class_2487();
    }

    /** toUpdatePacket: none unless overridden. */
    public class_2596<class_2602> method_38235() {
        return null;
    }

    /** getPos. */
    public class_2338 method_11016() {
        return field_11867;
    }

    /** getWorld. */
    public class_1937 method_10997() {
        return field_11863;
    }

    /** setWorld. */
    public void method_31662(class_1937 world) {
        field_11863 = world;
    }

    /** markDirty: nothing to save here, the world keeps the block entity. */
    public void method_5431() {
    }

    /** getType. */
    public class_2591<?> method_11017() {
        return type;
    }
}
