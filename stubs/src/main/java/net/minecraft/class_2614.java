// Stand-in for Minecraft's HopperBlockEntity (intermediary class_2614), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike Minecraft's hopper, this one only holds five slots: it never moves items, and the
 * inherited empty readNbt and writeNbt neither save nor load its inventory.
 */
public class class_2614 extends class_2586 implements class_1263 {
    private final List<class_1799> inventory = new ArrayList<>(Collections.nCopies(5, class_1799.EMPTY));

    public class_2614(class_2338 pos, class_2680 state) {
        super(class_2246.HOPPER_ENTITY, pos, state);
    }

    @Override
    public int method_5439() {
        return inventory.size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return inventory.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 stack = inventory.get(slot);
        if (stack.method_7960() || amount <= 0) return class_1799.EMPTY;
        int n = Math.min(amount, stack.method_7947());
        class_1799 taken = stack.method_7972();
        taken.count = n;
        stack.method_7934(n);
        method_5431();
        return taken;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        inventory.set(slot, stack);
        method_5431();
    }
}
