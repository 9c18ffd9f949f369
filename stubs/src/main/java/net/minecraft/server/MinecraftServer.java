// Stand-in for Minecraft's MinecraftServer (unobfuscated), for running the mod here.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.class_5218;

public class MinecraftServer {
    protected final Path runFolder;

    public MinecraftServer(Path runFolder) {
        this.runFolder = runFolder;
    }

    /** getSavePath: the run folder is the save folder. */
    public Path method_27050(class_5218 path) {
        return runFolder.resolve(path.getRelativePath()).normalize();
    }
}
