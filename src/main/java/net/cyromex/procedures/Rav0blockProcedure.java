/*
 * Lets a mob dig through blocks around it while the world flag ravbreak is on, counting calls in
 * persistent data. Each call checks a 3 by 4 by 3 box from the mob's feet upward for solid blocks
 * that are not tagged. Once any is found, "blockbreak" counts up once per call: scratching sounds
 * play, 20 brings an eat animation and a brief freeze, and 30 clears the box and resets the count.
 * At 20 and 30, RavRompi decides whether there is still something to break and otherwise gives up.
 * The cleared box shifts up or down depending on whether the target stands higher or lower.
 */
package net.cyromex.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.cyromex.entity.CyroMex1Entity;
import net.cyromex.entity.CyroMex2Entity;
import net.cyromex.entity.CyroMex3Entity;
import net.cyromex.entity.CyroMex4Entity;
import net.cyromex.entity.CyroMexEntity;
import net.cyromex.entity.Cyromex5Entity;
import net.cyromex.network.CyroMexModVariables;

public class Rav0blockProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean looking = false;
		double screech = 0;
		double i = 0;
		double melee = 0;
		double animation = 0;
		double sx = 0;
		double sy = 0;
		double sz = 0;
		double bbx = 0;
		double bby = 0;
		double bbz = 0;
				// ravbreak is a world-wide variable, so turning it off stops this digging for
				// every mob that runs this procedure.
				if (CyroMexModVariables.WorldVariables.get(world).ravbreak) {
					// Offsets run -1 to 1 in x and z and 0 to 3 in y, giving 36 positions centred
					// on the mob's block column.
					sx = -1;
					for (int index0 = 0; index0 < (int) (3); index0++) {
						sy = 0;
						for (int index1 = 0; index1 < (int) (4); index1++) {
							sz = -1;
							for (int index2 = 0; index2 < (int) (3); index2++) {
								// Blocks tagged minecraft:screech_blocks are never counted or
								// broken. Blocks with floor height 0 or less are not counted, but
								// the break below can still remove them.
								if (!((world.getBlockState(BlockPos.containing(entity.getX() + sx, entity.getY() + sy, entity.getZ() + sz))).is(BlockTags.create(new ResourceLocation("minecraft:screech_blocks"))))
										&& (world.getBlockFloorHeight(BlockPos.containing(entity.getX() + sx, entity.getY() + sy, entity.getZ() + sz)) > 0)) {
									(entity.getPersistentData()).putDouble("blockbreakCD", 1.0);
								}
								sz = sz + 1;
							}
							sy = sy + 1;
						}
						sx = sx + 1;
					}
					// Counts calls while "blockbreakCD" is set; nothing in this procedure clears
					// it.
					if (entity.getPersistentData().getDouble("blockbreakCD") == 1) {
						(entity.getPersistentData()).putDouble("blockbreak", (entity.getPersistentData().getDouble("blockbreak") + 1));
					}
					if (entity.getPersistentData().getDouble("blockbreak") >= 1) {
						// About one call in twenty plays a hit sound while counting; the server
						// broadcasts it, or a client plays it locally.
						if (Math.random() < 0.05f) {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("block.rooted_dirt.hit")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z,
											BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("block.rooted_dirt.hit")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
						}
					}
					// At a count of 20, RavRompi.rinuncia replaces the eat animation when
					// RavRompi.qualcosaDaRompere finds nothing. Both branches test the exact value
					// 20, which is reached because the count rises by 1 from 0.
					if ((entity.getPersistentData().getDouble("blockbreak") == 20) && !RavRompi.qualcosaDaRompere(world, entity)) {
						RavRompi.rinuncia(entity);
					} else if (entity.getPersistentData().getDouble("blockbreak") == 20) {
						{
							Entity _ent = entity;
							// Each mob class with its own setAnimation is checked separately, and
							// a matching class plays the eat animation.
							if (_ent instanceof CyroMexEntity) {
								((CyroMexEntity) _ent).setAnimation("animation.block.eat");
							}
						}
						{
							Entity _ent = entity;
							if (_ent instanceof CyroMex1Entity) {
								((CyroMex1Entity) _ent).setAnimation("animation.block.eat");
							}
						}
						{
							Entity _ent = entity;
							if (_ent instanceof CyroMex2Entity) {
								((CyroMex2Entity) _ent).setAnimation("animation.block.eat");
							}
						}
						{
							Entity _ent = entity;
							if (_ent instanceof CyroMex3Entity) {
								((CyroMex3Entity) _ent).setAnimation("animation.block.eat");
							}
						}
						{
							Entity _ent = entity;
							if (_ent instanceof CyroMex4Entity) {
								((CyroMex4Entity) _ent).setAnimation("animation.block.eat");
							}
						}
						{
							Entity _ent = entity;
							if (_ent instanceof Cyromex5Entity) {
								((Cyromex5Entity) _ent).setAnimation("animation.block.eat");
							}
						}
						{
							Entity _ent = entity;
							// Slowness with amplifier 222 for 10 ticks holds the mob still during
							// the eat animation.
							if (_ent instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 10, 222, false, false));
						}
					}
					// From a count of 30 on, each call either sets up the break and resets the
					// count to 0, so counting restarts at 1 on the next call, or gives up through
					// RavRompi.rinuncia.
					if (entity.getPersistentData().getDouble("blockbreak") >= 30) {
						if (RavRompi.qualcosaDaRompere(world, entity)) {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("block.rooted_dirt.break")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z,
											BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("block.rooted_dirt.break")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							(entity.getPersistentData()).putDouble("breakblockprocedure", 1.0);
							(entity.getPersistentData()).putDouble("blockbreak", 0.0);
						} else
							RavRompi.rinuncia(entity);
					}
					// The break runs in the same call that set the flag, and the flag is cleared
					// first.
					if (entity.getPersistentData().getDouble("breakblockprocedure") == 1) {
						(entity.getPersistentData()).putDouble("breakblockprocedure", 0.0);
						// If the mob's Y exactly equals the target's, y offsets 0 to 3 are
						// cleared. A mob below its target clears 1 to 4, keeping its footing, and
						// one above clears -1 to 2, digging into the floor. For example, a mob at
						// Y 64 with a target at Y 70 breaks Y 65 to 68.
						if (entity.getY() == (entity instanceof Mob _ent ? _ent.getTarget() : null).getY()) {
							bbx = -1;
							for (int index3 = 0; index3 < (int) (3); index3++) {
								bby = 0;
								for (int index4 = 0; index4 < (int) (4); index4++) {
									bbz = -1;
									for (int index5 = 0; index5 < (int) (3); index5++) {
										// Blocks tagged minecraft:screech_blocks are left in
										// place.
										if (!((world.getBlockState(BlockPos.containing(entity.getX() + bbx, entity.getY() + bby, entity.getZ() + bbz))).is(BlockTags.create(new ResourceLocation("minecraft:screech_blocks"))))) {
											BlockPos _pos = BlockPos.containing(entity.getX() + bbx, entity.getY() + bby, entity.getZ() + bbz);
											// Drops land at the procedure's x, y, z rather than at
											// the broken block, with no block entity, and
											// destroyBlock runs with drops off, so each block
											// drops only once.
											Block.dropResources(world.getBlockState(_pos), world, BlockPos.containing(x, y, z), null);
											world.destroyBlock(_pos, false);
										}
										bbz = bbz + 1;
									}
									bby = bby + 1;
								}
								bbx = bbx + 1;
							}
						} else if (entity.getY() < (entity instanceof Mob _ent ? _ent.getTarget() : null).getY()) {
							bbx = -1;
							for (int index6 = 0; index6 < (int) (3); index6++) {
								bby = 1;
								for (int index7 = 0; index7 < (int) (4); index7++) {
									bbz = -1;
									for (int index8 = 0; index8 < (int) (3); index8++) {
										if (!((world.getBlockState(BlockPos.containing(entity.getX() + bbx, entity.getY() + bby, entity.getZ() + bbz))).is(BlockTags.create(new ResourceLocation("minecraft:screech_blocks"))))) {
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
						} else if (entity.getY() > (entity instanceof Mob _ent ? _ent.getTarget() : null).getY()) {
							bbx = -1;
							for (int index9 = 0; index9 < (int) (3); index9++) {
								bby = -1;
								for (int index10 = 0; index10 < (int) (4); index10++) {
									bbz = -1;
									for (int index11 = 0; index11 < (int) (3); index11++) {
										if (!((world.getBlockState(BlockPos.containing(entity.getX() + bbx, entity.getY() + bby, entity.getZ() + bbz))).is(BlockTags.create(new ResourceLocation("minecraft:screech_blocks"))))) {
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
