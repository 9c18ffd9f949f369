/*
 * Each client tick, once a player exists, casts a block ray of length 3.5 from the player. When
 * the ray hits a block, the exact hit coordinates are copied into three static fields. Other code
 * can then read the latest block-hit point without casting its own ray.
 */
package com.quasaren.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tardim", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class EventHandler {

    /**
     * Written on each client tick; the values stay stale when the ray misses a block.
     */
    public static double blockRayX, blockRayY, blockRayZ;

    @SubscribeEvent
    public static void pickEvent(TickEvent.ClientTickEvent event)
    {
        if(Minecraft.m_91087_().f_91074_ != null) {
            // The partial-tick argument is 0 and the boolean is false.
            HitResult objectMouseOver = Minecraft.m_91087_().f_91074_.m_19907_(3.5D, 0.0F, false);

            // Only block hits update the fields. Any other result leaves the previous tick's
            // values in place.
            if (objectMouseOver != null && objectMouseOver instanceof BlockHitResult) {
                BlockHitResult blockMouseOver = (BlockHitResult) objectMouseOver;
                blockRayX = blockMouseOver.m_82450_().f_82479_;
                blockRayY = blockMouseOver.m_82450_().f_82480_;
                blockRayZ = blockMouseOver.m_82450_().f_82481_;
            }
        }

    }
}
