/*
 * Lets a raven mob dig through blocks toward its target while the world variable "ravbreak" is on.
 * Each call scans a 3x3x4 column at the mob for solid blocks outside the
 * "minecraft:screech_blocks" tag. When it finds one, it counts calls in "blockbreak", with an
 * eating animation at the start and random hit sounds along the way. At a count of 12 it sets
 * "breakblockprocedure". That flag makes the same call destroy a 3x3x4 column, shifted up or down
 * toward the target's height. RavRompi decides at the start and at the end whether breaking goes
 * ahead or is abandoned.
 */
package net.cyromex.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.cyromex.entity.CyroMex1Entity;
import net.cyromex.entity.CyroMex2Entity;
import net.cyromex.entity.CyroMex3Entity;
import net.cyromex.entity.CyroMex4Entity;
import net.cyromex.entity.Cyromex5Entity;
import net.cyromex.network.CyroMexModVariables;

public class Rav5blockProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double screech = 0;
		double i = 0;
		double melee = 0;
		double animation = 0;
		double sx = 0;
		double sy = 0;
		double sz = 0;
		double bby = 0;
		double bbx = 0;
		double bbz = 0;
		// With "ravbreak" off, the whole method does nothing, including its counters.
		if (CyroMexModVariables.WorldVariables.get(world).ravbreak) {
			{
				// Checks offsets x -1..1, y 0..3, z -1..1 around the mob. Any untagged block with
				// a positive floor height sets "blockbreakCD"; this method never clears it.
				sx = -1;
				for (int index0 = 0; index0 < 3; index0++) {
					sy = 0;
					for (int index1 = 0; index1 < 4; index1++) {
						sz = -1;
						for (int index2 = 0; index2 < 3; index2++) {
							if (!world
									.getBlockState(
											BlockPos.containing(entity.getX() + sx, entity.getY() + sy, entity.getZ() + sz))
									.is(BlockTags.create(new ResourceLocation("minecraft:screech_blocks")))) {
								if (world.getBlockFloorHeight(BlockPos.containing(entity.getX() + sx,
										entity.getY() + sy, entity.getZ() + sz)) > 0) {
									entity.getPersistentData().putDouble("blockbreakCD", 1);
								}
							}
							sz = sz + 1;
						}
						sy = sy + 1;
					}
					sx = sx + 1;
				}
			}
			// Each call with "blockbreakCD" at 1 adds one to "blockbreak".
			if (entity.getPersistentData().getDouble("blockbreakCD") == 1) {
				entity.getPersistentData().putDouble("blockbreak", (entity.getPersistentData().getDouble("blockbreak") + 1));
			}
			// The first counted call either abandons through RavRompi.rinuncia or starts the
			// eating animation. Each mob class gets its own cast, and only the matching one runs.
			if (entity.getPersistentData().getDouble("blockbreak") == 1) {
				if (!RavRompi.qualcosaDaRompere(world, entity)) {
					RavRompi.rinuncia(entity);
				} else {
					if (entity instanceof CyroMex1Entity)
						((CyroMex1Entity) entity).setAnimation("animation.block.eat");
					if (entity instanceof CyroMex2Entity)
						((CyroMex2Entity) entity).setAnimation("animation.block.eat");
					if (entity instanceof CyroMex3Entity)
						((CyroMex3Entity) entity).setAnimation("animation.block.eat");
					if (entity instanceof CyroMex4Entity)
						((CyroMex4Entity) entity).setAnimation("animation.block.eat");
					if (entity instanceof Cyromex5Entity)
						((Cyromex5Entity) entity).setAnimation("animation.block.eat");
				}
			}
			if (entity.getPersistentData().getDouble("blockbreak") >= 1) {
				// About a 5% chance per call of a hit sound while the count is 1 or more.
				if (Math.random() < 0.05f) {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT
											.get(new ResourceLocation("block.rooted_dirt.hit")),
									SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT
									.get(new ResourceLocation("block.rooted_dirt.hit")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			}
			// On the 12th counted call, the break goes ahead only if RavRompi still finds
			// something to break. The count then resets to 0, so counting starts over on later
			// calls.
			if (entity.getPersistentData().getDouble("blockbreak") >= 12) {
				if (RavRompi.qualcosaDaRompere(world, entity)) {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT
											.get(new ResourceLocation("block.rooted_dirt.break")),
									SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT
									.get(new ResourceLocation("block.rooted_dirt.break")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					// This flag is read later in this same call, so breaking happens immediately.
					entity.getPersistentData().putDouble("breakblockprocedure", 1);
					entity.getPersistentData().putDouble("blockbreak", 0);
				} else {
					RavRompi.rinuncia(entity);
				}
			}
			if (entity.getPersistentData().getDouble("breakblockprocedure") == 1) {
				entity.getPersistentData().putDouble("breakblockprocedure", 0);
				// Exact Y equality with the target clears offsets y 0..3. The two branches below
				// use y 1..4 when the mob is lower and y -1..2 when it is higher.
				if (entity.getY() == (entity instanceof Mob _mobTgt31 ? _mobTgt31.getTarget() : null).getY()) {
					bbx = -1;
					for (int index4 = 0; index4 < 3; index4++) {
						bby = 0;
						for (int index5 = 0; index5 < 4; index5++) {
							bbz = -1;
							for (int index6 = 0; index6 < 3; index6++) {
								if (!world
										.getBlockState(BlockPos.containing(entity.getX() + bbx, entity.getY() + bby,
												entity.getZ() + bbz))
										.is(BlockTags.create(new ResourceLocation("minecraft:screech_blocks")))) {
									{
										BlockPos _bp = BlockPos.containing(entity.getX() + bbx, entity.getY() + bby,
												entity.getZ() + bbz);
										BlockState _bs = world.getBlockState(_bp);
										// Drops are spawned at the passed position (x, y, z), not
										// at the broken block. destroyBlock is then called with
										// drops off, so each block drops only once.
										Block.dropResources(_bs, world, BlockPos.containing(x, y, z), null);
										world.destroyBlock(_bp, false);
									}
								}
								bbz = bbz + 1;
							}
							bby = bby + 1;
						}
						bbx = bbx + 1;
					}
				} else if (entity.getY() < (entity instanceof Mob _mobTgt41 ? _mobTgt41.getTarget() : null).getY()) {
					bbx = -1;
					for (int index7 = 0; index7 < 3; index7++) {
						bby = 1;
						for (int index8 = 0; index8 < 4; index8++) {
							bbz = -1;
							for (int index9 = 0; index9 < 3; index9++) {
								if (!world
										.getBlockState(BlockPos.containing(entity.getX() + bbx, entity.getY() + bby,
												entity.getZ() + bbz))
										.is(BlockTags.create(new ResourceLocation("minecraft:screech_blocks")))) {
									{
										BlockPos _bp = BlockPos.containing(entity.getX() + bbx, entity.getY() + bby,
												entity.getZ() + bbz);
										BlockState _bs = world.getBlockState(_bp);
										Block.dropResources(_bs, world, BlockPos.containing(x, y, z), null);
										world.destroyBlock(_bp, false);
									}
								}
								bbz = bbz + 1;
							}
							bby = bby + 1;
						}
						bbx = bbx + 1;
					}
				} else if (entity.getY() > (entity instanceof Mob _mobTgt51 ? _mobTgt51.getTarget() : null).getY()) {
					bbx = -1;
					for (int index10 = 0; index10 < 3; index10++) {
						bby = -1;
						for (int index11 = 0; index11 < 4; index11++) {
							bbz = -1;
							for (int index12 = 0; index12 < 3; index12++) {
								if (!world
										.getBlockState(BlockPos.containing(entity.getX() + bbx, entity.getY() + bby,
												entity.getZ() + bbz))
										.is(BlockTags.create(new ResourceLocation("minecraft:screech_blocks")))) {
									{
										BlockPos _bp = BlockPos.containing(entity.getX() + bbx, entity.getY() + bby,
												entity.getZ() + bbz);
										BlockState _bs = world.getBlockState(_bp);
										Block.dropResources(_bs, world, BlockPos.containing(x, y, z), null);
										world.destroyBlock(_bp, false);
									}
								}
								bbz = bbz + 1;
							}
							bby = bby + 1;
						}
						bbx = bbx + 1;
					}
				}
			}
		}

	}
}
