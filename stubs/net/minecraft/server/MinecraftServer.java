// Stand-in for Minecraft 1.20.4: a server with its levels (overworld, nether, end), players, recipes and advancements, ticked by tickServer, plain, for running the mod without the game.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.TickEvent;

public class MinecraftServer {
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList();
	private final RecipeManager recipeManager = new RecipeManager();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private Commands commands;
	private int tickCount;

	public MinecraftServer() {
		for (ResourceKey<Level> key : java.util.List.of(Level.OVERWORLD, Level.NETHER, Level.END))
			levels.put(key, new ServerLevel(this, key));
	}

	public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }

	@Nullable
	public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
	public Iterable<ServerLevel> getAllLevels() { return levels.values(); }

	/** One server tick: ServerTickEvent START, every level's tick, ServerTickEvent END. */
	public void tickServer() {
		NeoForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
		tickCount++;
		for (ServerLevel level : levels.values())
			level.tick();
		NeoForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
	}

	public int getTickCount() { return tickCount; }
	public PlayerList getPlayerList() { return playerList; }

	public Commands getCommands() {
		if (commands == null)
			commands = new Commands();
		return commands;
	}

	public RecipeManager getRecipeManager() { return recipeManager; }
	public ServerAdvancementManager getAdvancements() { return advancements; }

	/** Writes every level's changed saved data to its disk. */
	public boolean saveAllChunks(boolean suppressLogs, boolean flush, boolean forced) {
		for (ServerLevel level : levels.values())
			level.getDataStorage().save();
		return true;
	}
}
