/*
 * Summons an existing TARDIM to where its key is used, with the stack's key_id tag naming which
 * one. The work runs only when field_9236 is false and the side and position checks pass. A holder
 * with permission gets the old shell cleared at its stored location, a new one built at the used
 * spot, and the TardimData updated and saved. Anyone else gets a styled message naming the owner.
 */
package com.quasaren.tardim.common.item;

import com.quasaren.tardim.common.init.TardimRegistry;
import com.quasaren.tardim.main.Tardim;
import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;

public class ItemTardimKey extends class_1792 {

	public ItemTardimKey(FabricItemSettings settings) {
		// The settings get a maximum damage of 256 before they are passed on.
		super(settings.maxDamage(256));
	}

	@Override
	public class_1269 method_7884(class_1838 context) {
		if (!context.method_8045().field_9236) {
			class_1937 w = context.method_8045();
			class_2338 pos = context.method_8037().method_10084();
			class_2350 d = context.method_8038();
			class_1799 stack = context.method_8041();
			
			if (d == class_2350.field_11036 && Tardim.isPosValid(w, pos)) {
				class_2350 dd = class_2350.method_10150(context.method_8036().field_6241);
				class_2338 blockpos = pos.method_10074();

				if (class_2248.method_16361(w, blockpos)) {
					// A stack with no tag or no key_id does nothing, and neither does an id for
					// which TardimManager returns no TardimData.
					if (stack.method_7985() && stack.method_7969().method_10545("key_id")) {
						int id = stack.method_7969().method_10550("key_id");
						TardimData data = TardimManager.getTardim(id);

						if (data != null && data.hasPermission(context.method_8036())) {
							TardimData.Location loc = data.getCurrentLocation();
							
							// The old shell is looked up in the level stored with its location,
							// which may differ from w. It is always cleared with field_11043 as
							// the direction.
							ItemTardim.destroyTardim(w.method_8503().method_3847(loc.getLevel()), loc.getPos(), class_2350.field_11043);
							
							TardimRegistry.TardimBuilder builder = TardimRegistry.getTardimBuilder(data.getTardimID());
							
							builder.buildTardim(w, pos, dd, data.getId());
							
							data.setCurrentLocation(new TardimData.Location(pos, w.method_27983()));
							data.setTravelLocation(null);
							data.setInFlight(false);
							data.save();
						}
						else if (data != null)
						{
							context.method_8036().method_7353(class_2561.method_43470("You do not have permission to summon " + data.getOwnerName() + "'s TARDIM").method_27692(class_124.field_1079).method_27692(class_124.field_1067), true);
						}
					}
				}
			}
		}
		
		return super.method_7884(context);
	}
}
