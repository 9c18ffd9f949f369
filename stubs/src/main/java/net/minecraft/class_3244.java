// Stand-in for Minecraft's ServerPlayNetworkHandler (intermediary class_3244), for running the mod here.
package net.minecraft;

public class class_3244 {
    // Stand-in: the player this handler serves.
    public final class_3222 player;

    public class_3244(class_3222 player) {
        this.player = player;
    }
}
