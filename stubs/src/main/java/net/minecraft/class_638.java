// Stand-in for Minecraft's ClientWorld (intermediary class_638), for running the mod here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * The client's view of the server world the joined player is in: blocks read through to it; block entities are the
 * client's own copies, made from the server block entity's nbt the first time one is asked for (and again when the
 * server's block entity there is a new one), so only packets change them afterwards.
 */
public class class_638 extends class_1937 {
    private final class_310 client;
    private final Map<class_2338, class_2586[]> copies = new HashMap<>();
    private class_1937 copiedFrom;

    public class_638(class_310 client) {
        super(client.serverPlayer.method_37908().method_27983(), true, 0, 0);
        this.client = client;
    }

    // Stand-in: the server world the joined player is in.
    public class_1937 serverWorld() {
        return client.serverPlayer.method_37908();
    }

    @Override
    public class_5321<class_1937> method_27983() {
        return serverWorld().method_27983();
    }

    @Override
    public int method_31607() {
        return serverWorld().method_31607();
    }

    @Override
    public int method_31605() {
        return serverWorld().method_31605();
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return serverWorld().method_8320(pos);
    }

    /** getBlockEntity: the client's copy of the server's block entity at pos. */
    @Override
    public class_2586 method_8321(class_2338 pos) {
        class_1937 server = serverWorld();
        if (server != copiedFrom) {
            copies.clear();
            copiedFrom = server;
        }
        class_2586 source = server.method_8321(pos);
        class_2586[] copy = copies.get(pos);
        if (source == null) {
            copies.remove(pos);
            return null;
        }
        if (copy == null || copy[0] != source) {
            class_2680 state = server.method_8320(pos);
            class_2586 made = ((class_2343) state.method_26204()).method_10123(pos, state);
            made.field_11863 = this;
            made.method_11014(source.method_38244());
            copy = new class_2586[] {source, made};
            copies.put(pos, copy);
        }
        return copy[1];
    }
}
