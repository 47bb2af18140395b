// Stand-in for Brigadier's CommandDispatcher: keeps the command tree and runs a typed line through it.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>(null, null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String line, S source) throws CommandSyntaxException {
        Map<String, String> arguments = new HashMap<>();
        Command<S> command = find(root, " " + line, source, arguments);
        if (command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + line);
        }
        return command.run(new CommandContext<>(source, arguments));
    }

    // The command of the executable node that the rest of the line, after its leading space, reaches from node
    private Command<S> find(ArgumentBuilder<S> node, String rest, S source, Map<String, String> arguments) {
        if (rest.isEmpty()) {
            return node.command;
        }
        if (rest.charAt(0) != ' ') {
            return null;
        }
        rest = rest.substring(1);
        // Children are tried in registration order, falling back to the next on failure, whereas
        // Brigadier tries only the literal child when the next word matches one.
        for (ArgumentBuilder<S> child : node.children) {
            if (!child.requirement.test(source)) continue;
            int length = child.type != null ? child.type.length(rest)
                    : (rest + " ").startsWith(child.name + " ") ? child.name.length() : -1;
            if (length < 0) continue;
            arguments.put(child.name, rest.substring(0, length));
            Command<S> command = find(child, rest.substring(length), source, arguments);
            if (command != null) {
                return command;
            }
        }
        return null;
    }
}
