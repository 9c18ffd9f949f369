/*
 * A panel of three buttons in a row, each holding its own command. A server-side click in the
 * TARDIS dimension turns the hit point into a button number from 1 to 3 and stores it in PRESSED.
 * It then either opens the edit screen for that slot or runs the slot's command. A tick scheduled
 * eight game ticks later returns PRESSED to 0. The outline differs by side: the server returns all
 * three buttons, while the client outlines only the button under its own ray hit, picked with the
 * same thresholds as the click code.
 */
package com.quasaren.tardim.common.block;

import com.quasaren.tardim.client.main.TardimClient;
import com.quasaren.tardim.common.init.TRDDimensions;
import com.quasaren.tardim.network.NetworkHandler;
import com.quasaren.tardim.network.PacketOpenEditGui;
import com.quasaren.tardim.tileentity.TileEntityTardimPanelButtons;

import java.util.stream.Stream;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_247;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_5819;

public class BlockPanelButtons extends BlockBaseTardimPanel {

    /**
     * All three buttons merged into one shape for north and south facing. Each button is a 4 by 6
     * pixel base, one pixel high, with a 2 by 4 cap on top, and the buttons sit along x at 1–5,
     * 6–10 and 11–15.
     */
    public static final class_265 SHAPE_BTNS_NS = Stream.of(
            class_2248.method_9541(11.0, 0.0, 5.0, 15.0, 1.0, 11.0),
            class_2248.method_9541(12.0, 1.0, 6.0, 14.0, 2.0, 10.0),
            class_2248.method_9541(7.0, 1.0, 6.0, 9.0, 2.0, 10.0),
            class_2248.method_9541(6.0, 0.0, 5.0, 10.0, 1.0, 11.0),
            class_2248.method_9541(2.0, 1.0, 6.0, 4.0, 2.0, 10.0),
            class_2248.method_9541(1.0, 0.0, 5.0, 5.0, 1.0, 11.0)
            ).reduce((v1, v2) -> class_259.method_1082(v1, v2, class_247.field_1366)).get();

    /**
     * The same row turned to run along z, used for east and west facing.
     */
    public static final class_265 SHAPE_BTNS_EW = Stream.of(
            class_2248.method_9541(5.0, 0.0, 1.0, 11.0, 1.0, 5.0),
            class_2248.method_9541(6.0, 1.0, 2.0, 10.0, 2.0, 4.0),
            class_2248.method_9541(6.0, 1.0, 7.0, 10.0, 2.0, 9.0),
            class_2248.method_9541(5.0, 0.0, 6.0, 11.0, 1.0, 10.0),
            class_2248.method_9541(6.0, 1.0, 12.0, 10.0, 2.0, 14.0),
            class_2248.method_9541(5.0, 0.0, 11.0, 11.0, 1.0, 15.0)
    ).reduce((v1, v2) -> class_259.method_1082(v1, v2, class_247.field_1366)).get();

    /**
     * Single-button outlines for the client. FIRST is the high-coordinate button (x or z 11–15),
     * MID is the centre one and LAST is the low-coordinate one, matching the pieces of the merged
     * shapes.
     */
    public static final class_265 SHAPE_BTN_FIRST_NS = class_259.method_1082(
            class_2248.method_9541(11.0, 0.0, 5.0, 15.0, 1.0, 11.0),
            class_2248.method_9541(12.0, 1.0, 6.0, 14.0, 2.0, 10.0),
            class_247.field_1366);

    public static final class_265 SHAPE_BTN_MID_NS = class_259.method_1082(
            class_2248.method_9541(7.0, 1.0, 6.0, 9.0, 2.0, 10.0),
            class_2248.method_9541(6.0, 0.0, 5.0, 10.0, 1.0, 11.0),
            class_247.field_1366);

    public static final class_265 SHAPE_BTN_LAST_NS = class_259.method_1082(
            class_2248.method_9541(2.0, 1.0, 6.0, 4.0, 2.0, 10.0),
            class_2248.method_9541(1.0, 0.0, 5.0, 5.0, 1.0, 11.0),
            class_247.field_1366);

    public static final class_265 SHAPE_BTN_FIRST_EW = class_259.method_1082(
            class_2248.method_9541(6.0, 1.0, 12.0, 10.0, 2.0, 14.0),
            class_2248.method_9541(5.0, 0.0, 11.0, 11.0, 1.0, 15.0),
            class_247.field_1366);

