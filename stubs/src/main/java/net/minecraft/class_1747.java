// Stand-in for Minecraft's BlockItem (intermediary class_1747), for running the mod here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1747 extends class_1792 {
    /** The item of each block (Block.asItem). */
    static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        BLOCK_ITEMS.put(block, this);
    }

    // Stand-in: getBlock, readable name.
    public class_2248 getBlock() {
        return block;
    }

    /** useOnBlock: places the block's placement state where the placement context says, when it may stand there. */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1750 ctx = new class_1750(context);
        class_1937 world = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        class_2680 state = ctx.method_7716() ? block.method_9605(ctx) : null;
        if (state == null || !block.method_9558(state, world, pos)) return class_1269.field_5814;
        // This stub plays no place sound and skips onPlaced, unlike Minecraft.
        world.method_8652(pos, state, 11);
        class_1657 player = ctx.method_8036();
        if (player == null || !player.method_7337()) ctx.method_8041().method_7934(1);
        return class_1269.field_5812;
    }
}
