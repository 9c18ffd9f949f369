/*
 * Places a TARDIM shell from an item, and clears one again. When the context's level has
 * field_9236 false, method_7884 picks a target position from the clicked block and side and checks
 * it with Tardim.isPosValid. It then hands building to the TardimBuilder registered under this
 * item's tardimID and calls method_7934(1) on the stack unless method_7337() is true.
 * destroyTardim is also called by ItemTardimKey to remove a shell before rebuilding it, and each
 * of its writes goes through setBlock.
 */
package com.quasaren.tardim.common.item;

import com.quasaren.tardim.common.init.TardimRegistry;
import com.quasaren.tardim.main.Tardim;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;

public class ItemTardim extends class_1792
{
	/**
	 * Key used to look up the builder in TardimRegistry on every use.
	 */
	private class_2960 tardimID;

	public ItemTardim(class_2960 tardimID, FabricItemSettings settings)
	{
		super(settings);
        this.tardimID = tardimID;
	}

	public class_2960 getTardimID() {
		return tardimID;
	}

	@Override
	public class_1269 method_7884(class_1838 context)
	{
		if (!context.method_8045().field_9236)
		{
			class_1937 w = context.method_8045();
			class_2338 pos = context.method_8037();
			class_2350 d = context.method_8038();
			class_2350 dd = class_2350.method_10150(context.method_8036().field_6241);
			class_2338 relBP = pos.method_10093(d);

			// If the clicked state's method_51366() is false, the shell goes at the clicked
			// position itself rather than at the one offset by the clicked side d.
			if (!w.method_8320(pos).method_51366())
			{
				relBP = pos;
			}
			
			if (class_2248.method_16361(w, relBP.method_10074()) && Tardim.isPosValid(w, relBP))
			{
				TardimRegistry.TardimBuilder builder = TardimRegistry.getTardimBuilder(getTardimID());
				
				// The last argument is false here, while ItemTardimKey calls a four-argument
				// overload that passes the TARDIM's id.
				builder.buildTardim(w, relBP, dd, context.method_8036(), false);

				if (!context.method_8036().method_7337()) context.method_8041().method_7934(1);
			}
		}
		return super.method_7884(context);
	}

	public static void destroyTardim(class_1937 w, class_2338 pos, class_2350 dd) 
	{
		// >> 4 is floor division by 16 on each coordinate, so x = -17 gives -2 and z = 35 gives 2.
		w.method_8497(pos.method_10263() >> 4, pos.method_10260() >> 4);
		// Overwrites eleven positions with the same state: pos, pos.method_10084() and that
		// position's method_10084(), plus pos offset by dd, dd.method_10153(), dd.method_10170()
		// and dd.method_10160(), each with its own method_10084().
		setBlock(w, pos.method_10084().method_10084(), class_2246.field_10124.method_9564());
		setBlock(w, pos, class_2246.field_10124.method_9564());
		setBlock(w, pos.method_10084(), class_2246.field_10124.method_9564());
		setBlock(w, pos.method_10093(dd.method_10153()), class_2246.field_10124.method_9564());
		setBlock(w, pos.method_10093(dd.method_10153()).method_10084(), class_2246.field_10124.method_9564());
		setBlock(w, pos.method_10093(dd), class_2246.field_10124.method_9564());
		setBlock(w, pos.method_10093(dd).method_10084(), class_2246.field_10124.method_9564());
		setBlock(w, pos.method_10093(dd.method_10170()), class_2246.field_10124.method_9564());
		setBlock(w, pos.method_10093(dd.method_10170()).method_10084(), class_2246.field_10124.method_9564());
		setBlock(w, pos.method_10093(dd.method_10160()), class_2246.field_10124.method_9564());
		setBlock(w, pos.method_10093(dd.method_10160()).method_10084(), class_2246.field_10124.method_9564());
	}
	
	public static void setBlock(class_1937 w, class_2338 pos, class_2680 state) 
	{
		w.method_8652(pos, state, 3);
		w.method_8413(pos, state, state, 3);
	}
}
