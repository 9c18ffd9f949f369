package com.quasaren.tileentity;

import com.quasaren.common.block.BlockFuelStorage;
import com.quasaren.common.init.TRDDimensions;
import com.quasaren.common.init.TRDTiles;
import com.quasaren.tardim.TardimData;
import com.quasaren.tardim.TardimManager;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HopperBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class TileEntityFuelStorage extends BlockEntity
{
    private int cooldown = 0;
    
    public TileEntityFuelStorage(BlockPos pos, BlockState state)
    {
        super(TRDTiles.TILE_FUEL_STORAGE.get(), pos, state);
    }
    
    public static void 
        tick(Level level, BlockPos pos, BlockState state, TileEntityFuelStorage tile) 
    {
        // Runs on the server only and only inside the TARDIM dimension, where interior positions
        // map to a record.
        if (level.f_46443_)
            return;
        
        if (level.m_46472_() != TRDDimensions.TARDIS)
            return;
            
        TardimData data = TardimManager.getFromPos(pos);
        if (data != null)
        {
            int currentFuel = state.m_61143_(BlockFuelStorage.FUEL_STATE);
            double newFuel = data.getFuel();
            
            // Keeps the block's visual fuel state matched to the record's stored fuel.
            int stateID = tile.getStateIDForLevel(newFuel);
            if (stateID != currentFuel)
                level.m_7731_(pos, state.m_61124_(BlockFuelStorage.FUEL_STATE, stateID), 3);
            
            // A hopper above, pointing down, feeds fuel items into the storage
            if (level.m_8055_(pos.m_7494_()).m_60734_() == Blocks.f_50332_ && level.m_8055_(pos.m_7494_()).m_61143_(HopperBlock.f_54021_) == Direction.DOWN)
            {
                tile.cooldown++;
                
                // At most one item is consumed every 10 ticks, and only when fuel is below full.
                if (tile.cooldown >= 10)
                {
                    tile.cooldown = 0;
                    if (data.getFuel() < 100D)
                    {
                        HopperBlockEntity hopper = (HopperBlockEntity)(Object)level.m_7702_(pos.m_7494_());
                        for (int i = 0; i < hopper.m_6643_(); i++)
                        {
                            ItemStack stack = hopper.m_8020_(i);
                            double fuel = TardimManager.getFuel(stack.m_41720_());
                            
                            if (fuel > 0d)
                            {
                                hopper.m_7407_(i, 1);
                                data.addFuel(fuel);
                                // Only one stack per cycle: the first slot holding an item with a
                                // fuel value.
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
    
    public int
        getStateIDForLevel(double fuelLevel)
    {
        // Rounds up to the next ten, then maps 10..90 to states 9..1; e.g. 43 becomes 50 and state
        // 5, and full fuel is state 0.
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
                // Below 1, including exactly zero, shows the same state as 1 to 10.
                return 9;
        }
    }
}
