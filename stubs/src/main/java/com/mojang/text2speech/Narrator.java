// Stand-in for Mojang's text2speech Narrator (unobfuscated), for running the mod here.
package com.mojang.text2speech;

import java.util.ArrayList;
import java.util.List;

public class Narrator {
    private static final Narrator INSTANCE = new Narrator();
    // Stand-in: every line said, in order, read by tests.
    public final List<String> said = new ArrayList<>();

    public static Narrator getNarrator() {
        return INSTANCE;
    }

    public void say(String msg, boolean interrupt) {
        said.add(msg);
    }

    /**
     * Always true; text2speech's fallback gives false.
     */
    public boolean active() {
        return true;
    }

    /** Stops speaking; here it forgets what was said. */
    public void clear() {
        said.clear();
    }
}
