/*
 * Draws two client-side overlays during each highlight render event. The first is a preview of a
 * TARDIM. It shows while a player holds an ItemTardim in either hand and the crosshair is on a
 * block: the floor, roof and door states come from the item's registry builder and are placed
 * around the targeted spot. The second is a tooltip. When the highlighted block is a
 * BlockBaseTardimPanel backed by a TileEntityBaseTardimPanel, a slot is picked from where the ray
 * hit and that slot's tooltip text is drawn above the block. renderPart draws one block relative
 * to the current pose, and canPlace scans a cube of positions.
 */
package com.quasaren.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import com.quasaren.common.block.BlockBaseTardimPanel;
import com.quasaren.common.block.BlockPanelButtons;
import com.quasaren.common.block.BlockTardimDoors;
import com.quasaren.common.init.TardimRegistry;
import com.quasaren.common.item.ItemTardim;
import com.quasaren.main.Tardim;
import com.quasaren.tileentity.TileEntityBaseTardimPanel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(modid = "tardim", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientRenderEvent {

    @SubscribeEvent
    public static void renderBox(RenderHighlightEvent event) {
        HitResult hit = Minecraft.m_91087_().f_91077_;

        ItemStack mainHandItemStack = Minecraft.m_91087_().f_91074_.m_21120_(InteractionHand.MAIN_HAND);
        ItemStack offHandItemStack = Minecraft.m_91087_().f_91074_.m_21120_(InteractionHand.OFF_HAND);

        //If the player is holding a ItemTardim then render the TARDIM
        if(mainHandItemStack.m_41720_() instanceof ItemTardim || offHandItemStack.m_41720_() instanceof ItemTardim) {
            // The main hand is checked last, so when both hands hold an ItemTardim the main-hand
            // item wins.
            Item item = null;
            if (offHandItemStack.m_41720_() instanceof ItemTardim) {
                item = offHandItemStack.m_41720_();
            }
            if (mainHandItemStack.m_41720_() instanceof ItemTardim) {
                item = mainHandItemStack.m_41720_();
            }

            if(item == null) return;

            TardimRegistry.TardimBuilder tardim = TardimRegistry.getTardimBuilder(((ItemTardim) item).getTardimID());

            /* Render Code */
            BlockPos blockPos = null;
            if(hit.m_6662_() == HitResult.Type.BLOCK) {
                blockPos = ((BlockHitResult) hit).m_82425_();
            }

            if (blockPos != null) {
                // By default the preview goes in the block next to the face that was hit.
                BlockPos relBP =  blockPos.m_121945_(((BlockHitResult) hit).m_82434_());

                // When the targeted block's state check returns false, the preview is placed in
                // the targeted block itself instead of beside it.
                if (!Minecraft.m_91087_().f_91073_.m_8055_(blockPos).m_280555_()) {
                    relBP = blockPos;
                }

                PoseStack matrixStack = event.getPoseStack();
                matrixStack.m_85836_();

                Vec3 camera = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
                // Subtracting the camera position and then adding relBP makes every renderPart
                // offset relative to relBP in world space.
                matrixStack.m_85837_(-camera.f_82479_, -camera.f_82480_, -camera.f_82481_);

                matrixStack.m_252880_(relBP.m_123341_(), relBP.m_123342_(), relBP.m_123343_());

                // Only the door pair on the side matching this direction gets FRONT set to true.
                // For example, EAST marks the doors at (-1,0,0) and (-1,1,0).
                Direction direction = Direction.m_122364_(Minecraft.m_91087_().f_91074_.f_20885_);

                // canRender needs both the check on the block below relBP and Tardim.isPosValid to
                // pass. renderPart uses it to pick the overlay value.
                boolean canRender = (Block.m_49936_(Minecraft.m_91087_().f_91073_, relBP.m_7495_()) && Tardim.isPosValid(Minecraft.m_91087_().f_91073_, relBP));

                // The floor sits at relBP, the roof two blocks up, and the doors fill the four
                // horizontal neighbours at heights 0 and 1.
                renderPart(new BlockPos(0,0,0), tardim.getFloor().get().m_49966_(), matrixStack, canRender);

                renderPart(new BlockPos(0,2,0), tardim.getRoof().get().m_49966_(), matrixStack, canRender);

                //Bottom Doors
                renderPart(new BlockPos(-1, 0, 0), tardim.getDoors().get().m_49966_().m_61124_(BlockTardimDoors.FACING, Direction.EAST).m_61124_(BlockTardimDoors.FRONT, direction == Direction.EAST), matrixStack, canRender);
                // Each door's FACING points back toward the centre column. The south-side door at
                // z+1 faces NORTH, and the north-side door at z-1 faces SOUTH.
                renderPart(new BlockPos(0, 0, 1), tardim.getDoors().get().m_49966_().m_61124_(BlockTardimDoors.FACING, Direction.NORTH).m_61124_(BlockTardimDoors.FRONT, direction == Direction.NORTH), matrixStack, canRender);
                renderPart(new BlockPos(0, 0, -1), tardim.getDoors().get().m_49966_().m_61124_(BlockTardimDoors.FACING, Direction.SOUTH).m_61124_(BlockTardimDoors.FRONT, direction == Direction.SOUTH), matrixStack, canRender);
                renderPart(new BlockPos(1, 0, 0), tardim.getDoors().get().m_49966_().m_61124_(BlockTardimDoors.FACING, Direction.WEST).m_61124_(BlockTardimDoors.FRONT, direction == Direction.WEST), matrixStack, canRender);

                //Top Doors
                renderPart(new BlockPos(-1, 1, 0), tardim.getDoors().get().m_49966_().m_61124_(BlockTardimDoors.FACING, Direction.EAST).m_61124_(BlockTardimDoors.HALF, DoubleBlockHalf.UPPER).m_61124_(BlockTardimDoors.FRONT, direction == Direction.EAST), matrixStack, canRender);
                // The upper row repeats the lower row's layout with HALF set to UPPER.
                renderPart(new BlockPos(0, 1, 1), tardim.getDoors().get().m_49966_().m_61124_(BlockTardimDoors.FACING, Direction.NORTH).m_61124_(BlockTardimDoors.HALF, DoubleBlockHalf.UPPER).m_61124_(BlockTardimDoors.FRONT, direction == Direction.NORTH), matrixStack, canRender);
                renderPart(new BlockPos(0, 1, -1), tardim.getDoors().get().m_49966_().m_61124_(BlockTardimDoors.FACING, Direction.SOUTH).m_61124_(BlockTardimDoors.HALF, DoubleBlockHalf.UPPER).m_61124_(BlockTardimDoors.FRONT, direction == Direction.SOUTH), matrixStack, canRender);
                renderPart(new BlockPos(1, 1, 0), tardim.getDoors().get().m_49966_().m_61124_(BlockTardimDoors.FACING, Direction.WEST).m_61124_(BlockTardimDoors.HALF, DoubleBlockHalf.UPPER).m_61124_(BlockTardimDoors.FRONT, direction == Direction.WEST), matrixStack, canRender);

                matrixStack.m_85849_();
            }
        }


        // This tooltip part runs on every event, whether or not the preview above was drawn.
        if(event.getTarget() != null && event.getTarget() instanceof BlockHitResult) {

            BlockHitResult target = (BlockHitResult) event.getTarget();

            Block b = Minecraft.m_91087_().f_91073_.m_8055_(target.m_82425_()).m_60734_();

            if(b instanceof BlockBaseTardimPanel) {

                BlockEntity entity = Minecraft.m_91087_().f_91073_.m_7702_(target.m_82425_());



                if(entity != null && entity instanceof TileEntityBaseTardimPanel) {

                    // Panels that are not BlockPanelButtons keep slot 0.
                    int slotID = 0;

                    //Safety check, only allow for the button block as this is how we are sending slotID info
                    if(b instanceof BlockPanelButtons) {

                        BlockState state = Minecraft.m_91087_().f_91073_.m_8055_(target.m_82425_());

                        // The hit point is taken relative to the block corner and truncated to two
                        // decimals, so 12.567 on block 12 gives 0.56.
                        float x = (int)(100*(float)(target.m_82450_().f_82479_ - target.m_82425_().m_123341_())) / 100f;
                        float z = (int)(100*(float)(target.m_82450_().f_82481_ - target.m_82425_().m_123343_())) / 100f;
                        // Boundary values fall through to the else branch. On a NORTH-facing
                        // panel, x = 0.65 or x = 0.35 both give slot 3, and x = 0.50 gives slot 2.
                        if(state.m_61143_(BlockPanelButtons.FACING) == Direction.NORTH) {
                            if(x > 0.65f) {
                                slotID = 1;
                            } else if(x < 0.65f && x > 0.35) {
                                slotID = 2;
                            } else {
                                slotID = 3;
                            }
                        } else if(state.m_61143_(BlockPanelButtons.FACING) == Direction.SOUTH) {
                            if(x > 0.65f) {
                                slotID = 3;
                            } else if(x < 0.65f && x > 0.35) {
                                slotID = 2;
                            } else {
                                slotID = 1;
                            }
                        } else if(state.m_61143_(BlockPanelButtons.FACING) == Direction.EAST) {
                            if(z > 0.65f) {
                                slotID = 1;
                            } else if(z < 0.65f && z > 0.35) {
                                slotID = 2;
                            } else {
                                slotID = 3;
                            }
                        } else if(state.m_61143_(BlockPanelButtons.FACING) == Direction.WEST) {
                            if(z > 0.65f) {
                                slotID = 3;
                            } else if(z < 0.65f && z > 0.35) {
                                slotID = 2;
                            } else {
                                slotID = 1;
                            }
                        }
                    }

                    // Nothing is drawn unless the panel's tile entity reports a tooltip for the
                    // chosen slot.
                    if(((TileEntityBaseTardimPanel)entity).hasTooltip(slotID)) {
                        PoseStack matrixStack = event.getPoseStack();
                        BlockPos pos = target.m_82425_();
                        matrixStack.m_85836_();
                        Vec3 camera = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
                        double height = ((BlockBaseTardimPanel)b).m_5940_(Minecraft.m_91087_().f_91073_.m_8055_(target.m_82425_()), Minecraft.m_91087_().f_91073_, target.m_82425_(), CollisionContext.m_82750_(Minecraft.m_91087_().f_91074_)).m_83215_().f_82292_;
                        matrixStack.m_85837_(-camera.f_82479_, -camera.f_82480_, -camera.f_82481_);
                        // The 0.5 offsets centre the text over the block horizontally.
                        matrixStack.m_85837_(pos.m_123341_() + 0.5F, (float)pos.m_123342_() + 0.4F + height, (float)pos.m_123343_() + 0.5F);
                        //Make it face the player
                        matrixStack.m_252781_(Minecraft.m_91087_().m_91290_().m_253208_());
                        // A factor of 0.025 makes 40 font units span one block. The negative signs
                        // on the first two factors flip those axes.
                        matrixStack.m_85841_(-0.025F, -0.025F, 0.025F);
                        Matrix4f positionMatrix = matrixStack.m_85850_().m_252922_();
                        // 0.25 is passed as the fallback opacity.
                        float backGroundOpacity = Minecraft.m_91087_().f_91066_.m_92141_(0.25F);

                        // The opacity is moved into the top byte as alpha. For example, 0.25 gives
                        // (int)63.75 = 63, so the colour is 0x3F000000.
                        int backGroundColor = (int) (backGroundOpacity * 255) << 24;
                        Font fontRenderer = Minecraft.m_91087_().f_91062_;
                        String string = ((TileEntityBaseTardimPanel) entity).getTooltip(slotID);
                        // The width is halved with integer division before the cast, so a width of
                        // 41 gives -20.
                        float textPoseX = (float)(-fontRenderer.m_92895_(string) / 2);
                        fontRenderer.m_271703_(string, textPoseX, 0, -1, false, positionMatrix, event.getMultiBufferSource(), Font.DisplayMode.NORMAL, backGroundColor, 0xF000F0);
                        matrixStack.m_85849_();
                    }
                }
            }
        }
    }

    /**
     * Draws a single block state at pos relative to the caller's pose. When canRender is false,
     * overlay value 3 is used instead of the default.
     */
    public static void renderPart(BlockPos pos, BlockState state, PoseStack poseStack, boolean canRender) {
        poseStack.m_252880_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());

        BakedModel model = Minecraft.m_91087_().m_91289_().m_110910_(state);
        Minecraft.m_91087_().m_91289_().m_110937_().m_111067_(poseStack.m_85850_(),  Minecraft.m_91087_().m_91269_().m_110104_().m_6299_(ItemBlockRenderTypes.m_109284_(state, false)), state, model, 0, 0, 0, 255,  canRender ? OverlayTexture.f_118083_ : 3);

        // Undoing the translation leaves the pose as it was, so the caller can chain renderPart
        // calls with absolute offsets.
        poseStack.m_252880_(-pos.m_123341_(), -pos.m_123342_(), -pos.m_123343_());
    }

    /**
     * Checks the 9×9×9 cube that starts at pos and extends only in the positive x, y and z
     * directions, 729 positions in all. It returns false at the first position whose block is not
     * Blocks.f_50016_ and whose state check passes, and true otherwise.
     */
    public static boolean canPlace(BlockPos pos) {

        for(int i = 0; i < 9; i++) {
            for(int i2 = 0; i2 < 9; i2++) {
                for(int i3 = 0; i3 < 9; i3++) {

                    BlockState bs = Minecraft.m_91087_().f_91073_.m_8055_(pos.m_7918_(i, i2, i3));

                    if(bs.m_60734_() != Blocks.f_50016_ && bs.m_280555_()) {
                        return false;
                    }

                }
            }
        }

        return true;
    }


}
