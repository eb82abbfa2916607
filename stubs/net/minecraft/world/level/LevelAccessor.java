// Stand-in for Minecraft 1.20.4: what procedures may ask of a level, plain, for running the mod without the game.
package net.minecraft.world.level;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor extends BlockGetter {
	boolean isClientSide();

	@Nullable
	MinecraftServer getServer();

	RegistryAccess registryAccess();

	RandomSource getRandom();

	DifficultyInstance getCurrentDifficultyAt(BlockPos pos);

	<T extends Entity> List<T> getEntitiesOfClass(Class<T> cls, AABB box, Predicate<? super T> filter);

	/**
	 * Matches spectators too here, unlike the game, whose two-argument form leaves spectators out.
	 */
	default <T extends Entity> List<T> getEntitiesOfClass(Class<T> cls, AABB box) { return getEntitiesOfClass(cls, box, e -> true); }

	List<? extends Player> players();

	@Nullable
	Player getNearestPlayer(double x, double y, double z, double maxDistance, boolean creativePlayers);

	@Nullable
	Player getNearestPlayer(Entity entity, double maxDistance);

	@Nullable
	Player getPlayerByUUID(UUID id);

	boolean addFreshEntity(Entity entity);

	boolean setBlock(BlockPos pos, BlockState state, int flags);

	boolean removeBlock(BlockPos pos, boolean isMoving);

	boolean destroyBlock(BlockPos pos, boolean dropBlock);

	void playSound(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

	void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz);

	Holder<Biome> getBiome(BlockPos pos);

	boolean canSeeSky(BlockPos pos);

	boolean canSeeSkyFromBelowWater(BlockPos pos);

	int getBrightness(LightLayer layer, BlockPos pos);

	int getHeight(Heightmap.Types type, int x, int z);
}
