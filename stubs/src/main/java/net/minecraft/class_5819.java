// Stand-in for Minecraft's Random (intermediary class_5819), for running the mod here.
package net.minecraft;

import java.util.Random;

public interface class_5819 {
    /** create. */
    static class_5819 method_43047() {
        return seeded(new Random().nextLong());
    }

    // Stand-in: a seeded random, for repeatable tests.
    static class_5819 seeded(long seed) {
        Random r = new Random(seed);
        return new class_5819() {
            public int method_43048(int bound) {
                return r.nextInt(bound);
            }

            public boolean method_43056() {
                return r.nextBoolean();
            }

            public float method_43057() {
                return r.nextFloat();
            }
        };
    }

    /** nextInt(bound). */
    int method_43048(int bound);

    /** nextBoolean. */
    boolean method_43056();

    /** nextFloat. */
    float method_43057();
}
