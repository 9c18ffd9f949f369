// Stand-in for Minecraft's TextRenderer (intermediary class_327), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Every character is 6 pixels wide here. */
public class class_327 {
    // Stand-in: fontHeight.
    public final int fontHeight = 9;

    // Stand-in: getWidth.
    public int getWidth(String text) {
        return text.length() * 6;
    }

    /** wrapLines: breaks the text into lines of at most width / 6 characters, at a space where one is. */
    public List<class_5481> method_1728(class_5348 text, int width) {
        List<class_5481> lines = new ArrayList<>();
        int max = Math.max(1, width / 6);
        for (String rest : text.getString().split("\n", -1)) {
            while (rest.length() > max) {
                int cut = rest.lastIndexOf(' ', max);
                String line = rest.substring(0, cut > 0 ? cut : max);
                lines.add(() -> line);
                rest = rest.substring(cut > 0 ? cut + 1 : max);
            }
            String last = rest;
            lines.add(() -> last);
        }
        return lines;
    }
}
