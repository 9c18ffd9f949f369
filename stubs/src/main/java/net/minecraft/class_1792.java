// Stand-in for Minecraft's Item (intermediary class_1792), for running the mod here.
package net.minecraft;

public class class_1792 implements class_1935 {
    public class_1792(class_1793 settings) {
    }

    /** useOnBlock. */
    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    @Override
    public class_1792 asItem() {
        return this;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }

    /** Settings. */
    public static class class_1793 {
        /** maxCount: the stand-in does not cap stacks. */
        public class_1793 method_7889(int maxCount) {
            return this;
        }

        /** maxDamage: the stand-in does not wear items. */
        public class_1793 method_7895(int maxDamage) {
            return this;
        }
    }
}
