// Stand-in for Minecraft's DrawContext (intermediary class_332), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Draws no pixels: it records each string, texture and fill drawn, for tests to read. */
public class class_332 {
    public record Text(String text, int x, int y, int color) {}

    public record Texture(class_2960 id, int x, int y, int width, int height) {}

    public record Fill(int x1, int y1, int x2, int y2, int color) {}

    // Stand-in: what was drawn, in order.
    public final List<Text> texts = new ArrayList<>();
    public final List<Texture> textures = new ArrayList<>();
    public final List<Fill> fills = new ArrayList<>();

    // Stand-in: the strings drawn, in order.
    public List<String> strings() {
        return texts.stream().map(Text::text).toList();
    }

    /** drawTexture. */
    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        // Only the region's size is recorded, not u and v; Minecraft draws from that texture
        // offset.
        textures.add(new Texture(texture, x, y, width, height));
    }

    /** drawCenteredTextWithShadow. */
    public void method_25300(class_327 renderer, String text, int centerX, int y, int color) {
        method_51433(renderer, text, centerX - renderer.getWidth(text) / 2, y, color, true);
    }

    /** drawTextWithShadow. */
    public int method_25303(class_327 renderer, String text, int x, int y, int color) {
        return method_51433(renderer, text, x, y, color, true);
    }

    /** drawText: returns the x after the text. */
    public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        // The shadow flag is not recorded; Minecraft draws a shadow when it is true.
        texts.add(new Text(text, x, y, color));
        return x + renderer.getWidth(text);
    }

    /** drawText of one wrapped line. */
    public int method_51430(class_327 renderer, class_5481 text, int x, int y, int color, boolean shadow) {
        return method_51433(renderer, text.getString(), x, y, color, shadow);
    }

    /** fill. */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        fills.add(new Fill(x1, y1, x2, y2, color));
    }
}
