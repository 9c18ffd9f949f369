/*
 * Client-side proxy: on client setup it registers the block render types, and its post-load hook
 * does nothing.
 */
package com.quasaren.main.proxy;

import com.quasaren.common.init.TRDBlocks;

import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ClientProxy extends ServerProxy
{
	@Override
	public void doClientStuff(FMLClientSetupEvent event)
	{
		TRDBlocks.registerRenderTypes();
	}
	
	@Override
	public void postLoad() { }

}
