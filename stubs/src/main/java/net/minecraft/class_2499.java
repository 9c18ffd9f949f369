// Stand-in for Minecraft's NbtList (intermediary class_2499), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class class_2499 extends class_2483<class_2520> {
    private final List<class_2520> list = new ArrayList<>();

    @Override
    public class_2520 get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public class_2520 set(int index, class_2520 element) {
        return list.set(index, element);
    }

    @Override
    public void add(int index, class_2520 element) {
        // This takes any element type, while Minecraft's list keeps a single element type and
        // throws on adding another.
        list.add(index, element);
    }

    @Override
    public class_2520 remove(int index) {
        return list.remove(index);
    }

    @Override
    public byte method_10711() {
        return field_33259;
    }

    @Override
    public String toString() {
        return list.stream().map(String::valueOf).collect(Collectors.joining(",", "[", "]"));
    }
}
