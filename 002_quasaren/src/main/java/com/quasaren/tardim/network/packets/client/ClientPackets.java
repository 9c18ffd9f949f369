/*
 * Registers the client-side receivers for the four server-to-client channels. Each receiver reads
 * its fields from the buffer inside the callback, in the order the matching Packet class wrote
 * them. It then passes the rest of the work to client.execute, which runs it as a separate task
 * after the callback returns. Screen changes and block entity lookups therefore happen inside that
 * task, not in the callback. These receivers exist only once init has been called.
 */
package com.quasaren.tardim.network.packets.client;

import com.quasaren.tardim.client.gui.GuiCommandPrompt;
import com.quasaren.tardim.client.gui.GuiCommandScreen;
import com.quasaren.tardim.network.NetworkHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class ClientPackets {
    public static void init() {
        ClientPlayNetworking.registerGlobalReceiver(NetworkHandler.PACKET_DISPLAY_CMD_RESPONSE, (client, packetListener, buf, responseSender) -> {
            // The buffer is read here rather than inside the deferred task, so the task only
            // captures already-decoded values.
            class_2561 text = buf.method_10808();

            client.execute(() -> {
                // If the prompt screen was closed before the reply arrived, the text is silently
                // discarded.
                if (class_310.method_1551().field_1755 instanceof GuiCommandPrompt) {
                    ((GuiCommandPrompt) class_310.method_1551().field_1755).addCommandHistory(text);
                }
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(NetworkHandler.PACKET_OPEN_COMMAND_PROMPT_GUI, (client, packetListener, buf, responseSender) -> {
            class_2338 pos = buf.method_10811();

            client.execute(() -> {
                class_2586 te = class_310.method_1551().field_1687.method_8321(pos);
                // The prompt does not open if the client world has no block entity at pos.
                if (te != null)
                    class_310.method_1551().method_1507(new GuiCommandPrompt(pos));
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(NetworkHandler.PACKET_OPEN_EDIT_GUI, (client, packetListener, buf, responseSender) -> {
            class_2338 pos = buf.method_10811();
            // Read after pos, matching PacketOpenEditGui's encoding order.
            int slot = buf.readInt();
            client.execute(() -> {
                class_2586 te = class_310.method_1551().field_1687.method_8321(pos);
                if (te != null)
                    class_310.method_1551().method_1507(new GuiCommandScreen(slot, te));
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(NetworkHandler.PACKET_SYNC_TILEENTITY, (client, packetListener, buf, responseSender) -> {
            class_2487 tag = buf.method_10798();
            class_2338 pos = buf.method_10811();

            client.execute(() -> {
                class_2586 te = client.field_1687.method_8321(pos);
                // If there is no block entity at pos on the client, the tag is ignored.
                if(te != null) {
                    te.method_11014(tag);
                }
            });
        });
    }
}
