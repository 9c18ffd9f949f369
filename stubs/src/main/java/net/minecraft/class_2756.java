// Stand-in for Minecraft's DoubleBlockHalf (intermediary class_2756), for running the mod here.
package net.minecraft;

public enum class_2756 implements class_3542 {
    /** UPPER. */
    field_12609,
    /** LOWER. */
    field_12607;

    @Override
    public String asString() {
        return this == field_12609 ? "upper" : "lower";
    }

    @Override
    public String toString() {
        return asString();
    }
}
