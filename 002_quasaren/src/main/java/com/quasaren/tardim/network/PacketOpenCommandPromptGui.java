/*
 * Server-to-client message that carries only a block position. The ClientPackets receiver opens a
 * GuiCommandPrompt for it, but only if a block entity exists at that position.
 */
package com.quasaren.tardim.network;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public class PacketOpenCommandPromptGui implements Packet {
    public class_2338 pos;

    public PacketOpenCommandPromptGui(class_2338 pos) {
        this.pos = pos;
    }

    @Override
    public class_2540 encode(class_2540 buf) {
        buf.method_10807(this.pos);
        return buf;
    }

    @Override
    public class_2960 getPacketID() {
        return NetworkHandler.PACKET_OPEN_COMMAND_PROMPT_GUI;
    }
}
