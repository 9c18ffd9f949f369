/*
 * Implements a two-block door whose use handler carries the key, lock and permission logic of the
 * TARDIM it belongs to. On the server, a click finds the centre position through
 * Tardim.INSTANCE.getCenter and reads the tardimID from the TileEntityTardim there. It then looks
 * up the TardimData through TardimManager. After a damage check, a block whose FRONT is true binds
 * a key, toggles the lock, reports a locked door, or opens and closes both halves together. The
 * two halves are linked only through HALF, and the shapes depend on FACING and OPEN alone.
 */
package com.quasaren.tardim.common.block;

import com.quasaren.tardim.common.init.TRDItems;
import com.quasaren.tardim.common.init.TRDSounds;
import com.quasaren.tardim.common.item.ItemTardim;
import com.quasaren.tardim.main.Tardim;
import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;
import com.quasaren.tardim.tileentity.TileEntityTardim;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_247;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_2756;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class BlockTardimDoors extends class_2248 implements ITardimPart {

    /**
     * A closed door is a 3-pixel-thick panel flush with the side that FACING names. For example,
     * NORTH spans z 0 to 3 across the full width and height.
     */
    public static final class_265 CLOSED_NORTH = class_2248.method_9541(0, 0, 0, 16, 16, 3);
    public static final class_265 CLOSED_SOUTH = class_2248.method_9541(0, 0, 13, 16, 16, 16);
    public static final class_265 CLOSED_EAST = class_2248.method_9541(13, 0, 0, 16, 16, 16);
    public static final class_265 CLOSED_WEST = class_2248.method_9541(0, 0, 0, 3, 16, 16);

    /**
     * The open outline is two 3-pixel jambs at the edges, each reaching half the block deep from
     * the facing side. They leave a 10-pixel gap between them.
     */
    public static final class_265 OPEN_NORTH = class_259.method_1082(class_2248.method_9541(0, 0, 0, 3, 16, 8),
                class_2248.method_9541(13, 0, 0, 16, 16, 8), class_247.field_1366);

    public static final class_265 OPEN_SOUTH = class_259.method_1082(class_2248.method_9541(0, 0, 8, 3, 16, 16),
                class_2248.method_9541(13, 0, 8, 16, 16, 16), class_247.field_1366);

    public static final class_265 OPEN_EAST = class_259.method_1082(class_2248.method_9541(8, 0, 13, 16, 16, 16),
            class_2248.method_9541(8, 0, 0, 16, 16, 3), class_247.field_1366);

    public static final class_265 OPEN_WEST = class_259.method_1082(class_2248.method_9541(0, 0, 13, 8, 16, 16),
            class_2248.method_9541(0, 0, 0, 8, 16, 3), class_247.field_1366);

    /**
     * The open collision uses 1-pixel jambs instead, so the passable gap is 14 pixels wide while
     * the outline still shows the wider jambs.
     */
    public static final class_265 OPEN_COL_NORTH = class_259.method_1082(class_2248.method_9541(15, 0, 0, 16, 16, 8),
                class_2248.method_9541(0, 0, 0, 1, 16, 8), class_247.field_1366);
    public static final class_265 OPEN_COL_SOUTH = class_259.method_1082(class_2248.method_9541(15, 0, 8, 16, 16, 16),
                class_2248.method_9541(0, 0, 8, 1, 16, 16), class_247.field_1366);

    public static final class_265 OPEN_COL_EAST = class_259.method_1082(class_2248.method_9541(8, 0, 0, 16, 16, 1),
            class_2248.method_9541(8, 0, 15, 16, 16, 16), class_247.field_1366);
    public static final class_265 OPEN_COL_WEST = class_259.method_1082(class_2248.method_9541(0, 0, 0, 8, 16, 1),
            class_2248.method_9541(0, 0, 15, 8, 16, 16), class_247.field_1366);

    public static final class_2753 FACING = class_2383.field_11177;
    public static final class_2746 OPEN = class_2741.field_12537;
    public static final class_2746 FRONT = class_2746.method_11825("front");

    /**
     * HALF selects the partner block: the lower half pairs with the block above it, and the upper
     * half pairs with the block below.
     */
    public static final class_2754<class_2756> HALF = class_2741.field_12533;

    /**
     * Limited to the horizontal directions. It is not set anywhere in this class, but its value is
     * handed to ItemTardim.destroyTardim when the TARDIM is damaged.
     */
    public static final class_2753 BUILT_FACING = class_2753.method_11844("built_facing", class_2350.class_2353.field_11062);

    public BlockTardimDoors(class_4970.class_2251 settings) {
        super(settings);
        // The default state faces north, is the lower half, is closed and has FRONT true.
        // BUILT_FACING is left at whatever value the state starts with.
        this.method_9590(this.method_9564().method_11657(FACING, class_2350.field_11043).method_11657(HALF, class_2756.field_12607).method_11657(OPEN, false).method_11657(FRONT, true));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Each horizontal facing maps to its open or closed outline. For example, south with OPEN
        // true gives OPEN_SOUTH.
        boolean open = state.method_11654(OPEN);
        switch(state.method_11654(FACING)) {
            case field_11043:
                return open ? OPEN_NORTH : CLOSED_NORTH;
            case field_11035:
                return open ? OPEN_SOUTH : CLOSED_SOUTH;
            case field_11034:
                return open ? OPEN_EAST : CLOSED_EAST;
            case field_11039:
                return open ? OPEN_WEST : CLOSED_WEST;
        }

        return super.method_9530(state, world, pos, context);
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // A closed door leaves collision to the superclass. Only an open door swaps in the thinner
        // 1-pixel jambs.
        if(state.method_11654(OPEN)) {
            switch (state.method_11654(FACING)) {
                case field_11043:
                    return OPEN_COL_NORTH;
                case field_11035:
                    return OPEN_COL_SOUTH;
                case field_11034:
                    return OPEN_COL_EAST;
                case field_11039:
                    return OPEN_COL_WEST;
            }
        }
        return super.method_9549(state, world, pos, context);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Every property set through method_11657, in the constructor or in the use handler, must
        // be registered here, or setting it on a state throws.
        builder.method_11667(HALF, FACING, OPEN, FRONT, BUILT_FACING);
    }

    @SuppressWarnings("deprecation")
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // All the work happens on the server. The client skips it and returns the same result that
        // is returned at the end.
        if(!world.field_9236) {
            class_1937 w = world;
            boolean isFront = state.method_11654(FRONT);
            class_2756 half = state.method_11654(HALF);
            boolean open = state.method_11654(OPEN);

            class_2338 center = Tardim.INSTANCE.getCenter(w, pos);
            class_2586 be = w.method_8321(center);
            // keyID stays -1 when the centre has no block entity or holds something other than a
            // TileEntityTardim. Key handling is then skipped, and each later branch null-checks
            // data.
            int keyID = -1;
            if(be != null) {
                if(be instanceof TileEntityTardim) {
                    keyID = ((TileEntityTardim) be).tardimID;
                }
            }

            TardimData data = TardimManager.getTardim(keyID);

            // Runs before any permission check, so it happens for whoever clicks; nothing more is
            // done on the air left behind.
            if(Tardim.INSTANCE.isDamaged(w, pos)) {
                ItemTardim.destroyTardim(w, center, state.method_11654(BUILT_FACING));
                return class_1269.field_21466;
            }

            if(isFront) {
                // If a TARDIM is found and the player lacks permission, the click ends here,
                // whether or not they hold a key. The branches below therefore see either no data
                // or a permitted player.
                if(data != null && !data.hasPermission(player)) {
                    player.method_7353(class_2561.method_43470("You do not have permission to interact with " + data.getOwnerName() + "'s TARDIM")
                            .method_27692(class_124.field_1079).method_27692(class_124.field_1067), true);
                    return class_1269.field_21466;
                } else if(player.method_5998(hand).method_7909() == TRDItems.TARDIM_KEY && keyID != -1) {
                    class_1799 stack = player.method_5998(hand);

                    // Gives the stack an empty compound first, so the key_id reads and writes
                    // below always have a tag to work on.
                    if(!stack.method_7985()) {
                        stack.method_7980(new class_2487());
                    }

                    // A key without key_id is bound to this keyID on its first use and does
                    // nothing else on that click. After that, a bound key toggles the lock only
                    // when its key_id equals keyID.
                    if(!stack.method_7969().method_10545("key_id")) {
                        stack.method_7969().method_10569("key_id", keyID);
                        player.method_7353(class_2561.method_43470("TARDIM bound to key").method_27692(class_124.field_1077).method_27692(class_124.field_1067), true);
                        return class_1269.field_21466;
                    } else {
                        if(data != null && stack.method_7969().method_10550("key_id") == keyID) {
                            // The lock is flipped and saved before the sound and message, so the
                            // message reports the new state.
                            data.setLocked(!data.isLocked());
                            data.save();
                            w.method_8396(null, pos, TRDSounds.TARDIM_LOCK, class_3419.field_15245, 0.5F, 1F);
                            player.method_7353(class_2561.method_43470("TARDIM has been " + (data.isLocked() ? "locked" : "unlocked"))
                                    .method_27692(class_124.field_1077).method_27692(class_124.field_1067), true);
                            // Close the door if it was left open
                            if(state.method_11654(OPEN)) {
                                // Reached only when the door is open, so !open writes false to
                                // both halves. Each state is re-read from the world so that its
                                // other properties are kept.
                                w.method_8501(pos, w.method_8320(pos).method_11657(OPEN, !open));
                                class_2338 otherPos = half == class_2756.field_12607 ? pos.method_10084() : pos.method_10074();
                                w.method_8501(otherPos, w.method_8320(otherPos).method_11657(OPEN, !open));
                                // The event code follows the old open flag. Since open is true on
                                // this path, 1012 is sent.
                                w.method_8444(null, open ? 1012 : 1006, pos, 0);
                            }
                            return class_1269.field_21466;
                        } else {
                            player.method_7353(class_2561.method_43470("This is not the correct key")
                                    .method_27692(class_124.field_1079).method_27692(class_124.field_1067), true);
                            return class_1269.field_21466;
                        }
                    }
                } else if(data != null && data.isLocked()) {
                    w.method_8396(null, pos, TRDSounds.TARDIM_LOCKED, class_3419.field_15245, 0.5F, 1F);
                    player.method_7353(class_2561.method_43470("Door is locked").method_27692(class_124.field_1079).method_27692(class_124.field_1067), true);
                    return class_1269.field_21466;
                } else if(data != null && data.hasPermission(player)) {
                    // When the clicker's profile id equals the stored owner, the owner is recorded
                    // again from the player and saved.
                    if(data.getOwner().equals(player.method_7334().getId())) {
                        data.setOwner(player);
                        data.save();
                    }

                    // Both halves get the same new value. The sound, chosen by the old flag, plays
                    // at the partner block with pitch 0.9 plus a tenth of a random float, so a
                    // random 0.5 gives 0.95.
                    w.method_8501(pos, w.method_8320(pos).method_11657(OPEN, !open));
                    class_2338 otherPos = half == class_2756.field_12607 ? pos.method_10084() : pos.method_10074();
                    w.method_8501(otherPos, w.method_8320(otherPos).method_11657(OPEN, !open));
                    w.method_8396(null, otherPos, open ? class_3417.field_14664 : class_3417.field_14541, class_3419.field_15245,
                            1F, w.method_8409().method_43057() * .1f + .9f);
                } else if(data != null) {
                    player.method_7353(class_2561.method_43470("You do not have permission to enter " + data.getOwnerName() + "'s TARDIM")
                            .method_27692(class_124.field_1079).method_27692(class_124.field_1067), true);
                }
            }
        }

        return class_1269.field_21466;
    }
}
