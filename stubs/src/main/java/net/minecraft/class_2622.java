// Stand-in for Minecraft's BlockEntityUpdateS2CPacket (intermediary class_2622), for running the mod here.
package net.minecraft;

public class class_2622 implements class_2596<class_2602> {
    private final class_2487 nbt;

    private class_2622(class_2487 nbt) {
        this.nbt = nbt;
    }

    /** create: holds the block entity's toInitialChunkDataNbt. */
    public static class_2622 method_38585(class_2586 be) {
        return new class_2622(be.method_16887());
    }

    /** getNbt. */
    public class_2487 method_11290() {
        return nbt;
    }
}
