package com.quasaren.client.event;

import net.minecraftforge.fml.common.Mod;

// MOD SPECIFIC EVENTS GO HERE
@Mod.EventBusSubscriber(modid = "tardim", bus = Mod.EventBusSubscriber.Bus.MOD)
public class BusEvents {


}
