/*
 * Places queued schematic chunks into worlds, handling at most one chunk from the front of each
 * SchematicUtils.GenerationQueue per world tick. init must run once to hook serverTickEvent into
 * the end-of-world-tick event, and nothing is placed before that. Each block entry of a chunk is
 * handled in one of three ways. It is passed to its block updater, set from its stored block
 * state, or, when it carries only NBT, written into the block entity already at its position.
 */
package com.quasaren.tardim.common.event;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.quasaren.tardim.util.world.SchematicUtils;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2522;
import net.minecraft.class_2586;
import net.minecraft.class_3218;

public class BuildEventHandler
{
    public static void init()
    {
        ServerTickEvents.END_WORLD_TICK.register(BuildEventHandler::serverTickEvent);
    }

    /**
     * Runs at the end of every loaded world's tick. Each call can advance every queue, and each
     * chunk is placed in the world it names, not in the ticking world.
     */
    public static void serverTickEvent(class_3218 tickingWorld)
    {
        for(SchematicUtils.GenerationQueue queue : SchematicUtils.GenerationQueue.values()) {
            if(queue.getList() != null) {
                // Queues whose list is null or empty are passed over for this tick.
                if(queue.getList().size() > 0) {

                    // Only the head chunk is handled, and all of its blocks are placed within this
                    // single call, however many there are.
                    SchematicUtils.SchematicChunk chunk = queue.getList().get(0);

                    // The target world comes from the chunk's own world key through the server.
                    // This call runs once for every loaded world, so one queue can advance several
                    // chunks in a single server tick.
                    class_1937 world = tickingWorld.method_8503().method_3847(chunk.getWorld());

                    for(SchematicUtils.SchematicChunk.SchematicChunkBlockState blockState : chunk.getBlocks()) {

                       // A block updater takes precedence, and the entry's block state and NBT are
                       // then ignored.
                       if(blockState.getBlockUpdater() != null) {
                            blockState.getBlockUpdater().replaceBlock(world, blockState.getPos());
                       } else {
                           // Blocks already matching the target state are left untouched
                           if (blockState.getBlock() != null && blockState.getBlock() == world.method_8320(blockState.getPos())) {
                               continue;
                           }

                           if (blockState.getBlock() != null) {
                               world.method_8652(blockState.getPos(), blockState.getBlock(), 2);

                           } else if(blockState.getNbt() != null && blockState.getNbt().length() > 0) {
                               class_2586 tileEntity = world.method_8321(blockState.getPos());
                               class_2487 tag = new class_2487();
                               try {
                                   // On a parse error the empty tag created above is kept, so the
                                   // block entity still receives the coordinates written below.
                                   tag = class_2522.method_10718(blockState.getNbt());
                               } catch (CommandSyntaxException exception) {
                                   exception.printStackTrace();
                               }
                               if (tileEntity != null) {
                                   if(tag != null) {
                                       // The target position replaces any x, y and z values stored
                                       // in the parsed tag, so the data is applied to the block at
                                       // this position.
                                       tag.method_10569("x", blockState.getPos().method_10263());
                                       tag.method_10569("y", blockState.getPos().method_10264());
                                       tag.method_10569("z", blockState.getPos().method_10260());
                                       tileEntity.method_11014(tag);


                                   }
                                   // Runs whether or not a tag was applied. It passes the current
                                   // state as both the old and the new state, with flag 3.
                                   tileEntity.method_5431();
                                   world.method_8413(blockState.getPos(), world.method_8320(blockState.getPos()), world.method_8320(blockState.getPos()), 3);
                               }
                           }
                        }
                    }


                    // The chunk is removed only after every one of its block entries has been
                    // handled.
                    queue.getList().remove(0);
                }
            }
        }
    }
}
