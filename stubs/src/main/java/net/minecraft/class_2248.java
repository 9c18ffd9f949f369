// Stand-in for Minecraft's Block (intermediary class_2248), for running the mod here.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
    /** The raw id the next state gets: every state of every block has its own. */
    private static int nextRawId;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        class_2689<class_2248, class_2680> stateManager = builder.build(class_2680::new);
        for (class_2680 s : stateManager.getStates()) {
            // Ids follow construction order, even for unregistered blocks; Minecraft numbers
            // states as blocks register.
            s.rawId = nextRawId++;
        }
        defaultState = stateManager.getStates().get(0);
    }

    /** appendProperties. */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    /** getDefaultState. */
    public final class_2680 method_9564() {
        return defaultState;
    }

    /** setDefaultState. */
    protected final void method_9590(class_2680 state) {
        defaultState = state;
    }

    /** getPlacementState. */
    public class_2680 method_9605(class_1750 context) {
        return method_9564();
    }

    /** onBreak: the break effects (world event 2001). */
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // Only the break effects; Minecraft also emits a block-destroy game event.
        world.method_8444(player, 2001, pos, method_9507(state));
    }

    /** onDestroyedByExplosion. */
    public void method_9586(class_1937 world, class_2338 pos, class_1927 explosion) {
    }

    /** createCuboidShape: a box given in pixels (1/16 of a block). */
    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return class_259.cuboid(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    /** hasTopRim: the collision shape at pos has a box reaching its top over the whole square. */
    public static boolean method_16361(class_1922 world, class_2338 pos) {
        for (class_238 b : world.method_8320(pos).getCollisionShape(world, pos).method_1090()) {
            if (b.field_1325 >= 1 && b.field_1323 <= 0 && b.field_1321 <= 0 && b.field_1320 >= 1 && b.field_1324 >= 1) return true;
        }
        return false;
    }

    /** getRawIdFromState. */
    public static int method_9507(class_2680 state) {
        return state == null ? 0 : state.rawId;
    }

    @Override
    public class_1792 asItem() {
        return class_1747.BLOCK_ITEMS.getOrDefault(this, class_1802.field_8162);
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.method_29113(this).map(class_5321::method_29177).orElse(null) + "}";
    }
}
