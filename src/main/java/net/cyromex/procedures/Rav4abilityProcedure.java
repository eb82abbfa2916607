/*
 * Runs a mob's screech attack over several server ticks, storing every step as flags in the
 * entity's persistent data. A call to execute may arm a forced "lock-in" screech when the target
 * is over 4 blocks higher. It may start a screech, forced or by a 1-in-800 roll. And it applies
 * the burst once queued work from an earlier call has set the "screech" flag. Starting a screech
 * applies a cooldown effect, lock flags and the roar animation, then queues work that plays a
 * sound, runs ScreechcheckProcedure, spawns RAV_SCREAM entities and later releases the locks.
 */
package net.cyromex.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.cyromex.CyroMexMod;
import net.cyromex.entity.BabyRavenousEntity;
import net.cyromex.entity.MiniRavEntity;
import net.cyromex.entity.CyroMex4Entity;
import net.cyromex.init.CyroMexModEntities;
import net.cyromex.init.CyroMexModMobEffects;

/**
 * Screech ability of CyroMex4Entity. All delays below are in server ticks.
 */
public class Rav4abilityProcedure {
	/**
	 * Used together with STUN_URLO_FERITO as arguments to RavUrloComune.stunDaUrlo. Its return
	 * value is the slowdown duration in ticks.
	 */
	private static final int STUN_URLO = 30; // 1.5s se usi 20 tick/s
	private static final int STUN_URLO_FERITO = 80; // 4s

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double screech = 0;
		double i = 0;
		double melee = 0;
		double animation = 0;
		// The rest runs only while "ability" is 0. An absent key reads as 0.
		if (entity.getPersistentData().getDouble("ability") == 0) {
			if ((entity instanceof Mob _ent ? _ent.getTarget() : null) != null) {
				// Passes when any one of the three lists is empty: players, animals or villagers
				// within a 6-block cube around (x, y, z).
				if (world.getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(x, y, z), 6, 6, 6), e -> true).isEmpty()
						|| world.getEntitiesOfClass(Animal.class, AABB.ofSize(new Vec3(x, y, z), 6, 6, 6), e -> true)
								.isEmpty() || world
								.getEntitiesOfClass(Villager.class, AABB.ofSize(new Vec3(x, y, z), 6, 6, 6), e -> true)
								.isEmpty()) {
					// The target is known non-null from the check above. "screechlockincd" blocks
					// repeat lock-ins until the 240-tick re-arm clears it.
					if (entity.getY() < (entity instanceof Mob _ent ? _ent.getTarget() : null).getY() - 4
							&& entity.getPersistentData().getDouble("blockpiss") == 1
							&& entity.getPersistentData().getDouble("screechlockincd") == 0) {
						entity.getPersistentData().putDouble("blockpiss", 0);
						entity.getPersistentData().putDouble("screechlockincd", 1);
						entity.getPersistentData().putDouble("screechlockin", 1);
						entity.getPersistentData().putDouble("blockscreech", 1);
						entity.getPersistentData().putBoolean("screechcd", true);
						// "blockscreech" is 1 only for the gate just below in this call, letting a
						// forced screech bypass the cooldown effect.
						CyroMexMod.queueServerWork(1, () -> {
							entity.getPersistentData().putDouble("blockscreech", 0);
						});
					}
				}
			}
			if (entity.getPersistentData().getDouble("blockscreech") == 1
					|| !(entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(CyroMexModMobEffects.RAV_SCREAMCOOLDOWN.get()))) {
				{
					Vec3 _center = new Vec3(x, y, z);
					// A 200-block cube around (x, y, z), sorted nearest first. The loop just needs
					// the target, or any entity when lock-in is set.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream()
							.sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if ((entityiterator == (entity instanceof Mob _ent ? _ent.getTarget() : null) || entity.getPersistentData().getDouble("screechlockin") == 1)
								&& entity.getPersistentData().getDouble("screechstop") == 0) {
							// Each matching entity gets its own roll from 1 to 800, so hitting 100
							// has a 1 in 800 chance per match.
							screech = Mth.nextInt(RandomSource.create(), 1, 800);
							if ((screech == 100 || entity.getPersistentData().getDouble("screechlockin") == 1)
									&& entity.getPersistentData().getDouble("screechability") == 0) {
								// Once a screech starts, "screechability" and "screechstop" stay
								// 1, so later entities in the loop cannot start another.
								if (RavUrloComune.puoUrlare(entity)) {
									// The cooldown lasts 80 ticks, which is 40 ticks longer than
									// the locks below.
									if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(CyroMexModMobEffects.RAV_SCREAMCOOLDOWN.get(), 80, 0, false, false));
									entity.getPersistentData().putBoolean("abilitiess", true);
									entity.getPersistentData().putDouble("screechlockin", 0);
									entity.getPersistentData().putDouble("screechability", 1);
									entity.getPersistentData().putDouble("screechstop", 1);
									entity.getPersistentData().putDouble("ravenousstop", 1);
									entity.getPersistentData().putDouble("meleelock", 1);
									// Resetting to "empty" before "animation.roar0" on each pass
									// leaves the roar as the final animation.
									for (int index0 = 0; index0 < 3; index0++) {
										if (entity instanceof CyroMex4Entity) {
											((CyroMex4Entity) entity).setAnimation("empty");
										}
										if (entity instanceof CyroMex4Entity) {
											((CyroMex4Entity) entity).setAnimation("animation.roar0");
										}
									}
									// The flag raised at 20 ticks is consumed by the burst block
									// on a later call of execute.
									CyroMexMod.queueServerWork(20, () -> {
										entity.getPersistentData().putDouble("screech", 1);
										CyroMexMod.queueServerWork(10, () -> {
											// Runs at 30 ticks, using the original (x, y, z).
											ScreechcheckProcedure.execute(world, x, y, z);
										});
										// A 50/50 pick between two sounds at volume 3 and pitch 1.
										// The server broadcasts it, and a client plays it locally.
										if (Math.random() < 0.5) {
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("the_ravenous:ravenousscream1")), SoundSource.NEUTRAL, 3, 1);
												} else {
													_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("the_ravenous:ravenousscream1")), SoundSource.NEUTRAL, 3,
															1, false);
												}
											}
										} else {
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("the_ravenous:ravenous_scream2")), SoundSource.NEUTRAL, 3, 1);
												} else {
													_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("the_ravenous:ravenous_scream2")), SoundSource.NEUTRAL, 3,
															1, false);
												}
											}
										}
										// RAV_SCREAM spawns at 21, 31 and 41 ticks, each 2 blocks
										// above wherever the entity is at that moment.
										CyroMexMod.queueServerWork(1, () -> {
											if (world instanceof ServerLevel _level)
												CyroMexModEntities.RAV_SCREAM.get().spawn(_level, BlockPos.containing(entity.getX(), entity.getY() + 2, entity.getZ()), MobSpawnType.MOB_SUMMONED);
											CyroMexMod.queueServerWork(10, () -> {
												if (world instanceof ServerLevel _level)
													CyroMexModEntities.RAV_SCREAM.get().spawn(_level, BlockPos.containing(entity.getX(), entity.getY() + 2, entity.getZ()), MobSpawnType.MOB_SUMMONED);
												CyroMexMod.queueServerWork(10, () -> {
													if (world instanceof ServerLevel _level)
														CyroMexModEntities.RAV_SCREAM.get().spawn(_level, BlockPos.containing(entity.getX(), entity.getY() + 2, entity.getZ()), MobSpawnType.MOB_SUMMONED);
												});
											});
										});
									});
									// At 40 ticks the locks are released. The next screech is then
									// limited only by the cooldown effect.
									CyroMexMod.queueServerWork(40, () -> {
										if (entity.getPersistentData().getBoolean("abilitiess")) {
											entity.getPersistentData().putBoolean("abilitiess", false);
										}
										entity.getPersistentData().putDouble("screechability", 0);
										entity.getPersistentData().putDouble("meleelock", 0);
										entity.getPersistentData().putDouble("screechstop", 0);
										entity.getPersistentData().putDouble("ravenousstop", 0);
										// At 240 ticks the lock-in path is re-armed, only after
										// lock-in screeches, because only that path sets
										// "screechcd".
										CyroMexMod.queueServerWork(200, () -> {
											if (entity.getPersistentData().getBoolean("screechcd")) {
												entity.getPersistentData().putBoolean("screechcd", false);
												entity.getPersistentData().putDouble("screechlockincd", 0);
											}
										});
									});
								}
							}
						}
					}
				}
			}
			if (entity.getPersistentData().getDouble("screech") == 1) {
				// Clearing the flag first ensures one burst per screech.
				entity.getPersistentData().putDouble("screech", 0);
				{
					Vec3 _center = new Vec3((entity.getX()), (entity.getY()), (entity.getZ()));
					// Inflating by 42.5 gives an 85-block cube centred on the entity's current
					// position.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(85 / 2d), e -> true).stream()
							.sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center))).toList();
					// Durata dello stun scelta tra urlo normale e urlo da ferito.
					int stunTicks = RavUrloComune.stunDaUrlo(entity, STUN_URLO, STUN_URLO_FERITO);
					for (Entity entityiterator : _entfound) {
						// Targets the mob's target and all other living entities, skipping
						// MiniRavEntity and BabyRavenousEntity.
						if (((entityiterator == (entity instanceof Mob _ent ? _ent.getTarget() : null)) || ((entityiterator) instanceof LivingEntity && !(entityiterator == entity)))
								&& !(entityiterator instanceof MiniRavEntity || entityiterator instanceof BabyRavenousEntity)) {
							// 18 damage as MOB_ATTACK_NO_AGGRO, caused by the screeching mob with
							// no direct entity.
							entityiterator.hurt(new DamageSource(world.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(DamageTypes.MOB_ATTACK_NO_AGGRO),
									null, entity), (float) 18);
							// One push for every victim: the look direction's x and z times 1.7,
							// plus 0.8 up. The victim's position does not change it.
							entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 1.7), 0.8, (entity.getLookAngle().z * 1.7)));
							// Slowdown at amplifier 200 for stunTicks ticks, with no particles.
							// This acts as the stun.
							if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, stunTicks, 200, false, false));
						}
					}
				}
			}
		}
	}
}
