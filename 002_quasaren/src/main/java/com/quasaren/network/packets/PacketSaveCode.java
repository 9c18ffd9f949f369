/*
 * Sends a program, as a list of text lines, from client to server to store in a processor block
 * entity. The constructor packs the lines into a tag under "code", and encode writes the position
 * and then that tag. decode rebuilds the list from the tag and calls the constructor, which builds
 * the tag again. On the server, the save needs TardimData found for the position, permission for
 * the sender, a processor block entity at the position, and no run in progress.
 */
package com.quasaren.network.packets;

import com.quasaren.tardim.TardimData;
import com.quasaren.tardim.TardimManager;
import com.quasaren.tileentity.TileEntityTardimProcessor;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class PacketSaveCode {

    public BlockPos pos;
    public CompoundTag tag;
    /**
     * Holds the same lines as tag; only the tag goes over the wire, and handle saves this list.
     */
    public List<String> list;

    public PacketSaveCode(List<String> code, BlockPos pos) {
        this.pos = pos;
        this.list = code;

        ListTag list = new ListTag();
        for(int i = 0; i < code.size(); i++)
        {
            list.add(StringTag.m_129297_(code.get(i)));
        }

        tag = new CompoundTag();
        tag.m_128365_("code", list);
    }

    public static void encode(PacketSaveCode msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos);
        buf.m_130079_(msg.tag);
    }

    /**
     * A tag with no "code" key decodes to an empty list, so the server receives an empty program.
     */
    public static PacketSaveCode decode(FriendlyByteBuf buf) {
        BlockPos pos = buf.m_130135_();
        List<String> list = new ArrayList<>();
        CompoundTag tag = buf.m_130260_();
        if (tag.m_128441_("code"))
        {
            Tag codeTag = tag.m_128423_("code");
            ListTag listTag = (ListTag) codeTag;
            for(int i = 0; i < listTag.size(); i++)
            {
                String code = listTag.m_128778_(i);
                list.add(code);
            }
        }
        return new PacketSaveCode(list, pos);
    }

    public static void handle(PacketSaveCode msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            if (ctx.get().getNetworkManager().getDirection() != PacketFlow.SERVERBOUND) {
                return;
            }
            Level level = ctx.get().getSender().m_9236_();
            TardimData data = TardimManager.getFromPos(msg.pos);

            // A missing TardimData for the position counts the same as no permission, and both get
            // the no-permission message. A block entity that is missing or is not a processor gets
            // no reply.
            if (data != null && data.hasPermission(ctx.get().getSender()))
            {
                BlockEntity be = level.m_7702_(msg.pos);
                if (be instanceof TileEntityTardimProcessor)
                {
                    // Running code is never replaced; instead the sender is told to stop the
                    // current execution first.
                    if (!((TileEntityTardimProcessor) be).isExecuting())
                    {
                        ((TileEntityTardimProcessor) be).setCode(msg.list);
                        level.m_7260_(msg.pos, level.m_8055_(msg.pos), level.m_8055_(msg.pos), 3);
                        be.m_6596_();
                    } else {
                        ctx.get().getSender().m_5661_(Component.m_237113_("Code is currently being executed, please stop current execution").m_130940_(ChatFormatting.RED), false);
                    }
                }
            } else {
                ctx.get().getSender().m_5661_(Component.m_237113_("You do not have permission").m_130940_(ChatFormatting.DARK_RED).m_130940_(ChatFormatting.BOLD), true);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
