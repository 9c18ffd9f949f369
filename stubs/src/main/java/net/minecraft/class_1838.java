// Stand-in for Minecraft's ItemUsageContext (intermediary class_1838), for running the mod here.
package net.minecraft;

public class class_1838 {
    private final class_1657 player;
    private final class_1268 hand;
    private final class_3965 hit;
    private final class_1937 world;
    private final class_1799 stack;

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this(player.method_37908(), player, hand, player.method_5998(hand), hit);
    }

    protected class_1838(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.hit = hit;
    }

    /** getWorld. */
    public class_1937 method_8045() {
        return world;
    }

    /** getBlockPos. */
    public class_2338 method_8037() {
        return hit.method_17777();
    }

    /** getSide. */
    public class_2350 method_8038() {
        return hit.method_17780();
    }

    /** getPlayer. */
    public class_1657 method_8036() {
        return player;
    }

    /** getStack. */
    public class_1799 method_8041() {
        return stack;
    }

    /** getHand. */
    public class_1268 method_20287() {
        return hand;
    }

    /** getHorizontalPlayerFacing: from the player's yaw (north without a player). */
    public class_2350 method_8042() {
        return player == null ? class_2350.field_11043 : class_2350.method_10150(player.method_36454());
    }

    // Stand-in: the hit result this context was made from.
    protected class_3965 hit() {
        return hit;
    }
}
