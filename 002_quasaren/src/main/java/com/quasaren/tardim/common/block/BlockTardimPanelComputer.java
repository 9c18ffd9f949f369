/*
 * Adds a panel block shaped as a 2-unit base plate with a raised 6-unit block over half of it, the
 * raised half chosen by FACING. Using it on the side where field_9236 is false sends the player a
 * PacketOpenCommandPromptGui carrying the block's position and plays TARDIM_BEEP. Each block gets
 * its own TileEntityTardimPanelComputer.
 */
package com.quasaren.tardim.common.block;

import com.quasaren.tardim.common.init.TRDSounds;
import com.quasaren.tardim.network.NetworkHandler;
import com.quasaren.tardim.network.PacketOpenCommandPromptGui;
import com.quasaren.tardim.tileentity.TileEntityTardimPanelComputer;

import java.util.stream.Stream;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_247;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;

public class BlockTardimPanelComputer extends BlockBaseTardimPanel {

    /**
     * Each shape is the full base plate joined with a raised box 6 units high over one half of the
     * block; reduce merges the two boxes with class_247.field_1366, and get() always finds a value
     * because the stream has two elements.
     */
    public static final class_265 SHAPE_NORTH = Stream.of(
            class_2248.method_9541(0, 0, 0, 16, 2, 16),
            class_2248.method_9541(0, 2, 8, 16, 8, 16)
    ).reduce((v1, v2) -> { return class_259.method_1082(v1, v2, class_247.field_1366); }).get();

    public static final class_265 SHAPE_SOUTH = Stream.of(
            class_2248.method_9541(0, 0, 0, 16, 2, 16),
            class_2248.method_9541(0, 2, 0, 16, 8, 8)
    ).reduce((v1, v2) -> { return class_259.method_1082(v1, v2, class_247.field_1366); }).get();

    public static final class_265 SHAPE_EAST = Stream.of(
            class_2248.method_9541(0, 0, 0, 16, 2, 16),
            class_2248.method_9541(0, 2, 0, 8, 8, 16)
    ).reduce((v1, v2) -> { return class_259.method_1082(v1, v2, class_247.field_1366); }).get();

    public static final class_265 SHAPE_WEST = Stream.of(
            class_2248.method_9541(0, 0, 0, 16, 2, 16),
            class_2248.method_9541(8, 2, 0, 16, 8, 16)
    ).reduce((v1, v2) -> { return class_259.method_1082(v1, v2, class_247.field_1366); }).get();

    public BlockTardimPanelComputer(FabricBlockSettings settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new TileEntityTardimPanelComputer(pos, state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 worldIn, class_2338 pos, class_3726 context) {
        // FACING comes from BlockBaseTardimPanel; each direction maps to the shape named after it,
        // so field_11039 takes SHAPE_WEST, whose raised half is x 8 to 16.
        switch (state.method_11654(FACING)) {
            case field_11043 -> {
                return SHAPE_NORTH;
            }
            case field_11035 -> {
                return SHAPE_SOUTH;
            }
            case field_11039 -> {
                return SHAPE_WEST;
            }
            case field_11034 -> {
                return SHAPE_EAST;
            }
        }
        // Any FACING value outside these four cases falls back to the parent's shape.
        return super.method_9530(state, worldIn, pos, context);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 w, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!w.field_9236) {
            // The player is cast to class_3222, so this assumes a player object of that type on
            // this side; the packet carries pos so the prompt refers to this block.
            NetworkHandler.sendTo((class_3222) player, new PacketOpenCommandPromptGui(pos));
            // The beep plays at volume 0.3 and pitch 0.5 for every player near pos, since no
            // player is passed to exclude.
            w.method_8396(null, pos, TRDSounds.TARDIM_BEEP, class_3419.field_15245, 0.3F, 0.5F);
        }
        return class_1269.field_21466;
    }
}
