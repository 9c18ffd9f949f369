// Stand-in for brigadier's Message, for running the mod here.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
