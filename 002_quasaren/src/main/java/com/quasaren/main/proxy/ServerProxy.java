/*
 * Base proxy whose three hooks all do nothing, so a subclass overrides only the ones its side
 * needs, as the client proxy does.
 */
package com.quasaren.main.proxy;

import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class ServerProxy 
{
	public void doServerStuff(FMLCommonSetupEvent event) { }
	
	public void doClientStuff(FMLClientSetupEvent event) { }
	
	public void postLoad() { }
}