    public static final class_265 SHAPE_BTN_MID_EW = class_259.method_1082(
            class_2248.method_9541(6.0, 1.0, 7.0, 10.0, 2.0, 9.0),
            class_2248.method_9541(5.0, 0.0, 6.0, 11.0, 1.0, 10.0),
            class_247.field_1366);

    public static final class_265 SHAPE_BTN_LAST_EW = class_259.method_1082(
            class_2248.method_9541(5.0, 0.0, 1.0, 11.0, 1.0, 5.0),
            class_2248.method_9541(6.0, 1.0, 2.0, 10.0, 2.0, 4.0),
            class_247.field_1366);

    /**
     * 0 means no button is down, and 1 to 3 is the button currently pressed. It is assigned in the
     * static block at the end of the class, before any instance is built.
     */
    public static final class_2758 PRESSED;

    public BlockPanelButtons(FabricBlockSettings settings) {
        super(settings);
        // Default state faces north with no button pressed.
        this.method_9590(this.method_9564()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(PRESSED, 0));
    }

    @Override
    public class_265 method_9530(class_2680 pState, class_1922 pLevel, class_2338 pPos, class_3726 pContext) {
        // On the server side the whole row is returned, wherever the player is looking.
        if (pLevel instanceof class_1937) {
            if (!((class_1937) pLevel).field_9236) {
                if (pState.method_11654(FACING) == class_2350.field_11043 || pState.method_11654(FACING) == class_2350.field_11035) {
                    return SHAPE_BTNS_NS;
                } else {
                    return SHAPE_BTNS_EW;

                }
            } else {
                // On the client the outline follows the single button under the cursor
                float x = (float) ((int) (100 * (float) (TardimClient.blockRayX - pPos.method_10263()))) / 100;
                float z = (float) ((int) (100 * (float) (TardimClient.blockRayZ - pPos.method_10260()))) / 100;
                if (pState.method_11654(FACING) == class_2350.field_11043 || pState.method_11654(FACING) == class_2350.field_11035) {
                    // The offset is truncated to two decimals and compared with 0.65 and 0.35 of a
                    // block (about 10.4 and 5.6 pixels), which fall in the gaps between the button
                    // bases. For example, x = 0.80 picks FIRST, 0.50 picks MID and 0.20 picks
                    // LAST.
                    if (x > (float) 26 / 40) {
                        return SHAPE_BTN_FIRST_NS;
                    } else
                    if (x < (float) 26 / 40 && x > (float) 14 / 40) {
                        return SHAPE_BTN_MID_NS;
                    }
                    return SHAPE_BTN_LAST_NS;
                } else
                if (pState.method_11654(FACING) == class_2350.field_11034 || pState.method_11654(FACING) == class_2350.field_11039) {
                    if (z > (float) 26 / 40) {
                        return SHAPE_BTN_FIRST_EW;
                    } else
                    if (z < (float) 26 / 40 && z > (float) 14 / 40) {
                        return SHAPE_BTN_MID_EW;
                    } else
                    return SHAPE_BTN_LAST_EW;
                }
            }
        }
        // Reached when the view is not a world instance.
        return super.method_9530(pState, pLevel, pPos, pContext);
    }

