/*
 * Outgoing message contract: encode writes the fields into the buffer, and getPacketID names the
 * channel.
 */
package com.quasaren.tardim.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

public interface Packet {
    class_2540 encode(class_2540 buf);

    class_2960 getPacketID();
}
