// Stand-in for Minecraft 1.20.4: a level holding blocks, block entities, entities, time, weather and light, with sounds and particles recorded, plain, for running the mod without the game.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("overworld"));
	public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("the_nether"));
	public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("the_end"));

	public record RecordedSound(SoundEvent sound, double x, double y, double z, float volume, float pitch) {}

	public record RecordedParticle(ParticleOptions type, double x, double y, double z, int count) {}

	public final RandomSource random = RandomSource.create();
	public final boolean isClientSide;
	/** Every sound played and particle sent here, in order. */
	public final List<RecordedSound> sounds = new ArrayList<>();
	public final List<RecordedParticle> particles = new ArrayList<>();
	/** Stand-in block light set by hand at a position (0-15); emitting blocks add theirs. */
	public final Map<BlockPos, Integer> blockLight = new HashMap<>();
	/** The one biome of the whole level. */
	public Holder<Biome> biome;

	private final ResourceKey<Level> dimension;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<Long, TreeSet<Integer>> columns = new HashMap<>();
	private final Map<BlockPos, Integer> emitters = new HashMap<>();
	protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	protected final List<Entity> entities = new ArrayList<>();
	private final RecipeManager ownRecipes = new RecipeManager();
	protected long gameTime;
	protected long dayTime;
	protected boolean raining;
	protected boolean thundering;

	protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
		this.dimension = dimension;
		this.isClientSide = isClientSide;
		String b = dimension == NETHER ? "nether_wastes" : dimension == END ? "the_end" : "plains";
		this.biome = new Holder.Reference<>(ResourceKey.create(Registries.BIOME, new ResourceLocation(b)));
	}

	@Override public boolean isClientSide() { return isClientSide; }
	@Override public MinecraftServer getServer() { return null; }
	@Override public RegistryAccess registryAccess() { return RegistryAccess.BUILTIN; }
	@Override public RandomSource getRandom() { return random; }
	public DamageSources damageSources() { return new DamageSources(registryAccess()); }
	public RecipeManager getRecipeManager() { return getServer() != null ? getServer().getRecipeManager() : ownRecipes; }

	// ---------------------------------------------------------------- time, weather

	public long getGameTime() { return gameTime; }
	public boolean isRaining() { return raining; }
	public boolean isThundering() { return raining && thundering; }
	private boolean fixedTime() { return dimension != OVERWORLD; }

	/** 0 (full day) to 11 (night), from the time of day, rain and thunder. */
	public int getSkyDarken() {
		double d = Mth.frac(dayTime / 24000.0 - 0.25);
		double angle = (d * 2.0 + (0.5 - Math.cos(d * Math.PI) / 2.0)) / 3.0;
		double sun = 0.5 + 2.0 * Mth.clamp(Math.cos(angle * 2 * Math.PI), -0.25, 0.25);
		double rain = 1.0 - (isRaining() ? 5.0 / 16.0 : 0.0);
		double thunder = 1.0 - (isThundering() ? 5.0 / 16.0 : 0.0);
		return (int) ((1.0 - sun * rain * thunder) * 11.0);
	}

	public boolean isDay() { return !fixedTime() && getSkyDarken() < 4; }
	public boolean isNight() { return !fixedTime() && !isDay(); }
	@Override public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(); }

	// ---------------------------------------------------------------- blocks

	private static long column(int x, int z) { return ((long) x << 32) | (z & 0xffffffffL); }
	@Override public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	/**
	 * Every position inside the build height counts as loaded here, unlike the game, where a
	 * position also needs its chunk loaded.
	 */
	public boolean isLoaded(BlockPos pos) { return !isOutsideBuildHeight(pos); }

	/**
	 * The flags are ignored here, so no neighbour, shape or client updates happen, unlike the
	 * game, where the flags choose which of those run.
	 */
	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		if (isOutsideBuildHeight(pos))
			return false;
		BlockState old = getBlockState(pos);
		if (old == state)
			return false;
		TreeSet<Integer> col = columns.computeIfAbsent(column(pos.getX(), pos.getZ()), k -> new TreeSet<>());
		if (state.isAir()) {
			blocks.remove(pos);
			col.remove(pos.getY());
		} else {
			blocks.put(pos, state);
			col.add(pos.getY());
		}
		if (state.getLightEmission() > 0)
			emitters.put(pos, state.getLightEmission());
		else
			emitters.remove(pos);
		old.getBlock().onRemove(old, this, pos, state, false);
		if (state.hasBlockEntity() && getBlockEntity(pos) == null) {
			BlockEntity be = ((EntityBlock) state.getBlock()).newBlockEntity(pos, state);
			if (be != null) {
				be.setLevel(this);
				blockEntities.put(pos, be);
			}
		}
		state.getBlock().onPlace(state, this, pos, old, false);
		return true;
	}

	/**
	 * Always leaves air here and ignores isMoving, unlike the game, which leaves the block's fluid
	 * in place, such as the water of a waterlogged block.
	 */
	@Override public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL); }

	/**
	 * Records no break sound or particles here, unlike the game, which plays the block's break
	 * effect.
	 */
	@Override
	public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
		BlockState s = getBlockState(pos);
		if (s.isAir())
			return false;
		if (dropBlock)
			Block.dropResources(s, this, pos, getBlockEntity(pos));
		// A fluid stays where it is, as in the game.
		return setBlock(pos, s.liquid() ? s : Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
	}

	@Override
	@Nullable
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

	public void removeBlockEntity(BlockPos pos) {
		BlockEntity be = blockEntities.remove(pos);
		if (be != null)
			be.setRemoved();
	}

	// ---------------------------------------------------------------- sky, light, height, biome

	@Override
	public int getHeight(Heightmap.Types type, int x, int z) {
		TreeSet<Integer> col = columns.get(column(x, z));
		if (col != null)
			for (int y : col.descendingSet())
				if (type.isOpaque().test(getBlockState(new BlockPos(x, y, z))))
					return y + 1;
		return getMinBuildHeight();
	}

	/** No block above this position in its column. */
	@Override
	public boolean canSeeSky(BlockPos pos) {
		// Any block above blocks the sky here, even glass, unlike the game, which checks for full
		// sky light.
		TreeSet<Integer> col = columns.get(column(pos.getX(), pos.getZ()));
		return col == null || col.higher(pos.getY()) == null;
	}

	@Override
	public boolean canSeeSkyFromBelowWater(BlockPos pos) {
		// Sea level is fixed at 63 here in every dimension, unlike the game, which uses the
		// dimension's own sea level.
		if (pos.getY() >= 63)
			return canSeeSky(pos);
		BlockPos p = new BlockPos(pos.getX(), 63, pos.getZ());
		if (!canSeeSky(p))
			return false;
		for (p = p.below(); p.getY() > pos.getY(); p = p.below()) {
			BlockState s = getBlockState(p);
			if (!s.isAir() && !s.liquid())
				return false;
		}
		return true;
	}

	/** Block light: the hand-set value or an emitting block's light less one per block of distance. Sky light: 15 under open sky. */
	@Override
	public int getBrightness(LightLayer layer, BlockPos pos) {
		if (layer == LightLayer.SKY)
			return canSeeSky(pos) ? 15 : 0;
		int light = blockLight.getOrDefault(pos, 0);
		// No block stops or dims light here, and sky light is only 15 or 0, unlike the game's
		// light engine.
		for (Map.Entry<BlockPos, Integer> e : emitters.entrySet())
			light = Math.max(light, e.getValue() - e.getKey().distManhattan(pos));
		return Mth.clamp(light, 0, 15);
	}

	@Override public Holder<Biome> getBiome(BlockPos pos) { return biome; }

	// ---------------------------------------------------------------- entities

	@Override
	public boolean addFreshEntity(Entity entity) {
		if (entity.isRemoved() || entities.contains(entity))
			return false;
		if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled())
			return false;
		entities.add(entity);
		return true;
	}

	@Override
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> cls, AABB box, Predicate<? super T> filter) {
		List<T> out = new ArrayList<>();
		for (Entity e : entities)
			if (!e.isRemoved() && cls.isInstance(e) && e.getBoundingBox().intersects(box) && filter.test(cls.cast(e)))
				out.add(cls.cast(e));
		return out;
	}

	@Override
	public List<? extends Player> players() {
		List<Player> out = new ArrayList<>();
		for (Entity e : entities)
			if (!e.isRemoved() && e instanceof Player p)
				out.add(p);
		return out;
	}

	@Override
	@Nullable
	public Player getNearestPlayer(double x, double y, double z, double maxDistance, boolean creativePlayers) {
		Player best = null;
		double bestD = Double.MAX_VALUE;
		for (Player p : players()) {
			if (p.isSpectator() || (creativePlayers && p.isCreative()))
				continue;
			double d = p.distanceToSqr(x, y, z);
			if ((maxDistance < 0 || d < maxDistance * maxDistance) && d < bestD) {
				best = p;
				bestD = d;
			}
		}
		return best;
	}

	@Override
	@Nullable
	public Player getNearestPlayer(Entity entity, double maxDistance) { return getNearestPlayer(entity.getX(), entity.getY(), entity.getZ(), maxDistance, false); }

	@Override
	@Nullable
	public Player getPlayerByUUID(UUID id) {
		for (Player p : players())
			if (p.getUUID().equals(id))
				return p;
		return null;
	}

	// ---------------------------------------------------------------- sounds and particles

	@Override public void playSound(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch); }
	/**
	 * Only records the sound, ignoring except and source, unlike the game, which sends it to the
	 * nearby players other than the excepted one.
	 */
	public void playSound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(new RecordedSound(sound, x, y, z, volume, pitch)); }

	/** Heard only by the local client; a server level plays nothing. */
	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}

	/** Shown only on a client; a server level shows nothing (see ServerLevel.sendParticles). */
	@Override
	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
	}
}
