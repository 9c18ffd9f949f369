// Stand-in for Minecraft's ItemStack (intermediary class_1799), for running the mod here.
package net.minecraft;

/**
 * Holds just an item, a count and an optional compound tag, without the game's other stack state.
 */
public final class class_1799 {
    // Stand-in: EMPTY, readable name.
    public static final class_1799 EMPTY = new class_1799(null, 0);
    private final class_1792 item;
    int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    /** isEmpty. */
    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    /** getItem: air when empty. */
    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    /** getCount. */
    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    /** decrement. */
    public void method_7934(int amount) {
        count -= amount;
    }

    /** hasNbt. */
    public boolean method_7985() {
        return nbt != null && !nbt.method_33133();
    }

    /** getNbt (null when none). */
    public class_2487 method_7969() {
        return nbt;
    }

    /** setNbt. */
    public void method_7980(class_2487 nbt) {
        this.nbt = nbt;
    }

    /** getOrCreateNbt. */
    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    /** copy. */
    public class_1799 method_7972() {
        if (method_7960()) return EMPTY;
        class_1799 copy = new class_1799(item, count);
        copy.nbt = nbt == null ? null : nbt.method_10553();
        return copy;
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
