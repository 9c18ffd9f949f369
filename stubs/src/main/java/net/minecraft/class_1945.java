// Stand-in for Minecraft's ModifiableWorld (intermediary class_1945), for running the mod here.
package net.minecraft;

public interface class_1945 {
    /** setBlockState: flag 1 updates the neighbours; false when nothing changed. */
    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    /** breakBlock (no item entities are dropped here). */
    boolean method_22352(class_2338 pos, boolean drop);

    /** spawnEntity. */
    boolean method_8649(class_1297 entity);
}
