// Stand-in for Fabric API's FabricBlockSettings, for running the mod here.
package net.fabricmc.fabric.api.object.builder.v1.block;

import java.util.function.ToIntFunction;

import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_3619;
import net.minecraft.class_4970;

/** The vanilla setters under their intermediary names, plus the readable spellings the mod also uses. */
public class FabricBlockSettings extends class_4970.class_2251 {
    protected FabricBlockSettings() {
    }

    protected FabricBlockSettings(class_4970.class_2251 settings) {
        super(settings);
    }

    public static FabricBlockSettings create() {
        return new FabricBlockSettings();
    }

    public static FabricBlockSettings method_9637() {
        return create();
    }

    public static FabricBlockSettings copyOf(class_4970 block) {
        return new FabricBlockSettings(class_4970.class_2251.method_9630(block));
    }

    public static FabricBlockSettings copyOf(class_4970.class_2251 settings) {
        return new FabricBlockSettings(settings);
    }

    public static FabricBlockSettings method_9630(class_4970 block) {
        return copyOf(block);
    }

    @Override
    public FabricBlockSettings method_9632(float strength) {
        super.method_9632(strength);
        return this;
    }

    @Override
    public FabricBlockSettings method_9629(float hardness, float resistance) {
        super.method_9629(hardness, resistance);
        return this;
    }

    @Override
    public FabricBlockSettings method_9626(class_2498 group) {
        super.method_9626(group);
        return this;
    }

    @Override
    public FabricBlockSettings method_22488() {
        super.method_22488();
        return this;
    }

    @Override
    public FabricBlockSettings method_9634() {
        super.method_9634();
        return this;
    }

    @Override
    public FabricBlockSettings method_9631(ToIntFunction<class_2680> luminance) {
        super.method_9631(luminance);
        return this;
    }

    @Override
    public FabricBlockSettings method_50012(class_3619 behavior) {
        super.method_50012(behavior);
        return this;
    }

    @Override
    public FabricBlockSettings method_9640() {
        super.method_9640();
        return this;
    }

    @Override
    public FabricBlockSettings method_42327() {
        super.method_42327();
        return this;
    }

    /** lightLevel (Fabric, deprecated there). */
    public FabricBlockSettings lightLevel(ToIntFunction<class_2680> level) {
        return method_9631(level);
    }

    /** pistonBehavior: the readable spelling of method_50012. */
    public FabricBlockSettings pistonBehavior(class_3619 behavior) {
        return method_50012(behavior);
    }
}
