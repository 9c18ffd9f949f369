// Stand-in for Minecraft's PistonBehavior (intermediary class_3619), for running the mod here.
package net.minecraft;

public enum class_3619 {
    /** NORMAL. */
    field_15974,
    /** DESTROY. */
    field_15971,
    /** BLOCK. */
    field_15972,
    /** IGNORE. */
    field_15975,
    /** PUSH_ONLY. */
    field_15970
}
