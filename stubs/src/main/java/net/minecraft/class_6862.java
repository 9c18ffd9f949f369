// Stand-in for Minecraft's TagKey (intermediary class_6862), for running the mod here.
package net.minecraft;

/** TagKey(registry, comp_327 id). */
public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 comp_327) {
    /** of. */
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        // Not interned here, unlike Minecraft.
        return new class_6862<>(registry, id);
    }

    @Override
    public String toString() {
        return "TagKey[" + registry.method_29177() + " / " + comp_327 + "]";
    }
}
