// Stand-in for Minecraft's ItemGroup (intermediary class_1761), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * A tab made by the nested builder, which keeps the name, icon supplier and collector it was
 * given.
 */
public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> icon;
    private final class_7914 entries;

    private class_1761(class_2561 displayName, Supplier<class_1799> icon, class_7914 entries) {
        this.displayName = displayName;
        this.icon = icon;
        this.entries = entries;
    }

    // Stand-in: what the creative menu reads of a tab, readable names; getEntries runs the collector as the menu does.
    public class_2561 getDisplayName() {
        return displayName;
    }

    public class_1799 getIcon() {
        // Calls the supplier on every call, unlike the game, which keeps the first icon it makes.
        return icon.get();
    }

    public List<class_1799> getEntries() {
        List<class_1799> list = new ArrayList<>();
        entries.accept(new class_8128(), item -> list.add(new class_1799(item)));
        return list;
    }

    /** Builder. */
    public static class class_7913 {
        private class_2561 displayName;
        private Supplier<class_1799> icon;
        private class_7914 entries;

        /** displayName. */
        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        /** icon. */
        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        /** entries. */
        public class_7913 method_47317(class_7914 entries) {
            this.entries = entries;
            return this;
        }

        /** build. */
        public class_1761 method_47324() {
            return new class_1761(displayName, icon, entries);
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
