// Stand-in for Mixin's @At annotation, for running the mod here.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface At {
    /** The injection point, e.g. "HEAD". */
    String value();
}
