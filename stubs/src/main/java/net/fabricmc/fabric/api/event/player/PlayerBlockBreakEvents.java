// Stand-in for Fabric API's PlayerBlockBreakEvents, for running the mod here.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * Fabric API also has a CANCELED event for a break that a BEFORE listener stopped; this stub
 * offers only BEFORE and AFTER.
 */
public final class PlayerBlockBreakEvents {
    /** Before a player breaks a block; any listener returning false cancels it. */
    public static final Event<Before> BEFORE = EventFactory.createArrayBacked(Before.class, ls -> (world, player, pos, state, be) -> {
        for (Before l : ls) if (!l.beforeBlockBreak(world, player, pos, state, be)) return false;
        return true;
    });
    public static final Event<After> AFTER = EventFactory.createArrayBacked(After.class, ls -> (world, player, pos, state, be) -> {
        for (After l : ls) l.afterBlockBreak(world, player, pos, state, be);
    });

    private PlayerBlockBreakEvents() {
    }

    @FunctionalInterface
    public interface Before {
        boolean beforeBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity);
    }

    @FunctionalInterface
    public interface After {
        void afterBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity);
    }
}
