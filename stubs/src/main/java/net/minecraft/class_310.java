// Stand-in for Minecraft's MinecraftClient (intermediary class_310), for running the mod here.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/**
 * The one client. Make it with {@code class_310.join(serverPlayer)}: its world and player follow that server player.
 * A test acts as a person would with {@code pressKey}, {@code type}, {@code click}, {@code scroll} and {@code tick},
 * and reads what the current screen draws with {@code render()}.
 */
public class class_310 {
    private static class_310 instance;
    // Stand-in: the server player this client is joined as.
    public class_3222 serverPlayer;
    /** currentScreen, world, player, textRenderer, options, crosshairTarget. */
    public class_437 field_1755;
    public class_638 field_1687;
    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();
    public final class_315 field_1690 = new class_315();
    public class_239 field_1765;
    // Stand-in: the scaled window size, and where the mouse is.
    public int width = 427, height = 240;
    public double mouseX, mouseY;

    /** getInstance: null until join. */
    public static class_310 method_1551() {
        return instance;
    }

    // Stand-in: makes the one client, joined as that server player.
    public static class_310 join(class_3222 player) {
        instance = new class_310();
        instance.serverPlayer = player;
        instance.field_1687 = new class_638(instance);
        instance.field_1724 = new class_746(instance.field_1687, player);
        return instance;
    }

    /** execute: runs the task now. */
    public void execute(Runnable task) {
        task.run();
    }

    /** setScreen: the old screen is removed, the new one inited at the window size. */
    public void method_1507(class_437 screen) {
        // A null screen stays null here; Minecraft opens the title screen when there is no world,
        // or the death screen for a dead player.
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, width, height);
    }

    // Stand-in: one client tick: START listeners, the player follows the server player, the screen ticks, the
    // crosshair target is found within reach, END listeners.
    public void tick() {
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        field_1724.follow();
        if (field_1755 != null) field_1755.method_25393();
        field_1765 = field_1724.method_5745(serverPlayer.method_7337() ? 5.0 : 4.5, 0.0F, false);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    // Stand-in: a key press, typed characters, a left click and a scroll on the current screen.
    public boolean pressKey(int keyCode) {
        return field_1755 != null && field_1755.method_25404(keyCode, 0, 0);
    }

    public void type(String chars) {
        for (char c : chars.toCharArray()) {
            if (field_1755 != null) field_1755.method_25400(c, 0);
        }
    }

    public boolean click(double x, double y) {
        mouseX = x;
        mouseY = y;
        return field_1755 != null && field_1755.method_25402(x, y, 0);
    }

    public boolean scroll(double x, double y, double amount) {
        mouseX = x;
        mouseY = y;
        return field_1755 != null && field_1755.method_25401(x, y, amount);
    }

    // Stand-in: renders the current screen once and returns what it drew.
    public class_332 render() {
        class_332 context = new class_332();
        if (field_1755 != null) field_1755.method_25394(context, (int) mouseX, (int) mouseY, 0.0F);
        return context;
    }
}
