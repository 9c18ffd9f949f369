// Stand-in for Fabric API's FabricBlockEntityTypeBuilder, for running the mod here.
package net.fabricmc.fabric.api.object.builder.v1.block.entity;

import java.util.Set;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public final class FabricBlockEntityTypeBuilder<T extends class_2586> {
    private final class_2248[] blocks;

    private FabricBlockEntityTypeBuilder(class_2248[] blocks) {
        this.blocks = blocks;
    }

    /** create: block entities are made by their blocks (method_10123), so the factory is not kept. */
    public static <T extends class_2586> FabricBlockEntityTypeBuilder<T> create(Factory<? extends T> factory, class_2248... blocks) {
        return new FabricBlockEntityTypeBuilder<>(blocks);
    }

    public class_2591<T> build() {
        return build(null);
    }

    /** build: the data fixer type is not used here. */
    public class_2591<T> build(Object dataFixerType) {
        return new class_2591<T>(Set.of(blocks));
    }

    @FunctionalInterface
    public interface Factory<T extends class_2586> {
        T create(class_2338 blockPos, class_2680 blockState);
    }
}
