/*
 * Places a two-block interior door when used on the field_11036 side of a block. It sets
 * TRDBlocks.INTERIOR_DOOR twice, once with HALF field_12607 and once above it with field_12609,
 * both with FACING dd, taken from method_10150 of method_8036().field_6241. It then plays a sound
 * and takes one item unless method_7337() is true.
 */
package com.quasaren.tardim.common.item;

import com.quasaren.tardim.common.block.BlockTardimInteriorDoors;
import com.quasaren.tardim.common.init.TRDBlocks;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2756;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ItemTardimInteriorDoors extends class_1792 {

	public ItemTardimInteriorDoors(FabricItemSettings settings) {
		super(settings);
	}

	@Override
	public class_1269 method_7884(class_1838 context) {
		class_1937 w = context.method_8045();
		// pos is the clicked position's method_10084(); blockpos below turns it back with
		// method_10074(), so method_16361 is tested on the clicked position itself.
		class_2338 pos = context.method_8037().method_10084();
		class_2350 d = context.method_8038();
		
		// Requires the field_11036 side and field_10124 at pos.method_10084(), where the upper
		// half is written.
		if (d == class_2350.field_11036 && w.method_8320(pos.method_10084()).method_26204() == class_2246.field_10124) {
			class_2350 dd = class_2350.method_10150(context.method_8036().field_6241);
			class_2338 blockpos = pos.method_10074();

			if (class_2248.method_16361(w, blockpos)) {
				w.method_8652(blockpos.method_10084(), TRDBlocks.INTERIOR_DOOR.method_9564()
						.method_11657(BlockTardimInteriorDoors.FACING, dd).method_11657(BlockTardimInteriorDoors.HALF, class_2756.field_12607), 3);
						
				w.method_8652(blockpos.method_10084().method_10084(), TRDBlocks.INTERIOR_DOOR.method_9564()
						.method_11657(BlockTardimInteriorDoors.FACING, dd).method_11657(BlockTardimInteriorDoors.HALF, class_2756.field_12609), 3);

				w.method_8396(null, pos, class_3417.field_14718, class_3419.field_15245, 0.5F, 1.0F);
				if (!context.method_8036().method_7337()) {
					context.method_8041().method_7934(1);
				}
			}
		}
		
		return super.method_7884(context);
	}
}
