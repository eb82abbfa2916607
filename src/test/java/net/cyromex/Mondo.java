/*
 * Each instance starts a server with the mod loaded through ModLoader.startServer and lays an 81 ×
 * 81 stone floor at y 63, covering x and z from -40 to 40. It also adds players and entities,
 * advances server ticks and runs command lines. The tests build a new instance for each scenario,
 * so nothing carries over between them.
 */
package net.cyromex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;

/** Per i test: un server nuovo col mod caricato, un pavimento di pietra a y 63 e i giocatori sopra. */
public class Mondo {
	public final MinecraftServer server = ModLoader.startServer();
	public final ServerLevel level = server.overworld();

	public Mondo() {
		for (int x = -40; x <= 40; x++)
			for (int z = -40; z <= 40; z++)
				level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState(), 3);
	}

	public ServerPlayer giocatore(int permesso, GameType modo, double x, double y, double z) {
		// The name uses the current player count, so the first player is Giocatore0, the next
		// Giocatore1, and so on.
		ServerPlayer player = new ServerPlayer(server, level, "Giocatore" + server.getPlayerList().getPlayers().size());
		player.setPermissionLevel(permesso);
		player.setGameMode(modo);
		player.moveTo(x, y, z);
		// The player is added both to the level and to the server player list. Tests remove it
		// from that list to simulate the player leaving.
		level.addNewPlayer(player);
		server.getPlayerList().getPlayers().add(player);
		return player;
	}

	public <T extends Entity> T evoca(EntityType<T> tipo, double x, double y, double z) {
		T entity = tipo.create(level);
		entity.moveTo(x, y, z);
		// The same instance is returned so that tests can keep inspecting and changing it.
		level.addFreshEntity(entity);
		return entity;
	}

	public void tick(int volte) {
		for (int i = 0; i < volte; i++)
			server.tickServer();
	}

	/** Esegue la riga come la console, e torna risposte ed errori. */
	public List<String> comando(ServerPlayer player, String riga) {
		// The source is built from the player, so the permission level set in giocatore decides
		// whether the command is allowed.
		CommandSourceStack source = new CommandSourceStack(player);
		server.getCommands().performPrefixedCommand(source, riga);
		List<String> righe = new ArrayList<>();
		// Messages come first and errors follow with the "ERR " prefix, which the tests check with
		// startsWith.
		for (Component c : source.messages)
			righe.add(c.getString());
		for (Component c : source.errors)
			righe.add("ERR " + c.getString());
		return righe;
	}
}
