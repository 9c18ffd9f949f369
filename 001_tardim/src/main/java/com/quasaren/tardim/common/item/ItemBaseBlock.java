/*
 * A block's inventory item whose three constructors differ only in whether the given item group is
 * set on fresh item properties and whether a description string is kept.
 */
package com.quasaren.tardim.common.item;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;

public class ItemBaseBlock extends BlockItem
{
	public ItemBaseBlock(Block blockIn) 
	{
		super(blockIn, new Item.Properties());
	}
	
	/**
	 * Stays the empty string unless the three-argument constructor sets it.
	 */
	public String description = "";
	
	public ItemBaseBlock(Block blockIn, ItemGroup group) 
	{
		super(blockIn, new Item.Properties().func_200916_a(group));
	}
	
	public ItemBaseBlock(Block blockIn, ItemGroup group, String description) 
	{
		super(blockIn, new Item.Properties().func_200916_a(group));
		this.description = description;
	}
}
