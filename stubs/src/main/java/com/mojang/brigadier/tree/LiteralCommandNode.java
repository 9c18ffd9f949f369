// Stand-in for brigadier's LiteralCommandNode, for running the mod here.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;

import java.util.function.Predicate;

public class LiteralCommandNode<S> extends CommandNode<S> {
    private final String literal;

    public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
        super(command, requirement);
        this.literal = literal;
    }

    @Override
    public String getName() {
        return literal;
    }

    /** Matches the whole word only. */
    @Override
    public Object parse(StringReader reader) {
        int end = reader.getCursor() + literal.length();
        String input = reader.getString();
        if (!input.startsWith(literal, reader.getCursor()) || end < input.length() && input.charAt(end) != ' ') return null;
        reader.setCursor(end);
        return literal;
    }
}
