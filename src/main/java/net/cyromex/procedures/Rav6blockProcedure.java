/*
 * Lets the phase-six entity dig through blocks around it while the world variable ravbreak is
 * true. Each call scans a box around the entity for blocks outside the minecraft:screech_blocks
 * tag that have a floor height above 0, and once one is flagged it counts calls in the persistent
 * "blockbreak" value. At a count of 2 it starts an eating animation, and at 12 or more it sets
 * "breakblockprocedure", which the last block consumes in the same call to clear a box chosen by
 * the target's height. RavRompi.qualcosaDaRompereFase6 gates both stages, and when it returns
 * false RavRompi.rinuncia is called instead.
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
import net.cyromex.entity.CyroMex6Entity;
import net.cyromex.network.CyroMexModVariables;

public class Rav6blockProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean found = false;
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
		if (CyroMexModVariables.WorldVariables.get(world).ravbreak) {
			// Scans x and z offsets from -3 to 2 and y offsets from 0 to 4 relative to the entity,
			// 6 by 5 by 6 = 180 positions.
			sx = -3;
			for (int index0 = 0; index0 < (int) (6); index0++) {
				sy = 0;
				for (int index1 = 0; index1 < (int) (5); index1++) {
					sz = -3;
					for (int index2 = 0; index2 < (int) (6); index2++) {
						if (!world
								.getBlockState(
										BlockPos.containing(entity.getX() + sx, entity.getY() + sy, entity.getZ() + sz))
								.is(BlockTags.create(new ResourceLocation("minecraft:screech_blocks")))) {
							if (world.getBlockFloorHeight(
									BlockPos.containing(entity.getX() + sx, entity.getY() + sy, entity.getZ() + sz)) > 0) {
								entity.getPersistentData().putDouble("blockbreakCD", 1);
							}
						}
						sz = sz + 1;
					}
					sy = sy + 1;
				}
				sx = sx + 1;
			}
			// Once "blockbreakCD" is 1, "blockbreak" rises by one per call and acts as a dig
			// timer.
			if (entity.getPersistentData().getDouble("blockbreakCD") == 1) {
				entity.getPersistentData().putDouble("blockbreak", entity.getPersistentData().getDouble("blockbreak") + 1);
			}
			// Each call has a 5% chance of a dig sound while the timer is at 1 or more.
			if (entity.getPersistentData().getDouble("blockbreak") >= 1 && Math.random() < 0.05f) {
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("block.rooted_dirt.hit")), SoundSource.NEUTRAL, 1,
								1);
					} else {
						_level.playLocalSound(x, y, z,
								BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("block.rooted_dirt.hit")), SoundSource.NEUTRAL, 1, 1,
								false);
					}
				}
			}
			// Testing for exactly 2 makes this fire on a single call as the timer climbs.
			if (entity.getPersistentData().getDouble("blockbreak") == 2) {
				if (RavRompi.qualcosaDaRompereFase6(world, entity)) {
					if (entity instanceof CyroMex6Entity _datEntSetAnim)
						_datEntSetAnim.setAnimation("animation.block.eat.phase6");
				} else {
					RavRompi.rinuncia(entity);
				}
			}
			// From 12 on, the blocks are removed if RavRompi.qualcosaDaRompereFase6 still returns
			// true; resetting "blockbreak" to 0 restarts the timer, so with one increment per call
			// a break happens every 12 calls.
			if (entity.getPersistentData().getDouble("blockbreak") >= 12) {
				if (RavRompi.qualcosaDaRompereFase6(world, entity)) {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("block.rooted_dirt.break")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z,
									BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("block.rooted_dirt.break")), SoundSource.NEUTRAL, 1, 1,
									false);
						}
					}
					entity.getPersistentData().putDouble("breakblockprocedure", 1);
					entity.getPersistentData().putDouble("blockbreak", 0);
				} else {
					RavRompi.rinuncia(entity);
				}
			}
			// Consumed in the same call that set it, so the breaking runs once per trigger.
			if (entity.getPersistentData().getDouble("breakblockprocedure") == 1) {
				entity.getPersistentData().putDouble("breakblockprocedure", 0);
				// An exact comparison with the target's Y picks the box: level with the target
				// clears y offsets 0 to 5, below it 1 to 6, above it -1 to 3, which takes in the
				// block under the feet. For example, an entity at y 64 with its target at 70
				// clears layers 65 to 70.
				if (entity.getY() == (entity instanceof Mob _mobEnt0 ? _mobEnt0.getTarget() : null).getY()) {
					bbx = -3;
					for (int index3 = 0; index3 < (int) (6); index3++) {
						bby = 0;
						for (int index4 = 0; index4 < (int) (6); index4++) {
							bbz = -3;
							for (int index5 = 0; index5 < (int) (6); index5++) {
								if (!world
										.getBlockState(BlockPos.containing(entity.getX() + bbx, entity.getY() + bby, entity.getZ() + bbz))
										.is(BlockTags.create(new ResourceLocation("minecraft:screech_blocks")))) {
									BlockPos _pos = BlockPos.containing(entity.getX() + bbx, entity.getY() + bby, entity.getZ() + bbz);
									// Drops are spawned at the call's (x, y, z) rather than at the
									// broken block, and destroyBlock is told not to drop again, so
									// each block yields one set of items.
									Block.dropResources(world.getBlockState(_pos), world, BlockPos.containing(x, y, z), null);
									world.destroyBlock(_pos, false);
								}
								bbz = bbz + 1;
							}
							bby = bby + 1;
						}
						bbx = bbx + 1;
					}
				} else if (entity.getY() < (entity instanceof Mob _mobEnt1 ? _mobEnt1.getTarget() : null).getY()) {
					bbx = -3;
					for (int index6 = 0; index6 < (int) (6); index6++) {
						bby = 1;
						for (int index7 = 0; index7 < (int) (6); index7++) {
							bbz = -3;
							for (int index8 = 0; index8 < (int) (6); index8++) {
								if (!world
										.getBlockState(BlockPos.containing(entity.getX() + bbx, entity.getY() + bby, entity.getZ() + bbz))
										.is(BlockTags.create(new ResourceLocation("minecraft:screech_blocks")))) {
									BlockPos _pos = BlockPos.containing(entity.getX() + bbx, entity.getY() + bby, entity.getZ() + bbz);
									Block.dropResources(world.getBlockState(_pos), world, BlockPos.containing(x, y, z), null);
									world.destroyBlock(_pos, false);
								}
								bbz = bbz + 1;
							}
							bby = bby + 1;
						}
						bbx = bbx + 1;
					}
				} else if (entity.getY() > (entity instanceof Mob _mobEnt2 ? _mobEnt2.getTarget() : null).getY()) {
					bbx = -3;
					for (int index9 = 0; index9 < (int) (6); index9++) {
						bby = -1;
						for (int index10 = 0; index10 < (int) (5); index10++) {
							bbz = -3;
							for (int index11 = 0; index11 < (int) (6); index11++) {
								if (!world
										.getBlockState(BlockPos.containing(entity.getX() + bbx, entity.getY() + bby, entity.getZ() + bbz))
										.is(BlockTags.create(new ResourceLocation("minecraft:screech_blocks")))) {
									BlockPos _pos = BlockPos.containing(entity.getX() + bbx, entity.getY() + bby, entity.getZ() + bbz);
									Block.dropResources(world.getBlockState(_pos), world, BlockPos.containing(x, y, z), null);
									world.destroyBlock(_pos, false);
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
