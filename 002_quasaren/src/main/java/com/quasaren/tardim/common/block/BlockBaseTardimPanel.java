package com.quasaren.tardim.common.block;

import com.quasaren.tardim.common.init.TRDDimensions;
import com.quasaren.tardim.network.NetworkHandler;
import com.quasaren.tardim.network.PacketOpenEditGui;
import com.quasaren.tardim.tileentity.TileEntityBaseTardimPanel;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_2769;
import net.minecraft.class_3222;
import net.minecraft.class_3619;
import net.minecraft.class_3965;
import net.minecraft.class_4538;

public abstract class BlockBaseTardimPanel extends class_2248 implements class_2343 {
    public static final class_2753 FACING = class_2383.field_11177;

    public BlockBaseTardimPanel(FabricBlockSettings settings) {
        // Pistons break these panels instead of moving them; the behaviour is set on the settings
        // before they reach the superclass.
        super(settings.pistonBehavior(class_3619.field_15971));
        this.method_9590(this.method_9564()
                .method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> pBuilder) {
        pBuilder.method_11667(new class_2769[]{
                FACING
        });

    }

    @Override
    public class_2680 method_9605(class_1750 pContext) {
        return this.method_9564()
                .method_11657(FACING, pContext.method_8042().method_10153());
    }

    /**
     * Update the provided state given the provided rotation. This should be ignored for blocks kept upright (e.g.
     * most) and used on rotatable blocks like ladders, anvils, etc.
     */
    public class_2680 method_9598(class_2680 pState, class_2470 pRotation) {
        return pState
                .method_11657(FACING,
                        pRotation.method_10503(pState.method_11654(FACING)));
    }

    /**
     * Update the provided state given the provided mirror. This should be ignored for blocks kept upright (e.g. most)
     * and used on directional blocks like ladders, anvils, etc.
     */
    public class_2680 method_9569(class_2680 pState, class_2415 pMirror) {
        // A mirror is applied as the rotation that carries the current facing onto its mirrored
        // facing.
        return pState.method_26186(pMirror.method_10345(pState.method_11654(FACING)));
    }

    /**
     * The type of render function called. MODEL for mixed tesr and static model, MODELBLOCK_ANIMATED for TESR-only,
     * LIQUID for vanilla liquids, INVISIBLE to skip all rendering
     */
    public class_2464 method_9604(class_2680 pState) {
        return class_2464.field_11458;
    }

    /**
     * Called when the block is right clicked by a player.
     */
    public class_1269 method_9534(
            class_2680 pState,
            class_1937 pLevel,
            class_2338 pPos,
            class_1657 pPlayer,
            class_1268 pHand,
            class_3965 pHit)
    {
        // Only the server opens screens or runs commands; the client just returns the result.
        if (!pLevel.field_9236) {
            class_2586 blockEntity = pLevel.method_8321(pPos);
            // Panels react only inside the TARDIS dimension; elsewhere a server click does nothing
            // but return the result.
            if (blockEntity instanceof TileEntityBaseTardimPanel && pLevel.method_27983() == TRDDimensions.TARDIS) {
                // Sneaking always opens the edit screen, even when a command is already set, so a
                // configured panel can still be changed.
                if (pPlayer.method_5715()) {
                    NetworkHandler.sendTo((class_3222)pPlayer, new PacketOpenEditGui(pPos,1));
                    return class_1269.field_21466;
                }
                if (((TileEntityBaseTardimPanel) blockEntity).hasCommand()) {
                    ((TileEntityBaseTardimPanel) blockEntity).execute(pPlayer);
                } else {
                    // A panel with no command opens the edit screen instead, so the first plain
                    // click sets it up.
                    NetworkHandler.sendTo((class_3222)pPlayer, new PacketOpenEditGui(pPos,1));
                    return class_1269.field_21466;
                }
            }
        }
        return class_1269.field_21466;
    }

    /**
     * Can this block stay at this position.  Similar to canPlaceBlockAt except gets checked often with plants.
     */
    public boolean method_9558(class_2680 pState, class_4538 pLevel, class_2338 pPos) {
        // The panel can stay only where the block below offers support, using the same test that
        // the neighbour update applies.
        return method_16361(pLevel, pPos.method_10074());
    }

    /**
     * Called when a neighboring block was changed and marks that this state should perform any checks during a neighbor
     * change. Cases may include when redstone power is updated, cactus blocks popping off due to a neighboring solid
     * block, etc.
     */
    public void method_9612(class_2680 pState, class_1937 pLevel, class_2338 pPos, class_2248 pBlock, class_2338 pFromPos, boolean pIsMoving) {
        // Only a change in the block directly below can take away support, so other neighbour
        // updates are ignored; a panel that loses support breaks and drops as an item.
        if (pFromPos.equals(pPos.method_10074()) && !method_16361(pLevel, pPos.method_10074())) {
            pLevel.method_22352(pPos, true);
        }
        super.method_9612(pState, pLevel, pPos, pBlock, pFromPos, pIsMoving);
    }
}
