// Stand-in for Minecraft's Explosion (intermediary class_1927), for running the mod here.
package net.minecraft;

import java.util.Collection;

public class class_1927 {
    private final class_1937 world;

    // Stand-in: an explosion in a world; destroy(...) blows up the given positions.
    public class_1927(class_1937 world) {
        this.world = world;
    }

    // Stand-in: as the game does for each affected block: read its state, set air, then onDestroyedByExplosion.
    public void destroy(Collection<class_2338> positions) {
        for (class_2338 pos : positions) {
            class_2680 state = world.method_8320(pos);
            if (state.method_26215()) continue;
            world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
            state.method_26204().method_9586(world, pos, this);
        }
    }
}
