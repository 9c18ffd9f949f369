// Stand-in for Minecraft's EnumProperty (intermediary class_2754), for running the mod here.
package net.minecraft;

import java.util.List;

public class class_2754<T extends Enum<T> & class_3542> extends class_2769<T> {
    protected class_2754(String name, Class<T> type, List<T> values) {
        super(name, type, values);
    }

    @Override
    public String method_11901(T value) {
        return value.asString();
    }
}
