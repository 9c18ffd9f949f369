/*
 * Builds one creative tab in the top row, at the column given by the size of
 * CreativeModeTabs.m_257388_(), using a TARDIM item stack as its icon.
 */
package com.quasaren.common.init;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class TRDTabs {

    /**
     * The icon lambda defers TRDItems.TARDIM.get() until the stack is needed.
     */
    public static final CreativeModeTab TARDIM = CreativeModeTab.m_257815_(CreativeModeTab.Row.TOP, CreativeModeTabs.m_257388_().size()).m_257941_(Component.m_237115_("itemGroup.tardim")).m_257737_(() -> new ItemStack((ItemLike)TRDItems.TARDIM.get())).m_257652_();

}
