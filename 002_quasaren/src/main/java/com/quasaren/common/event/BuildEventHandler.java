/*
 * Drains the schematic generation queues on the server and blocks players from breaking blocks
 * whose block implements ITardimPart. On each end-of-tick for a level, every non-empty queue hands
 * over its head chunk, whose entries are applied in order through one of three routes: a block
 * updater, a block state, or NBT data for an existing block entity. The chunk is then removed from
 * the queue. Because this runs per level tick, several loaded levels can drain several chunks from
 * each queue in one server tick.
 */
package com.quasaren.common.event;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.quasaren.common.block.ITardimPart;
import com.quasaren.util.world.SchematicUtils;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class BuildEventHandler {

    @SubscribeEvent
    public static void serverTickEvent(TickEvent.LevelTickEvent e) {
        // Only the server's levels, once a tick: the queues are shared, and a client has no server.
        if (e.side.isClient() || e.phase != TickEvent.Phase.END) return;

        // Taking only one chunk per queue per call keeps the work done in a single tick bounded.
        for (SchematicUtils.GenerationQueue queue : SchematicUtils.GenerationQueue.values()) {
            if (queue.getList() == null) continue;
            if (queue.getList().size() <= 0) continue;

            SchematicUtils.SchematicChunk chunk = queue.getList().get(0);

            // The target level comes from the chunk's own world key, not from the level that fired
            // the event.
            Level w = ServerLifecycleHooks.getCurrentServer().m_129880_(chunk.getWorld());

            for (SchematicUtils.SchematicChunk.SchematicChunkBlockState bs : chunk.getBlocks()) {
                if (bs.getBlockUpdater() != null) {
                    bs.getBlockUpdater().replaceBlock(w, bs.getPos());
                } else if (bs.getBlock() != null && bs.getBlock() == w.m_8055_(bs.getPos())) {
                    // Same state already in place, nothing to do
                } else if (bs.getBlock() != null) {
                    // Only entries whose state differs from what m_8055_ returns at that position
                    // reach here; the comparison above is by reference.
                    w.m_7731_(bs.getPos(), bs.getBlock(), 2);
                } else if (bs.getNbt() != null && bs.getNbt().length() > 0) {
                    // The NBT route is taken only when the entry has neither an updater nor a
                    // block, and an empty string skips it.
                    BlockEntity t = w.m_7702_(bs.getPos());

                    CompoundTag tag = new CompoundTag();

                    // If parsing throws, tag stays the empty CompoundTag, so the block entity
                    // still receives a tag holding only the coordinates.
                    try {
                        tag = TagParser.m_129359_(bs.getNbt());
                    } catch (CommandSyntaxException commandSyntaxException) {
                        commandSyntaxException.printStackTrace();
                    }

                    if (t != null) {
                        if (tag != null) {
                            // Coordinates are overwritten with the entry's own position so the
                            // loaded data refers to the block entity's actual place.
                            tag.m_128405_("x", bs.getPos().m_123341_());
                            tag.m_128405_("y", bs.getPos().m_123342_());
                            tag.m_128405_("z", bs.getPos().m_123343_());
                            t.m_142466_(tag);
                        }

                        t.m_6596_();
                        w.m_7260_(bs.getPos(), w.m_8055_(bs.getPos()), w.m_8055_(bs.getPos()), 3);
                    }
                }

            }

            // The head is removed only after all its entries are applied, so the next call moves
            // on to the following chunk.
            if (queue.getList().size() > 0)
                queue.getList().remove(0);
        }

    }

    @SubscribeEvent
    public static void breakEvent(BlockEvent.BreakEvent e) {
        // Cancelling here stops the break for every block that implements ITardimPart, whoever
        // breaks it.
        if (e.getState().m_60734_() instanceof ITardimPart) {
            e.setCanceled(true);
        }
    }

}
