// Stand-in for Brigadier: the parsed arguments and the source of one command run, plain, for running the mod without the game.
package com.mojang.brigadier.context;

import java.util.Map;

import com.mojang.brigadier.Command;

public class CommandContext<S> {
	private final S source;
	private final String input;
	private final Map<String, Object> arguments;
	private final Command<S> command;
	private final int nodes;

	public CommandContext(S source, String input, Map<String, Object> arguments, Command<S> command, int nodes) {
		this.source = source;
		this.input = input;
		this.arguments = arguments;
		this.command = command;
		this.nodes = nodes;
	}

	public S getSource() {
		return source;
	}

	public String getInput() {
		return input;
	}

	public Command<S> getCommand() {
		return command;
	}

	public int getNodeCount() {
		return nodes;
	}

	@SuppressWarnings("unchecked")
	public <V> V getArgument(String name, Class<V> clazz) {
		Object value = arguments.get(name);
		if (value == null)
			throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
		// Unlike Brigadier, there is no class check here, so a wrong type fails later, as a
		// ClassCastException at the caller.
		return (V) value;
	}

	public Map<String, Object> getArguments() {
		return arguments;
	}
}
