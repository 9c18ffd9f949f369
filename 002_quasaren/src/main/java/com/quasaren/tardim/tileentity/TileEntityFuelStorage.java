/*
 * Block entity that shows and refills the fuel of the TARDIM that TardimManager.getFromPos maps
 * its position to. tick runs only on the server and only in TRDDimensions.TARDIS. It converts the
 * TARDIM's fuel into a FUEL_STATE step with getStateIDForLevel and updates the block when that
 * step changes. When a downward-facing hopper sits directly above, every tenth such tick it takes
 * one fuel item from the hopper and adds that item's value through addFuel.
 */
package com.quasaren.tardim.tileentity;

import com.quasaren.tardim.common.block.BlockFuelStorage;
import com.quasaren.tardim.common.init.TRDDimensions;
import com.quasaren.tardim.common.init.TRDTiles;
import com.quasaren.tardim.tardim.TardimData;
import com.quasaren.tardim.tardim.TardimManager;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2377;
import net.minecraft.class_2586;
import net.minecraft.class_2614;
import net.minecraft.class_2680;

public class TileEntityFuelStorage extends class_2586
{
    /**
     * Counts ticks while a downward hopper is above; it is not saved to NBT, so it restarts at 0
     * after a reload.
     */
    private int cooldown = 0;
    
    public TileEntityFuelStorage(class_2338 pos, class_2680 state)
    {
        super(TRDTiles.TILE_FUEL_STORAGE, pos, state);
    }
    
    public static void 
        tick(class_1937 level, class_2338 pos, class_2680 state, TileEntityFuelStorage tile) 
    {
        if (level.field_9236)
            return;
        
        if (level.method_27983() != TRDDimensions.TARDIS)
            return;
            
        TardimData data = TardimManager.getFromPos(pos);
        if (data != null)
        {
            int currentFuel = state.method_11654(BlockFuelStorage.FUEL_STATE);
            double newFuel = data.getFuel();
            
            int stateID = tile.getStateIDForLevel(newFuel);
            // Sets the block only when the step changes, so an unchanged fuel level causes no
            // block update.
            if (stateID != currentFuel)
                level.method_8652(pos, state.method_11657(BlockFuelStorage.FUEL_STATE, stateID), 3);
            
            // A hopper above, pointing down, feeds fuel items into the storage
            if (level.method_8320(pos.method_10084()).method_26204() == class_2246.field_10312 && level.method_8320(pos.method_10084()).method_11654(class_2377.field_11129) == class_2350.field_11033)
            {
                // The counter advances only while the hopper condition holds, and it is not reset
                // when that condition stops.
                tile.cooldown++;
                
                if (tile.cooldown >= 10)
                {
                    tile.cooldown = 0;
                    // A full tank consumes nothing; below 100 the item's full value is added, and
                    // addFuel cuts off any excess at 100.
                    if (data.getFuel() < 100D)
                    {
                        class_2614 hopper = (class_2614) level.method_8321(pos.method_10084());
                        // Takes one item from the first slot whose item TardimManager.getFuel
                        // rates above 0, then stops; items rated 0 stay in the hopper.
                        for (int i = 0; i < hopper.method_5439(); i++)
                        {
                            class_1799 stack = hopper.method_5438(i);
                            double fuel = TardimManager.getFuel(stack.method_7909());
                            
                            if (fuel > 0d)
                            {
                                hopper.method_5434(i, 1);
                                data.addFuel(fuel);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Rounds the fuel up to the next multiple of 10 and maps it to 10 minus the tens digit, so
     * lower fuel gives a higher step. For example, 42.7 truncates to 42, rounds up to 50 and gives
     * 5. Any value from 91 upward gives 0, while 1 to 10, 0 and negative values give 9.
     */
    public int
        getStateIDForLevel(double fuelLevel)
    {
        int fuel = (int)fuelLevel;
        
        if (fuel >= 100)
            return 0;
        
        if (fuel % 10 > 0)
            fuel = fuel + (10 - fuel % 10);
        
        switch (fuel)
        {
            case 10:
                return 9;
            case 20:
                return 8;
            case 30:
                return 7;
            case 40:
                return 6;
            case 50:
                return 5;
            case 60:
                return 4;
            case 70:
                return 3;
            case 80:
                return 2;
            case 90:
                return 1;
            case 100:
                return 0;
            default:
                return 9;
        }
    }
}
