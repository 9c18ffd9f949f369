// Stand-in for Minecraft's WorldChunk (intermediary class_2818), for running the mod here.
package net.minecraft;

public class class_2818 extends class_2791 {
    public final class_1937 world;

    public class_2818(class_1937 world, int chunkX, int chunkZ) {
        super(chunkX, chunkZ);
        this.world = world;
    }
}
