// Stand-in for Minecraft 1.20.4: a server-side level that ticks its block entities and entities, plain, for running the mod without the game.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.SleepFinishedTimeEvent;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(dimension, false);
		this.server = server;
	}

	@Override public MinecraftServer getServer() { return server; }
	@Override public ServerLevel getLevel() { return this; }
	public DimensionDataStorage getDataStorage() { return dataStorage; }
	public void setDayTime(long time) { dayTime = time; }

	/**
	 * When every player (spectators aside) has slept long enough the night is skipped (SleepFinishedTimeEvent), they wake
	 * and the rain stops. Then game and day time advance; then block-entity tickers and every entity
	 * (mobs then check despawn).
	 */
	public void tick() {
		List<ServerPlayer> awake = players().stream().filter(p -> !p.isSpectator()).toList();
		if (!awake.isEmpty() && awake.stream().allMatch(Player::isSleepingLongEnough)) {
			long next = dayTime + 24000L;
			dayTime = NeoForge.EVENT_BUS.post(new SleepFinishedTimeEvent(this, next - next % 24000L, dayTime)).getNewTime();
			for (ServerPlayer p : players())
				if (p.isSleeping())
					p.stopSleeping();
			raining = thundering = false;
		}
		gameTime++;
		dayTime++;
		for (BlockEntity be : new ArrayList<>(blockEntities.values()))
			tickBlockEntity(be);
		for (Entity e : new ArrayList<>(entities)) {
			if (e.isRemoved())
				continue;
			e.tickCount++;
			e.tick();
			if (e instanceof Mob mob)
				mob.checkDespawn();
		}
		entities.removeIf(Entity::isRemoved);
	}

	@SuppressWarnings("unchecked")
	private <T extends BlockEntity> void tickBlockEntity(T be) {
		BlockState state = getBlockState(be.getBlockPos());
		if (be.isRemoved() || !(state.getBlock() instanceof EntityBlock block))
			return;
		BlockEntityTicker<T> ticker = block.getTicker(this, state, (BlockEntityType<T>) be.getType());
		if (ticker != null)
			ticker.tick(this, be.getBlockPos(), state, be);
	}

	/** Records the particles (sent to every player in the game); answers how many players they reach. */
	public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles.add(new RecordedParticle(type, x, y, z, count));
		return players().size();
	}

	public void addNewPlayer(ServerPlayer player) { addFreshEntity(player); }

	@Override
	@SuppressWarnings("unchecked")
	public List<ServerPlayer> players() { return (List<ServerPlayer>) (List<?>) super.players().stream().filter(p -> p instanceof ServerPlayer).toList(); }

	@Nullable
	public Entity getEntity(UUID id) {
		for (Entity e : entities)
			if (!e.isRemoved() && e.getUUID().equals(id))
				return e;
		return null;
	}
}
