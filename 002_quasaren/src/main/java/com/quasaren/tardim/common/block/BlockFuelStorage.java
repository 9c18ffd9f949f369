/*
 * Block with a horizontal FACING and a FUEL_STATE from 0 to 9, backed by a TileEntityFuelStorage
 * whose tick runs through the ticker returned here. FACING is set on placement and kept through
 * rotation and mirroring. FUEL_STATE is never set in this class.
 */
package com.quasaren.tardim.common.block;

import com.quasaren.tardim.common.init.TRDTiles;
import com.quasaren.tardim.tileentity.TileEntityFuelStorage;

import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class BlockFuelStorage extends class_2237 {
   public static final class_2753 FACING = class_2383.field_11177;
   public static final class_2758 FUEL_STATE = class_2758.method_11867("fuel_state", 0, 9);

   public BlockFuelStorage(class_4970.class_2251 properties) {
      super(properties);
      this.method_9590(this.method_9564().method_11657(FACING, class_2350.field_11043));
   }

   protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
      builder.method_11667(new class_2769[]{FACING, FUEL_STATE});
   }

   public class_2680 method_9605(class_1750 blockPlaceContext) {
      // Built on method_9564, so FUEL_STATE keeps its default at placement. FACING is the opposite
      // of the context's method_8042.
      return this.method_9564().method_11657(FACING, blockPlaceContext.method_8042().method_10153());
   }

   public class_2680 method_9598(class_2680 blockState, class_2470 rotation) {
      return blockState.method_11657(FACING, rotation.method_10503(blockState.method_11654(FACING)));
   }

   public class_2680 method_9569(class_2680 state, class_2415 mirror) {
      return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
   }

   public class_2586 method_10123(class_2338 pos, class_2680 state) {
      return
         new TileEntityFuelStorage(pos, state);
   }

   /**
    * The ticker is tied to TRDTiles.TILE_FUEL_STORAGE: method_31618 gets the requested type, that
    * expected type and a lambda that forwards each tick to the static TileEntityFuelStorage.tick.
    * The result may be null, as marked.
    */
   @Nullable
   public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
      return method_31618(type, TRDTiles.TILE_FUEL_STORAGE, (level2, pos, state2, blockEntity) -> {
         TileEntityFuelStorage.tick(level2, pos, state2, blockEntity);
      });
   }

   public class_2464 method_9604(class_2680 state) {
      return class_2464.field_11458;
   }
}
