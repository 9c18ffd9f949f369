// Stand-in for Minecraft's PressableWidget (intermediary class_4264), for running the mod here.
package net.minecraft;

public abstract class class_4264 extends class_339 {
    public class_4264(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    // Stand-in: onPress.
    public abstract void onPress();

    @Override
    protected void onClick(double mouseX, double mouseY) {
        onPress();
    }

    /** Draws the message centred on the button. */
    @Override
    protected void renderWidget(class_332 context) {
        // Flat fills replace the game's button texture.
        context.method_25294(x, y, x + width, y + height, active ? 0xFF6F6F6F : 0xFF3F3F3F);
        context.method_25300(class_310.method_1551().field_1772, message.getString(), x + width / 2, y + (height - 8) / 2, active ? 0xFFFFFF : 0xA0A0A0);
    }
}
