// Stand-in for Mixin's @Inject annotation, for running the mod here.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Inject {
    /** Target method descriptors, e.g. "method_3735()V". */
    String[] method() default {};

    At[] at();
}
