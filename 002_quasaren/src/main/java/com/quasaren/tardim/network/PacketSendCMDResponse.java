/*
 * Server-to-client reply carrying a single class_2561. The client adds it to the command history
 * only while a GuiCommandPrompt is the open screen; otherwise it is dropped.
 */
package com.quasaren.tardim.network;

import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class PacketSendCMDResponse implements Packet {
    public class_2561 text;

    public PacketSendCMDResponse(class_2561 text) {
        this.text = text;
    }

    @Override
    public class_2540 encode(class_2540 buf) {
        buf.method_10805(this.text);
        return buf;
    }

    @Override
    public class_2960 getPacketID() {
        return NetworkHandler.PACKET_DISPLAY_CMD_RESPONSE;
    }
}
