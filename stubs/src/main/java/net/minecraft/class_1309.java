// Stand-in for Minecraft's LivingEntity (intermediary class_1309), for running the mod here.
package net.minecraft;

/**
 * Keeps each hand's stack in its own field, not in the game's equipment slots.
 */
public abstract class class_1309 extends class_1297 {
    /** headYaw. */
    public float field_6241;
    private class_1799 mainHand = new class_1799(class_1802.field_8162), offHand = new class_1799(class_1802.field_8162);

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    /** getStackInHand. */
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? mainHand : offHand;
    }

    // Stand-in: setStackInHand.
    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) mainHand = stack;
        else offHand = stack;
    }

    @Override
    public void look(float yaw, float pitch) {
        super.look(yaw, pitch);
        field_6241 = yaw;
    }
}
