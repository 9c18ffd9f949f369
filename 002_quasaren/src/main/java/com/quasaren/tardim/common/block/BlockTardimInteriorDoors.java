/*
 * Defines a two-block door whose halves share one OPEN value, toggled together by doDoorThingy.
 * Each half picks a 3-unit slab when closed or two 3-wide side strips when open, placed by FACING.
 * Right-clicks are decided on the side where field_9236 is false using the TardimData that
 * TardimManager finds for the position: a door with no data, or not in flight and not locked,
 * toggles, while a locked or flying TARDIM only closes it. Breaking or exploding one half also
 * removes the other, and each door creates a TileEntityTardimInteriorDoors ticked through
 * TileEntityTardimInteriorDoors.serverTick.
 */
package com.quasaren.tardim.common.block;

import com.quasaren.tardim.common.init.TRDSounds;
import com.quasaren.tardim.common.init.TRDTiles;
import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;
import com.quasaren.tardim.tileentity.TileEntityTardimInteriorDoors;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2464;
import net.minecraft.class_247;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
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
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("deprecation")
public class BlockTardimInteriorDoors extends class_2237 {

    /**
     * Each box is given as two opposite corners on a 0–16 grid; the closed slabs are 3 units thick
     * against one face, so CLOSED_NORTH spans z 0 to 3 and CLOSED_SOUTH z 13 to 16.
     */
    public static final class_265 CLOSED_NORTH = class_2248.method_9541(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 3.0D);
    public static final class_265 CLOSED_SOUTH = class_2248.method_9541(0.0D, 0.0D, 13.0D, 16.0D, 16.0D, 16.0D);
    public static final class_265 CLOSED_EAST = class_2248.method_9541(13.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
    public static final class_265 CLOSED_WEST = class_2248.method_9541(0.0D, 0.0D, 0.0D, 3.0D, 16.0D, 16.0D);

    /**
     * Open shapes join a 3-wide strip at each side edge, reaching halfway (8 units) into the
     * block, with class_247.field_1366; OPEN_NORTH keeps x 0–3 and x 13–16 over z 0–8, leaving the
     * middle free.
     */
    public static final class_265 OPEN_NORTH = class_259.method_1082(class_2248.method_9541(0, 0, 0, 3, 16, 8), class_2248.method_9541(13, 0, 0, 16, 16, 8), class_247.field_1366);
    public static final class_265 OPEN_SOUTH = class_259.method_1082(class_2248.method_9541(0, 0, 8, 3, 16, 16), class_2248.method_9541(13, 0, 8, 16, 16, 16), class_247.field_1366);
    public static final class_265 OPEN_EAST = class_259.method_1082(class_2248.method_9541(8, 0, 13, 16, 16, 16), class_2248.method_9541(8, 0, 0, 16, 16, 3), class_247.field_1366);
    public static final class_265 OPEN_WEST = class_259.method_1082(class_2248.method_9541(0, 0, 13, 8, 16, 16), class_2248.method_9541(0, 0, 0, 8, 16, 3), class_247.field_1366);

    /**
     * A low 6 by 6 pad, 1 unit high at x and z 5 to 11, which method_9549 returns for the lower
     * half while the door is open.
     */
    public static final class_265 COLLIDER = class_2248.method_9541(5.0, 0.0, 5.0, 11.0, 1.0, 11.0);

    public static final class_2753 FACING = class_2383.field_11177;
    public static final class_2746 OPEN = class_2741.field_12537;
    public static final class_2754<class_2756> HALF = class_2741.field_12533;

    public BlockTardimInteriorDoors(FabricBlockSettings properties) {
        super(properties);

        // New doors start with FACING field_11043, HALF field_12607 and OPEN false, so the placed
        // lower half is closed.
        this.method_9590((this.method_9564().method_11657(FACING, class_2350.field_11043)).method_11657(HALF, class_2756.field_12607).method_11657(OPEN, false));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 worldIn, class_2338 pos, class_3726 context) {
        // Example: FACING field_11043 with OPEN false falls to the second case and returns
        // CLOSED_SOUTH, the slab at z 13 to 16.
        boolean closed = !state.method_11654(OPEN);

        // The shape sits on the side opposite to the facing direction
        switch(state.method_11654(FACING)) {
            case field_11035:
                return closed ? CLOSED_NORTH : OPEN_NORTH;
            case field_11043:
                return closed ? CLOSED_SOUTH : OPEN_SOUTH;
            case field_11039:
                return closed ? CLOSED_EAST : OPEN_EAST;
            case field_11034:
                return closed ? CLOSED_WEST : OPEN_WEST;
            default:
                return super.method_9530(state, worldIn, pos, context);
        }


    }

    // When opened, dont walk through it
    @Override
    public class_265 method_9549(class_2680 state, class_1922 worldIn, class_2338 pos, class_3726 context) {
        // The field_12609 half always gets class_259.method_1073(); only the other half uses the
        // open or closed shape.
        if (state.method_11654(HALF) == class_2756.field_12609) {
            return class_259.method_1073();
        } else {
            return state.method_11654(OPEN) ? COLLIDER : super.method_9549(state, worldIn, pos, context);
        }
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Every property read by these methods must be added here, since reading an unregistered
        // property from a state fails.
        builder.method_11667(HALF, FACING, OPEN);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 result) {
        // All door logic, messages and sounds happen only when field_9236 is false; both sides
        // return field_21466.
        if (!world.field_9236) {
            TardimData data = TardimManager.getFromPos(pos);
            // Without data for this position, no TARDIM holds the door back, so it toggles.
            if(data == null || !data.isInFlight()) {
                // Example: open door, TARDIM not flying but locked: the message and TARDIM_LOCKED
                // sound play, then doDoorThingy gets true and sets both halves to OPEN false.
                if(data != null && data.isLocked()) {
                    player.method_7353(class_2561.method_43470("TARDIM doors are locked").method_27692(class_124.field_1079).method_27692(class_124.field_1067), true);
                    world.method_8396(null, pos, TRDSounds.TARDIM_LOCKED, class_3419.field_15245, 0.5F, 1F);
                    if(state.method_11654(OPEN)) //We want to close it if its open and locked
                        doDoorThingy(world, state, pos, true);
                } else {
                    // Passing the current OPEN value makes doDoorThingy store its inverse, so an
                    // open door closes and a closed one opens.
                    doDoorThingy(world, state, pos, state.method_11654(OPEN));
                }
            } else {
                // While in flight the door can be shut but never opened.
                player.method_7353(class_2561.method_43470("TARDIM is currently in flight").method_27692(class_124.field_1079).method_27692(class_124.field_1067), true);
                if(state.method_11654(OPEN))
                    doDoorThingy(world, state, pos, true);
            }
        }
        return class_1269.field_21466;
    }

    /**
     * open is the OPEN value before the change, and both halves get its inverse, so true
     * closes the pair. The partner is one block up from the lower half or one block down from the
     * upper, and is assumed to be the same door.
     */
    public void doDoorThingy(class_1937 w, class_2680 state, class_2338 position, boolean open) {

        class_2756 half = state.method_11654(HALF);

        // Each half's state is read fresh with method_8320 before setting OPEN, so the partner
        // keeps its own HALF and FACING.
        w.method_8501(position, w.method_8320(position).method_11657(OPEN, !open));
        // The lower half's partner is one block up and the upper half's one block down; the block
        // there is not checked before it is changed.
        class_2338 otherPos = half == class_2756.field_12607 ? position.method_10084() : position.method_10074();
        w.method_8501(otherPos, w.method_8320(otherPos).method_11657(OPEN, !open));
        // The sound follows the change: open == true means closing, so field_14664 plays when
        // closing and field_14541 when opening. Pitch is a random value times 0.1 plus 0.9,
        // between 0.9 and 1.0.
        w.method_8396(null, position, open ? class_3417.field_14664 : class_3417.field_14541, class_3419.field_15245, 1.0F, w.method_8409().method_43057() * 0.1F + 0.9F);

    }


    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new TileEntityTardimInteriorDoors(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // method_31618 pairs the ticker with the given type only when it matches
        // TRDTiles.TILE_TARDIM_INTERIOR_DOORS, which is what makes the cast in the lambda valid.
        return method_31618(type, TRDTiles.TILE_TARDIM_INTERIOR_DOORS, (world1, pos, state1, blockEntity) -> TileEntityTardimInteriorDoors.serverTick(world1, pos, state1, (TileEntityTardimInteriorDoors) blockEntity));
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public void method_9576(class_1937 worldIn, class_2338 pos, class_2680 state, class_1657 player) {
        // The partner half is removed with method_22352 passing false, chosen by this half's HALF
        // alone; the block there is not checked first.
        if (!worldIn.field_9236) {
            if (state.method_11654(HALF) == class_2756.field_12607) {
                worldIn.method_22352(pos.method_10084(), false);
            } else {
                worldIn.method_22352(pos.method_10074(), false);
            }
        }

        super.method_9576(worldIn, pos, state, player);
    }

    @Override
    public void method_9586(class_1937 worldIn, class_2338 pos, class_1927 explosion) {
        // The game has already turned this position to air, so the partner is found by its own
        // half: this door's upper half above, or its lower half below.
        if (!worldIn.field_9236) {
            class_2680 above = worldIn.method_8320(pos.method_10084());
            class_2680 below = worldIn.method_8320(pos.method_10074());
            // Example: exploding a lower half at y 64 finds the field_12609 half at y 65 and
            // removes it; the else-if means at most one partner is removed.
            if (above.method_27852(this) && above.method_11654(HALF) == class_2756.field_12609) {
                worldIn.method_22352(pos.method_10084(), false);
            } else if (below.method_27852(this) && below.method_11654(HALF) == class_2756.field_12607) {
                worldIn.method_22352(pos.method_10074(), false);
            }
        }

        super.method_9586(worldIn, pos, explosion);
    }

    /**
     * Only acts when the given state is the field_12609 half and the block below is this same
     * block in its field_12607 half.
     */
    protected static void preventCreativeDropFromBottomPart(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        class_2756 doubleblockhalf = state.method_11654(HALF);
        if (doubleblockhalf == class_2756.field_12609) {
            class_2338 blockpos = pos.method_10074();
            class_2680 blockstate = world.method_8320(blockpos);
            if (blockstate.method_27852(state.method_26204()) && blockstate.method_11654(HALF) == class_2756.field_12607) {
                // The lower half becomes field_10382's default state if it has field_12508 set
                // true, otherwise field_10124's default state, using flag value 35, then event
                // 2001 is sent with the old lower state's raw id.
                class_2680 blockstate1 = blockstate.method_28498(class_2741.field_12508) && blockstate.method_11654(class_2741.field_12508) ? class_2246.field_10382.method_9564() : class_2246.field_10124.method_9564();
                world.method_8652(blockpos, blockstate1, 35);
                world.method_8444(player, 2001, blockpos, class_2248.method_9507(blockstate));
            }
        }

    }
}
