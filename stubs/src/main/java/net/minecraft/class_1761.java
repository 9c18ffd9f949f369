// Stand-in for Minecraft's ItemGroup (intermediary class_1761), for running the mod here.
package net.minecraft;

import java.util.function.Supplier;

public class class_1761 {
    private class_1761() {
    }

    /** Builder: the stand-in has no creative menu, so it keeps no name, icon or entries. */
    public static class class_7913 {
        /** displayName. */
        public class_7913 method_47321(class_2561 displayName) {
            return this;
        }

        /** icon. */
        public class_7913 method_47320(Supplier<class_1799> icon) {
            return this;
        }

        /** entries. */
        public class_7913 method_47317(class_7914 entries) {
            return this;
        }

        /** build. */
        public class_1761 method_47324() {
            return new class_1761();
        }
    }

    /** EntryCollector. */
    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    /** Entries. */
    public interface class_7704 {
        /** add. */
        void method_45421(class_1935 item);
    }

    /** DisplayContext. */
    public static class class_8128 {
    }
}
