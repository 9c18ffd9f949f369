// Stand-in for Minecraft's BlockEntityProvider (intermediary class_2343), for running the mod here.
package net.minecraft;

public interface class_2343 {
    /** createBlockEntity. */
    class_2586 method_10123(class_2338 pos, class_2680 state);

    /** getTicker: none unless the block gives one. */
    default <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return null;
    }
}
