// Stand-in for Brigadier's dispatcher and command tree (bool arguments only).
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.Predicate;

public class CommandDispatcher<S> {
    Node<S> root = new Node<>("", null);

    public void register(Node<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        Node<S> node = root;
        for (String word : input.split(" ")) {
            // Picks the first child, in registration order, that passes its requirement and is
            // either an argument or the literal for this word; Brigadier tries a matching literal
            // before any argument.
            node = node.children.stream().filter(child -> child.requirement.test(source) && (child.type != null || child.name.equals(word)))
                .findFirst().orElseThrow(() -> new CommandSyntaxException("Unknown command: " + input));
            if (node.type == null) continue;
            if (!word.matches("true|false")) throw new CommandSyntaxException("Invalid boolean: " + word);
            context.arguments().put(node.name, Boolean.valueOf(word));
        }
        if (node.command == null) throw new CommandSyntaxException("Incomplete command: " + input);
        return node.command.run(context);
    }

    public interface Command<S> {
        int run(CommandContext<S> context) throws CommandSyntaxException;
    }

    public static class Node<S> {
        String name;
        BoolArgumentType type;
        List<Node<S>> children = new ArrayList<>();
        Predicate<S> requirement = source -> true;
        Command<S> command;

        public Node(String name, BoolArgumentType type) { this.name = name; this.type = type; }
        public Node<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
        public Node<S> executes(Command<S> command) { this.command = command; return this; }
        public Node<S> then(Node<S> child) { children.add(child); return this; }
    }
}