    @Override
    public class_1269 method_9534(
             class_2680 pState,
             class_1937 pLevel,
             class_2338 pPos,
             class_1657 pPlayer,
             class_1268 pHand,
             class_3965 pHit)
    {
        // Handled only on the server inside the TARDIS dimension. This method does not call super,
        // so the base panel's sneak and command handling is replaced by the logic here.
        if (!pLevel.field_9236 && pLevel.method_27983() == TRDDimensions.TARDIS) {
            // While any button is still down, further clicks are ignored until the scheduled tick
            // clears PRESSED.
            if (pState.method_11654(PRESSED) == 0 && pHit != null) {
                // Hit offset within the block, truncated to two decimals. A hit at world x 100.678
                // on a block at x 100 gives 100 × 0.678 = 67.8, truncated to 67, so 0.67.
                float x = (float) ((int) (100 * (float) (pHit.method_17784().field_1352 - pPos.method_10263()))) / 100;
                float z = (float) ((int) (100 * (float) (pHit.method_17784().field_1350 - pPos.method_10260()))) / 100;
                int btn = 1;
                // North and east number the buttons from the high coordinate down; south and west
                // number them from the low coordinate up. A given button therefore keeps its
                // number as the block is rotated.
                if (pState.method_11654(FACING) == class_2350.field_11043) {
                    if (x > (float) 26 / 40) {
                        btn = 1;
                    } else
                    if (x < (float) 26 / 40 && x > (float) 14 / 40) {
                        btn = 2;
                    } else {
                        btn = 3;
                    }
                } else
                if (pState.method_11654(FACING) == class_2350.field_11035) {
                    if (x > (float) 26 / 40) {
                        btn = 3;
                    } else
                    if (x < (float) 26 / 40 && x > (float) 14 / 40) {
                        btn = 2;
                    } else {
                        btn = 1;
                    }
                } else if (pState.method_11654(FACING) == class_2350.field_11034) {
                    if (z > (float) 26 / 40) {
                        btn = 1;
                    } else
                    if (z < (float) 26 / 40 && z > (float) 14 / 40) {
                        btn = 2;
                    } else {
                        btn = 3;
                    }
                } else if (pState.method_11654(FACING) == class_2350.field_11039) {
                    if (z > (float) 26 / 40) {
                        btn = 3;
                    } else
                    if (z < (float) 26 / 40 && z > (float) 14 / 40) {
                        btn = 2;
                    } else {
                        btn = 1;
                    }
                }
                // Sneaking opens the edit screen for the chosen slot without pressing the button
                // or running anything; the slot index is 0-based, hence btn-1.
                if (pPlayer.method_5715()) {
                    NetworkHandler.sendTo((class_3222)pPlayer, new PacketOpenEditGui(pPos,btn-1));
                    return class_1269.field_21466;
                }

                // Flag 3 updates neighbours and syncs clients, and the tick scheduled eight game
                // ticks later resets the state. The press is shown and timed before the command
                // check, so clicking an empty slot still animates and clicks before opening the
                // editor.
                pLevel.method_8652(pPos, pState.method_11657(PRESSED, btn), 3);
                pLevel.method_8396(null, pPos, class_3417.field_14791, class_3419.field_15245, 0.3F, 0.6F);
                pLevel.method_39279(pPos, this, 8);
                class_2586 blockEntity = pLevel.method_8321(pPos);
                if (blockEntity instanceof TileEntityTardimPanelButtons) {

                    // A button with no command opens the editor for its slot instead of executing.
                    if (!((TileEntityTardimPanelButtons) blockEntity).hasCommand(btn)) {
                        NetworkHandler.sendTo((class_3222)pPlayer, new PacketOpenEditGui(pPos,btn-1));
                        return class_1269.field_21466;
                    }
                    ((TileEntityTardimPanelButtons) blockEntity).executeCommand(pPlayer, btn);
                }



            }

        }
        // Every path returns the same result, including clicks on the client or outside the
        // TARDIS.
        return class_1269.field_21466;
    }

    /**
     * Releases whichever button was down, using a different sound from the press at the lower 0.5
     * pitch, then defers to the inherited tick.
     */
    public void method_9588(class_2680 pState, class_3218 pLevel, class_2338 pPos, class_5819 pRandom) {
        pLevel.method_8652(pPos, pState.method_11657(PRESSED, 0), 3);
        pLevel.method_8396(null, pPos, class_3417.field_14954, class_3419.field_15245, 0.3F, 0.5F);
        super.method_9588(pState, pLevel, pPos, pRandom);
    }

    @Override
    public class_265 method_9549(class_2680 pState, class_1922 pLevel, class_2338 pPos, class_3726 pContext) {
        // Collision always uses the full row, whichever single button the client outlines.
        if (pState.method_11654(FACING) == class_2350.field_11043 || pState.method_11654(FACING) == class_2350.field_11035) {
            return  SHAPE_BTNS_NS;
        } else {
            return  SHAPE_BTNS_EW;
        }
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> pBuilder) {
        pBuilder.method_11667(new class_2769[]{
                FACING,
                PRESSED
        });

    }

    @Override
    public class_2586 method_10123(class_2338 pPos, class_2680 pState) {
        return new TileEntityTardimPanelButtons(pPos, pState);
    }

    static {
        // Four values, 0 to 3, so the state can record which of the three buttons is down or that
        // none is.
        PRESSED = class_2758.method_11867("pressed",0, 3);

    }
}
