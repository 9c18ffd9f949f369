// Stand-in for Minecraft's HopperBlock (intermediary class_2377), for running the mod here.
package net.minecraft;

public class class_2377 extends class_2237 {
    /** FACING: any direction but up. */
    public static final class_2753 field_11129 = class_2753.method_11844("facing", d -> d != class_2350.field_11036);

    public class_2377(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11129, class_2350.field_11033));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Only facing; Minecraft's hopper also has an enabled property.
        builder.method_11667(field_11129);
    }

    /** getPlacementState: faces away from the clicked side, down when that side is up or down. */
    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2350 d = context.method_8038().method_10153();
        return method_9564().method_11657(field_11129, d.method_10166() == class_2350.class_2351.field_11052 ? class_2350.field_11033 : d);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new class_2614(pos, state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }
}
