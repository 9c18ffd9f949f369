// Stand-in for Minecraft's Inventory (intermediary class_1263), for running the mod here.
package net.minecraft;

public interface class_1263 {
    /** size. */
    int method_5439();

    /** getStack. */
    class_1799 method_5438(int slot);

    /** removeStack(slot, amount): the part taken out. */
    class_1799 method_5434(int slot, int amount);

    /** setStack. */
    void method_5447(int slot, class_1799 stack);
}
