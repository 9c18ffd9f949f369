package com.quasaren.tardim.common.event;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.quasaren.tardim.common.block.ITardimPart;
import com.quasaren.tardim.util.world.SchematicUtils;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class BuildEventHandler
{

    /**
     * Runs for every loaded world, and for both tick phases, since the phase is never checked.
     * Each call can advance every queue, and each chunk is placed in the world it names, not in
     * the ticking world.
     */
    @SubscribeEvent
    public static void severTickEvent(TickEvent.WorldTickEvent e)
    {
        for(SchematicUtils.GenerationQueue queue : SchematicUtils.GenerationQueue.values()) {
            if(queue.getList() != null) {
                if(queue.getList().size() > 0) {

                    // Only the head chunk of each queue is handled per call, and all of its blocks
                    // are placed at once.
                    SchematicUtils.SchematicChunk chunk = queue.getList().get(0);

                    World world = e.world.func_73046_m().func_71218_a(chunk.getWorld());

                    for(SchematicUtils.SchematicChunk.SchematicChunkBlockState blockState : chunk.getBlocks()) {

                       // A block updater takes precedence over both the block state and the NBT of
                       // the same entry.
                       if(blockState.getBlockUpdater() != null) {
                            blockState.getBlockUpdater().replaceBlock(world, blockState.getPos());
                       } else {
                           // Blocks already matching the target state are left untouched
                           if (blockState.getBlock() != null && blockState.getBlock().func_177230_c().func_176223_P() == world.func_180495_p(blockState.getPos()).func_177230_c().func_176223_P()) {
                               continue;
                           }

                           if (blockState.getBlock() != null) {
                               // Flag 2 sends the change to clients without notifying neighbouring
                               // blocks.
                               world.func_180501_a(blockState.getPos(), blockState.getBlock(), 2);

                           } else if(blockState.getNbt() != null && blockState.getNbt().length() > 0) {
                               TileEntity tileEntity = world.func_175625_s(blockState.getPos());
                               CompoundNBT tag = new CompoundNBT();
                               try {
                                   // If parsing fails, the empty tag is kept and still receives
                                   // coordinates.
                                   tag = JsonToNBT.func_180713_a(blockState.getNbt());
                               } catch (CommandSyntaxException exception) {
                                   exception.printStackTrace();
                               }
                               boolean setup = true;
                               if (tileEntity != null && setup) {
                                   if(tag != null) {
                                       // The saved coordinates are overwritten with the target
                                       // position so the tile entity loads where it is being
                                       // placed.
                                       tag.func_74768_a("x", blockState.getPos().func_177958_n());
                                       tag.func_74768_a("y", blockState.getPos().func_177956_o());
                                       tag.func_74768_a("z", blockState.getPos().func_177952_p());
                                       tileEntity.func_230337_a_(tileEntity.func_195044_w(), tag);


                                   }
                                   tileEntity.func_70296_d();
                                   world.func_184138_a(blockState.getPos(), world.func_180495_p(blockState.getPos()), world.func_180495_p(blockState.getPos()), 3);
                               }
                           }
                        }
                    }


                    // The chunk is removed only after all its blocks are done. An exception
                    // earlier leaves it at the head, so it is retried on the next call.
                    queue.getList().remove(0);
                }
            }
        }
    }

    @SubscribeEvent
    public static void breakEvent(BlockEvent.BreakEvent e)
    {
        if(e.getState().func_177230_c() instanceof ITardimPart)
        {
            e.setCanceled(true);
        }
    }
}
