// Stand-in for Minecraft's Chunk (intermediary class_2791), for running the mod here.
package net.minecraft;

public abstract class class_2791 {
    // Stand-in: the chunk coordinates (block coordinate >> 4).
    public final int chunkX, chunkZ;

    protected class_2791(int chunkX, int chunkZ) {
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }
}
