/*
 * Server-to-client message carrying a position and a slot, written in that order with the slot as
 * a writeInt value. The client opens a GuiCommandScreen for that slot and the block entity found
 * at pos.
 */
package com.quasaren.tardim.network;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public class PacketOpenEditGui implements Packet {
    public class_2338 pos;
    public int slot;

    public PacketOpenEditGui(class_2338 pos, int slot) {
        this.pos = pos;
        this.slot = slot;
    }

    @Override
    public class_2540 encode(class_2540 buf) {
        buf.method_10807(this.pos);
        buf.writeInt(this.slot);
        return buf;
    }

    @Override
    public class_2960 getPacketID() {
        return NetworkHandler.PACKET_OPEN_EDIT_GUI;
    }
}
