/*
 * Client-to-server request to run a typed command at a block position. encode writes pos and then
 * command, which is the order the ServerPackets receiver reads them in.
 */
package com.quasaren.tardim.network;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public class PacketExecuteCommand implements Packet {
    public class_2338 pos;
    public String command;

    public PacketExecuteCommand(class_2338 pos, String command) {
        this.pos = pos;
        this.command = command;
    }

    @Override
    public class_2540 encode(class_2540 buf) {
        buf.method_10807(this.pos);
        buf.method_10814(this.command);
        return buf;
    }

    @Override
    public class_2960 getPacketID() {
        return NetworkHandler.PACKET_EXECUTE_COMMAND;
    }
}
