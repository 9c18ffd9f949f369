/*
 * Client-to-server save of tooltip text for a panel slot. It is encoded as pos, tooltip, slot, in
 * the order the server reads them. The server passes the slot to setTooltip as received, once the
 * permission check has passed.
 */
package com.quasaren.tardim.network;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public class PacketSaveTooltip implements Packet {
    public class_2338 pos;
    public String tooltip;
    public int slot;

    public PacketSaveTooltip(class_2338 pos, String tooltip, int slot) {
        this.pos = pos;
        this.tooltip = tooltip;
        this.slot = slot;
    }

    @Override
    public class_2540 encode(class_2540 buf) {
        buf.method_10807(this.pos);
        buf.method_10814(this.tooltip);
        buf.writeInt(this.slot);
        return buf;
    }

    @Override
    public class_2960 getPacketID() {
        return NetworkHandler.PACKET_SAVE_TOOLTIP;
    }
}
