/*
 * Holds one constant, TARDIS, built by class_5321.method_29179 from class_7924.field_41223 and the
 * identifier tardim:tardis_dimension.
 */
package com.quasaren.tardim.common.init;

import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class TRDDimensions {
    public static final class_5321<class_1937> TARDIS = class_5321.method_29179(class_7924.field_41223, new class_2960("tardim", "tardis_dimension"));
}
