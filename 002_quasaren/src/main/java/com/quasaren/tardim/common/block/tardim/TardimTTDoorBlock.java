/*
 * Gives a door block selection and collision shapes built from pixel boxes, chosen by its OPEN,
 * FRONT and FACING state values. Eight door shapes are built once, each as the union of three
 * boxes, and four thin wall panels cover states where FRONT is false. The outline method chooses
 * among all twelve by facing, front and open. The collision method replaces the parent's shape
 * only when the door is open and faces one of the four handled directions.
 */
package com.quasaren.tardim.common.block.tardim;

import com.quasaren.tardim.common.block.BlockTardimDoors;

import java.util.stream.Stream;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_247;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class TardimTTDoorBlock extends BlockTardimDoors
{
    /**
     * Panels one pixel deep against the block's edge on the named side, in the 0–16 pixel grid;
     * the outline uses them whenever FRONT is false.
     */
    public static final class_265 CLOSED_NORTH = class_2248.method_9541(0, 0, 0, 16, 16, 1);
    public static final class_265 CLOSED_SOUTH = class_2248.method_9541(0, 0, 15, 16, 16, 16);
    public static final class_265 CLOSED_EAST = class_2248.method_9541(15, 0, 0, 16, 16, 16);
    public static final class_265 CLOSED_WEST = class_2248.method_9541(0, 0, 0, 1, 16, 16);

    /**
     * Each door shape is three boxes reduced with OR into one union, and get() always has a value
     * because the stream has three elements. Open shapes keep two corner posts three pixels deep
     * plus a one-pixel strip, so the middle of the doorway is clear: for north, x 0–3 and 14–16
     * are covered and x 3–14 is open.
     */
    public static final class_265 OPEN_NORTH_DOOR = Stream.of(
        class_2248.method_9541(2, 0, 0, 3, 16, 2),
        class_2248.method_9541(0, 0, 0, 2, 16, 3),
        class_2248.method_9541(14, 0, 0, 16, 16, 3)
    ).reduce((v1, v2) -> class_259.method_1072(v1, v2, class_247.field_1366)).get();
    /**
     * The closed variant fills the gap between the same posts with a panel from x 2 to 14, two
     * pixels deep.
     */
    public static final class_265 CLOSED_NORTH_DOOR = Stream.of(
        class_2248.method_9541(14, 0, 0, 16, 16, 3),
        class_2248.method_9541(2, 0, 0, 14, 16, 2),
        class_2248.method_9541(0, 0, 0, 2, 16, 3)
    ).reduce((v1, v2) -> class_259.method_1072(v1, v2, class_247.field_1366)).get();

    /**
     * West, south and east follow the same layout turned to their own wall: corner posts, a thin
     * strip when open, and a full panel between the posts when closed.
     */
    public static final class_265 OPEN_WEST_DOOR = Stream.of(
        class_2248.method_9541(0, 0, 13, 2, 16, 14),
        class_2248.method_9541(0, 0, 14, 3, 16, 16),
        class_2248.method_9541(0, 0, 0, 3, 16, 2)
    ).reduce((v1, v2) -> class_259.method_1072(v1, v2, class_247.field_1366)).get();
    public static final class_265 CLOSED_WEST_DOOR = Stream.of(
        class_2248.method_9541(0, 0, 0, 3, 16, 2),
        class_2248.method_9541(0, 0, 2, 2, 16, 14),
        class_2248.method_9541(0, 0, 14, 3, 16, 16)
    ).reduce((v1, v2) -> class_259.method_1072(v1, v2, class_247.field_1366)).get();

    public static final class_265 OPEN_SOUTH_DOOR = Stream.of(
        class_2248.method_9541(13, 0, 14, 14, 16, 16),
        class_2248.method_9541(14, 0, 13, 16, 16, 16),
        class_2248.method_9541(0, 0, 13, 2, 16, 16)
    ).reduce((v1, v2) -> class_259.method_1072(v1, v2, class_247.field_1366)).get();
    public static final class_265 CLOSED_SOUTH_DOOR = Stream.of(
        class_2248.method_9541(0, 0, 13, 2, 16, 16),
        class_2248.method_9541(2, 0, 14, 14, 16, 16),
        class_2248.method_9541(14, 0, 13, 16, 16, 16)
    ).reduce((v1, v2) -> class_259.method_1072(v1, v2, class_247.field_1366)).get();

    public static final class_265 OPEN_EAST_DOOR = Stream.of(
            class_2248.method_9541(14, 0, 2, 16, 16, 3),
            class_2248.method_9541(13, 0, 0, 16, 16, 2),
            class_2248.method_9541(13, 0, 14, 16, 16, 16)
    ).reduce((v1, v2) -> class_259.method_1072(v1, v2, class_247.field_1366)).get();
    public static final class_265 CLOSED_EAST_DOOR = Stream.of(
            class_2248.method_9541(13, 0, 14, 16, 16, 16),
            class_2248.method_9541(14, 0, 2, 16, 16, 14),
            class_2248.method_9541(13, 0, 0, 16, 16, 2)
    ).reduce((v1, v2) -> class_259.method_1072(v1, v2, class_247.field_1366)).get();

    public TardimTTDoorBlock(class_4970.class_2251 settings)
    {
        super(settings);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context)
    {
        boolean open = state.method_11654(OPEN);
        boolean isFront = state.method_11654(FRONT);

        // The nested ternary means front and open gives the open door, front and closed gives the
        // closed door, and anything not front gives the thin panel whatever OPEN is; for example,
        // north with FRONT false and OPEN true returns CLOSED_NORTH.
        switch (state.method_11654(FACING))
        {
            case field_11043:
                return isFront ? open ? OPEN_NORTH_DOOR : CLOSED_NORTH_DOOR : CLOSED_NORTH;
            case field_11035:
                return isFront ? open ? OPEN_SOUTH_DOOR : CLOSED_SOUTH_DOOR : CLOSED_SOUTH;
            case field_11034:
                return isFront ? open ? OPEN_EAST_DOOR : CLOSED_EAST_DOOR : CLOSED_EAST;
            case field_11039:
                return isFront ? open ? OPEN_WEST_DOOR : CLOSED_WEST_DOOR : CLOSED_WEST;
            default:
                // Facings other than the four handled ones fall back to the parent class's
                // outline.
                return super.method_9530(state, world, pos,  context);
        }
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context)
    {
        // Unlike the outline, this ignores FRONT: any open state facing one of the four directions
        // gets the open door shape, so the doorway's middle can be walked through.
        if (state.method_11654(OPEN))
        {
            switch (state.method_11654(FACING))
            {
                case field_11043:
                    return OPEN_NORTH_DOOR;
                case field_11035:
                    return OPEN_SOUTH_DOOR;
                case field_11034:
                    return OPEN_EAST_DOOR;
                case field_11039:
                    return OPEN_WEST_DOOR;
            }
        }

        // Reached when the door is closed, or open with a facing outside the switch.
        return super.method_9549(state, world, pos, context);
    }
}
