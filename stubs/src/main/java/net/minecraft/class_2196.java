// Stand-in for Minecraft's MessageArgumentType (intermediary class_2196), for running the mod here.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2196 implements ArgumentType<String> {
    /** message. */
    public static class_2196 method_9340() {
        return new class_2196();
    }

    /** getMessage: the text of that argument. */
    public static class_2561 method_9339(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        // Plain text only; Minecraft also expands entity selectors in it.
        return class_2561.method_43470(context.getArgument(name, String.class));
    }

    /** Reads the rest of the line. */
    @Override
    public String parse(StringReader reader) {
        String text = reader.getRemaining();
        reader.setCursor(reader.getString().length());
        return text;
    }
}
