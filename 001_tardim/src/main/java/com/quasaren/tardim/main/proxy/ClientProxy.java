/*
 * Client-side proxy: during client setup it registers block render types through TRDBlocks, and
 * postLoad stays empty.
 */
package com.quasaren.tardim.main.proxy;

import com.quasaren.tardim.common.init.TRDBlocks;

import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ClientProxy extends ServerProxy{


    @Override
    public void doClientStuff(final FMLClientSetupEvent event) {
        TRDBlocks.registerRenderTypes();
    }

    @Override
    public void postLoad() {}
}
