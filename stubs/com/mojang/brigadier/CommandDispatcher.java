// Stand-in for Brigadier: the command tree that parses and runs command text, plain, for running the mod without the game.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
	private final CommandNode<S> root = new CommandNode<>("", null, null, s -> true);

	public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
		root.addChild(command.build());
		return root.getChild(command.getLiteral());
	}

	public int execute(ParseResults<S> parse) throws CommandSyntaxException {
		StringReader reader = parse.getReader();
		CommandContext<S> context = parse.getContext();
		if (reader.canRead()) {
			if (parse.getExceptions().size() == 1)
				throw parse.getExceptions().values().iterator().next();
			throw new CommandSyntaxException(context.getNodeCount() == 0 ? "Unknown command" : "Incorrect argument for command",
					reader.getString(), reader.getCursor());
		}
		if (context.getCommand() == null)
			throw new CommandSyntaxException("Unknown or incomplete command", reader.getString(), reader.getCursor());
		// Runs just this command; Brigadier also follows redirects and forks and reports each
		// result to a consumer.
		return context.getCommand().run(context);
	}

	public ParseResults<S> parse(String command, S source) {
		return parseNodes(root, new StringReader(command), new CommandContext<>(source, command, new HashMap<>(), null, 0));
	}

	// Tries every usable child at the cursor; a fully read branch wins, else the first that got anywhere.
	private ParseResults<S> parseNodes(CommandNode<S> node, StringReader reader, CommandContext<S> context) {
		Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
		ParseResults<S> best = null;
		// When a literal child equals the next word, Brigadier tries only that literal; here
		// argument siblings are parsed too.
		for (CommandNode<S> child : node.getChildren()) {
			if (!child.canUse(context.getSource()))
				continue;
			StringReader r = new StringReader(reader);
			Map<String, Object> arguments = new HashMap<>(context.getArguments());
			try {
				if (!child.parse(r, arguments))
					continue;
				if (r.canRead() && r.peek() != ' ')
					throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data", r.getString(), r.getCursor());
			} catch (CommandSyntaxException e) {
				errors.put(child, e);
				continue;
			}
			CommandContext<S> next = new CommandContext<>(context.getSource(), context.getInput(), arguments, child.getCommand(), context.getNodeCount() + 1);
			ParseResults<S> result;
			if (r.canRead(2)) {
				r.skip();
				result = parseNodes(child, r, next);
			} else {
				result = new ParseResults<>(next, r, Map.of());
			}
			if (best == null || (!result.getReader().canRead() && best.getReader().canRead()))
				best = result;
		}
		return best != null ? best : new ParseResults<>(context, reader, errors);
	}
}
