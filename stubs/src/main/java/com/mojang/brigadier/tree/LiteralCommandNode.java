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

    /** Matches the literal at the cursor; the dispatcher takes it only as a whole word. */
    @Override
    public Object parse(StringReader reader) {
        if (!reader.getString().startsWith(literal, reader.getCursor())) return null;
        reader.setCursor(reader.getCursor() + literal.length());
        return literal;
    }
}
