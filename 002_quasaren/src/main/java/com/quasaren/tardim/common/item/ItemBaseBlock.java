/*
 * Wraps a block as a class_1747 built with fresh FabricItemSettings, and each instance adds itself
 * to TRDItems.TARDIM_ITEMS, the list the mod's item group is filled from.
 */
package com.quasaren.tardim.common.item;

import com.quasaren.tardim.common.init.TRDItems;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1747;
import net.minecraft.class_2248;

public class ItemBaseBlock extends class_1747
{

	public ItemBaseBlock(class_2248 blockIn) {
		super(blockIn, new FabricItemSettings());
		
		TRDItems.TARDIM_ITEMS.add(this);
	}
	
	/**
	 * Stays empty unless the two-argument constructor sets it.
	 */
	public String description = "";

	public ItemBaseBlock(class_2248 blockIn, String description) {
		super(blockIn, new FabricItemSettings());
		this.description = description;
		TRDItems.TARDIM_ITEMS.add(this);
	}
}
