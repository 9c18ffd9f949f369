/*
 * Sends a class_2487 and a position to clients.
 */
package com.quasaren.tardim.network;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public class PacketSyncTileEntity implements Packet {
    public class_2487 tag;
    public class_2338 pos;

    public PacketSyncTileEntity(class_2487 tag, class_2338 pos) {
        this.tag = tag;
        this.pos = pos;
    }

    @Override
    public class_2540 encode(class_2540 buf) {
        // The tag is written before the position, and ClientPackets reads them in that order. The
        // receiver then hands the tag to method_11014 on the block entity at that position.
        buf.method_10794(this.tag);
        buf.method_10807(this.pos);
        return buf;
    }

    @Override
    public class_2960 getPacketID() {
        return NetworkHandler.PACKET_SYNC_TILEENTITY;
    }
}
