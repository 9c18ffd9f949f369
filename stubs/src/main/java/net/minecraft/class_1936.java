// Stand-in for Minecraft's WorldAccess (intermediary class_1936), for running the mod here.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_4538, class_1945 {
    /** playSound. */
    void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);

    /** syncWorldEvent. */
    void method_8444(class_1657 except, int event, class_2338 pos, int data);

    /** getRandom. */
    class_5819 method_8409();

    /** scheduleBlockTick. */
    void method_39279(class_2338 pos, class_2248 block, int delay);

    /** getServer. */
    MinecraftServer method_8503();
}
