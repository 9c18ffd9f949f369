// Stand-in for Minecraft's ActionResult (intermediary class_1269), for running the mod here.
package net.minecraft;

public enum class_1269 {
    /** SUCCESS. */
    field_5812,
    /** CONSUME. */
    field_21466,
    /** CONSUME_PARTIAL. */
    field_33562,
    /** PASS. */
    field_5811,
    /** FAIL. */
    field_5814
}
