package com.quasaren.tileentity;

import com.quasaren.common.block.BlockTardimDoors;
import com.quasaren.common.block.BlockTardimFloor;
import com.quasaren.common.init.TRDDimensions;
import com.quasaren.common.init.TRDTiles;
import com.quasaren.common.item.ItemTardim;
import com.quasaren.tardim.TardimData;
import com.quasaren.tardim.TardimManager;
import com.quasaren.util.world.TeleportUtil;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;

/**
 * Exterior block of a TARDIM: walking onto it closes the doors and then sends the entity inside.
 */
public class TileEntityTardim extends BlockEntity
{
    public int tardimID;
    public int wait;

    public TileEntityTardim(BlockPos pos, BlockState state)
    {
        super((BlockEntityType<TileEntityTardim>) TRDTiles.TILE_TARDIM.get(), pos, state);
    }

    public TileEntityTardim(BlockEntityType<?> type, BlockPos pos, BlockState state)
    {
        super((BlockEntityType<TileEntityTardim>) type, pos, state);
    }

    @Override
    public void m_142466_(CompoundTag tag)
    {
        // A tag without an id loads as 0, which the removal check below treats as unassigned and
        // leaves alone.
        if (tag.m_128441_("tardim_id"))
            this.tardimID = tag.m_128451_("tardim_id");
        else
            this.tardimID = 0;

        super.m_142466_(tag);
    }

    @Override
    public void m_183515_(CompoundTag tag)
    {
        super.m_183515_(tag);
        tag.m_128405_("tardim_id", this.tardimID);
    }

    public boolean checked = false;
    public AABB bounds = new AABB(0, 0.1, 0, 1, 0.2, 1);
    public static void tick(Level world, BlockPos pos, BlockState state, TileEntityTardim tile)
    {
        if(!world.f_46443_)
        {
            // Every other second, remove this block if its TARDIM no longer sits here
            if (System.currentTimeMillis() / 1000L % 2 == 0)
            {
                // checked makes the test run once per even second rather than on every tick of it.
                if (!tile.checked)
                {
                    TardimData data = TardimManager.getTardim(tile.tardimID);
                    // Id 0 is never issued, so untagged blocks are never destroyed by this check.
                    if (data != null && data.getId() != 0 && (data.getCurrentLocation() == null || data.getCurrentLocation() != null && !data.getCurrentLocation().getPos().equals(pos)))
                    {
                        System.out.println("Removed: " + data.getId() + " : " + tile.tardimID);
                        ItemTardim.destroyTardim(world, pos, Direction.NORTH);
                    }
                    tile.checked = true;
                }
            } else {
                tile.checked = false;
            }

            // Only the thin slab 0.1 to 0.2 above the floor counts, so an entity must stand on the
            // block.
            List<LivingEntity> entities = world.m_45976_(LivingEntity.class, tile.bounds.m_82338_(pos));
            if(!entities.isEmpty())
            {
                // Only the first entity found is moved; others wait for later ticks.
                LivingEntity e = entities.get(0);
                // wait only advances while someone stands here, so stepping off pauses the
                // sequence.
                tile.wait++;

                TardimData data = TardimManager.getTardim(tile.tardimID);
                if(data != null && data.getDoorPosition() != null)
                {

                    // On the second tick the doors behind the entity close with a sound; after
                    // tick 4 the teleport follows.
                    if(tile.wait  == 2)
                    {
                        Direction d = state.m_61143_(BlockTardimFloor.BUILT_FACING);
                        BlockPos p1 = pos.m_121945_(d.m_122424_());
                        world.m_7731_(p1, world.m_8055_(p1).m_61124_(BlockTardimDoors.OPEN, false), 3);
                        world.m_7731_(p1.m_7494_(), world.m_8055_(p1.m_7494_()).m_61124_(BlockTardimDoors.OPEN, false), 3);
                        world.m_5594_(null, p1, SoundEvents.f_12626_, SoundSource.BLOCKS, 0.5F, 1);
                    }

                    if(tile.wait > 4)
                    {
                        tile.wait = 0;
                        Level level = world.m_7654_().m_129880_(TRDDimensions.TARDIS);
                        if (level != null)
                        {
                            // Loads the destination chunk before teleporting so the entity does
                            // not arrive in unloaded terrain.
                            level.m_6325_((int) data.getDoorPosition().x, (int) data.getDoorPosition().z);
                            TeleportUtil.teleportPlayer(e, TRDDimensions.TARDIS, new BlockPos((int) data.getDoorPosition().x, (int) data.getDoorPosition().y, (int) data.getDoorPosition().z), data.getDoorRotation());
                        }
                    }

                }

            }

        }
    }
}
