/*
 * Base proxy whose three lifecycle hooks all do nothing, so a subclass such as ClientProxy
 * overrides only the steps it needs.
 */
package com.quasaren.tardim.main.proxy;

import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class ServerProxy {

    public void doServerStuff(final FMLCommonSetupEvent event) {
    }

    public void doClientStuff(final FMLClientSetupEvent event) {
    }

    public void postLoad() {
    }
}
