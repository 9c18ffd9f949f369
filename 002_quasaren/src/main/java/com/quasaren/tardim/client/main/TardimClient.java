package com.quasaren.tardim.client.main;

import com.quasaren.tardim.common.init.TRDBlocks;
import com.quasaren.tardim.network.packets.client.ClientPackets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1921;
import net.minecraft.class_239;
import net.minecraft.class_3965;

/**
 * Client entry point: registers the client packet receivers, keeps the point the player looks at
 * and gives the rotor its render layer.
 */
public class TardimClient implements ClientModInitializer {

    /**
     * Written on each client tick and read by the three-button panel's client outline.
     */
    public static double blockRayX, blockRayY, blockRayZ;

    @Override
    public void onInitializeClient() {
        ClientPackets.init();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // With no player the fields are not touched and keep whatever point was last written.
            if (client.field_1724 != null) {
                // The ray reaches 3.5 blocks and ignores fluids.
                class_239 objectMouseOver = client.field_1724.method_5745(3.5D, 0.0F, false);

                // Only block hits update the fields. A miss or an entity hit leaves the previous
                // point in place, so readers may see a point from an earlier tick.
                if (objectMouseOver != null && objectMouseOver instanceof class_3965) {
                    class_3965 blockMouseOver = (class_3965) objectMouseOver;
                    blockRayX = blockMouseOver.method_17784().field_1352;
                    blockRayY = blockMouseOver.method_17784().field_1351;
                    blockRayZ = blockMouseOver.method_17784().field_1350;
                }
            }
        });

        // ROTOR is the only block given a render layer here. Every other block keeps the default
        // layer.
        BlockRenderLayerMap.INSTANCE.putBlock(TRDBlocks.ROTOR, class_1921.method_23581());
    }
}
