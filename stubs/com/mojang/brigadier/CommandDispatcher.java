// Stand-in for brigadier's dispatcher: parses a command word by word and runs it; not brigadier.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> roots = new LinkedHashMap<>();

    /** A command registered again under the same name takes the place of the earlier one. */
    public void register(LiteralArgumentBuilder<S> command) {
        // Brigadier merges a same-named command into the earlier one; this stub replaces it.
        roots.put(command.getLiteral(), command);
    }

    /**
     * Walks the tree word by word, literals first, then arguments by their type, and runs the last node;
     * a node whose requirement the source fails is not there for it.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> options = new ArrayList<>(roots.values());
        ArgumentBuilder<S, ?> node = null;
        for (String word : input.strip().split("\\s+")) {
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> option : options) {
                if (option instanceof LiteralArgumentBuilder<?> literal && literal.getLiteral().equals(word)) {
                    next = option;
                    break;
                }
            }
            for (int i = 0; next == null && i < options.size(); i++) {
                if (options.get(i) instanceof RequiredArgumentBuilder<?, ?> argument) {
                    arguments.put(argument.getName(), argument.getType().parse(word));
                    next = options.get(i);
                }
            }
            if (next == null || !next.getRequirement().test(source)) {
                throw new CommandSyntaxException("Unknown command at '" + word + "': " + input);
            }
            node = next;
            options = node.getArguments();
        }
        if (node == null || node.getCommand() == null) {
            throw new CommandSyntaxException("Incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
