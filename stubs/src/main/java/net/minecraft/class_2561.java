// Stand-in for Minecraft's Text (intermediary class_2561), for running the mod here.
package net.minecraft;

import com.mojang.brigadier.Message;

public interface class_2561 extends Message, class_5348 {
    /** literal. */
    static class_5250 method_43470(String text) {
        return new class_5250(text, false);
    }

    /** translatable: there are no translations here, so the key is the text. */
    static class_5250 method_43471(String key) {
        return new class_5250(key, true);
    }
}
