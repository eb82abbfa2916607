// Stand-in for Minecraft 1.20.4: the server start, here a console that runs typed commands as an operator player, plain, for running the mod without the game.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;

public class Main {
	public static void main(String[] args) throws IOException {
		MinecraftServer server = ModLoader.startServer();
		ServerLevel level = server.overworld();
		// Lays a 65 by 65 stone floor at y 63 under the player placed at y 64, where the game
		// generates terrain.
		for (int x = -32; x <= 32; x++)
			for (int z = -32; z <= 32; z++)
				level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState(), 3);
		ServerPlayer player = new ServerPlayer(server, level, "Operator");
		player.setPermissionLevel(4);
		player.setGameMode(GameType.SURVIVAL);
		player.moveTo(0.5, 64, 0.5);
		level.addNewPlayer(player);
		server.getPlayerList().getPlayers().add(player);

		System.out.println("The Ravenous console: one command a line (e.g. /ravenous spawn), end of input to stop.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			if (line.isBlank())
				continue;
			CommandSourceStack source = new CommandSourceStack(player);
			server.getCommands().performPrefixedCommand(source, line.trim());
			for (Component message : source.messages)
				System.out.println(message.getString());
			for (Component error : source.errors)
				System.out.println(error.getString());
		}
	}
}
