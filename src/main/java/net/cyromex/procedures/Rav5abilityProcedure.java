/*
 * Drives a raven mob's screech ability from flags kept in the entity's persistent data, across
 * repeated calls and delayed tasks queued with CyroMexMod.queueServerWork. A call can force a
 * lock-in screech when the mob's target is more than 4 blocks above it. Otherwise a screech starts
 * at random while the mob has a target. Starting one plays the roar animation and a sound, and
 * spawns three scream entities. It also sets "screech" after a delay, and a later call reads that
 * flag to hurt, throw and slow nearby living entities. Delayed tasks then clear the lock flags.
 */
package net.cyromex.procedures;

import java.util.Comparator;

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
import net.cyromex.entity.Cyromex5Entity;
import net.cyromex.init.CyroMexModEntities;
import net.cyromex.init.CyroMexModMobEffects;

public class Rav5abilityProcedure {

	/**
	 * Both values are handed to RavUrloComune.stunDaUrlo, which returns the slowness duration in
	 * ticks used for the screech hit.
	 */
	private static final int STUN_URLO = 30;
	private static final int STUN_URLO_FERITO = 80;

	/**
	 * Does nothing unless "ability" is 0; the other flags only change over many calls.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double screech = 0;
		double i = 0;
		double melee = 0;
		double animation = 0;
		if (entity.getPersistentData().getDouble("ability") == 0) {
			// The target null check comes first, so the later getTarget().getY() cannot run on a
			// missing target. The middle clause passes when at least one of the three 6x6x6
			// searches is empty. The lock-in also needs "blockpiss" to be 1 and "screechlockincd"
			// to be 0.
			if ((entity instanceof Mob _mobTgt0 ? _mobTgt0.getTarget() : null) != null
					&& (world
							.getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(x, y, z), 6, 6, 6), e -> true)
							.isEmpty()
							|| world.getEntitiesOfClass(Animal.class, AABB.ofSize(new Vec3(x, y, z), 6, 6, 6), e -> true)
									.isEmpty()
							|| world.getEntitiesOfClass(Villager.class, AABB.ofSize(new Vec3(x, y, z), 6, 6, 6),
									e -> true).isEmpty())
					&& (entity.getY() < (entity instanceof Mob _mobTgt2 ? _mobTgt2.getTarget() : null).getY() - 4
							&& entity.getPersistentData().getDouble("blockpiss") == 1
							&& entity.getPersistentData().getDouble("screechlockincd") == 0)) {
				entity.getPersistentData().putDouble("blockpiss", 0);
				// "screechlockincd" and "screechcd" stay set until the 200-delay task after a
				// screech clears them, so no second lock-in can start before that.
				entity.getPersistentData().putDouble("screechlockincd", 1);
				entity.getPersistentData().putDouble("screechlockin", 1);
				entity.getPersistentData().putDouble("blockscreech", 1);
				entity.getPersistentData().putBoolean("screechcd", true);
				// "blockscreech" is only up for one queued delay, so it lets this call skip the
				// cooldown-effect check.
				CyroMexMod.queueServerWork(1, () -> {
					entity.getPersistentData().putDouble("blockscreech", 0);
				});
			}
			// The empty branch means no screech while the cooldown effect is active, unless
			// "blockscreech" is set.
			if (!(entity.getPersistentData().getDouble("blockscreech") == 1)
					&& (((entity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(CyroMexModMobEffects.RAV_SCREAMCOOLDOWN.get()))))) {
			} else {
				Vec3 _center = new Vec3(x, y, z);
				for (Entity entityiterator : world
						.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(100), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
					// Only the target, or any entity while "screechlockin" is 1, can start a
					// screech. Setting "screechstop" below makes the rest of the loop skip, so a
					// call starts at most one.
					if ((entityiterator == (entity instanceof Mob _mobTgt7 ? _mobTgt7.getTarget() : null)
							|| entity.getPersistentData().getDouble("screechlockin") == 1)
							&& entity.getPersistentData().getDouble("screechstop") == 0) {
						// Mth.nextInt is inclusive, so a roll of exactly 100 gives a 1-in-800
						// chance on each target pass when no lock-in applies.
						screech = Mth.nextInt(RandomSource.create(), 1, 800);
						if ((screech == 100 || entity.getPersistentData().getDouble("screechlockin") == 1)
								&& entity.getPersistentData().getDouble("screechability") == 0
								&& RavUrloComune.puoUrlare(entity)) {

							if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
								// An 80-tick cooldown effect with hidden particles and icon; it
								// gates the check above on later calls.
								_entity.addEffect(new MobEffectInstance(CyroMexModMobEffects.RAV_SCREAMCOOLDOWN.get(), 80, 0, false, false));
							}
							entity.getPersistentData().putBoolean("abilitiess", true);
							entity.getPersistentData().putDouble("screechlockin", 0);
							entity.getPersistentData().putDouble("screechability", 1);
							entity.getPersistentData().putDouble("screechstop", 1);
							entity.getPersistentData().putDouble("ravenousstop", 1);
							entity.getPersistentData().putDouble("meleelock", 1);
							// Each pass sets "empty" and then "animation.roar0", so the loop
							// always ends with the roar animation set.
							for (int index0 = 0; index0 < 3; index0++) {
								if (entity instanceof Cyromex5Entity)
									((Cyromex5Entity) entity).setAnimation("empty");
								if (entity instanceof Cyromex5Entity)
									((Cyromex5Entity) entity).setAnimation("animation.roar0");
							}
							// After 20, "screech" is set for the damage block of a later call.
							// ScreechcheckProcedure runs 10 after that, and one of two scream
							// sounds is chosen at 50/50.
							CyroMexMod.queueServerWork(20, () -> {
								entity.getPersistentData().putDouble("screech", 1);
								CyroMexMod.queueServerWork(10, () -> {
									ScreechcheckProcedure.execute(world, x, y, z);
								});
								if (Math.random() < 0.5) {
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z),
													BuiltInRegistries.SOUND_EVENT
															.get(new ResourceLocation("the_ravenous:ravenousscream1")),
													SoundSource.NEUTRAL, 3, 1);
										} else {
											_level.playLocalSound(x, y, z,
													BuiltInRegistries.SOUND_EVENT
															.get(new ResourceLocation("the_ravenous:ravenousscream1")),
													SoundSource.NEUTRAL, 3, 1, false);
										}
									}
								} else {
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z),
													BuiltInRegistries.SOUND_EVENT
															.get(new ResourceLocation("the_ravenous:ravenous_scream2")),
													SoundSource.NEUTRAL, 3, 1);
										} else {
											_level.playLocalSound(x, y, z,
													BuiltInRegistries.SOUND_EVENT
															.get(new ResourceLocation("the_ravenous:ravenous_scream2")),
													SoundSource.NEUTRAL, 3, 1, false);
										}
									}
								}
								// Spawns one scream entity 2 blocks above the mob's current
								// position, at 21, 31 and 41 after the start.
								CyroMexMod.queueServerWork(1, () -> {
									if (world instanceof ServerLevel _level) {
										CyroMexModEntities.RAV_SCREAM.get()
												.spawn(_level, BlockPos.containing(entity.getX(), entity.getY() + 2, entity.getZ()),
														MobSpawnType.MOB_SUMMONED);
									}
									CyroMexMod.queueServerWork(10, () -> {
										if (world instanceof ServerLevel _level) {
											CyroMexModEntities.RAV_SCREAM.get()
													.spawn(_level, BlockPos.containing(entity.getX(), entity.getY() + 2, entity.getZ()),
															MobSpawnType.MOB_SUMMONED);
										}
										CyroMexMod.queueServerWork(10, () -> {
											if (world instanceof ServerLevel _level) {
												CyroMexModEntities.RAV_SCREAM.get()
														.spawn(_level,
																BlockPos.containing(entity.getX(), entity.getY() + 2, entity.getZ()),
																MobSpawnType.MOB_SUMMONED);
											}
										});
									});
								});
							});
							// After 40, the ability and melee locks are lifted so another screech
							// or other actions can run.
							CyroMexMod.queueServerWork(40, () -> {
								if (entity.getPersistentData().getBoolean("abilitiess")) {
									entity.getPersistentData().putBoolean("abilitiess", false);
								}
								entity.getPersistentData().putDouble("screechability", 0);
								entity.getPersistentData().putDouble("meleelock", 0);
								entity.getPersistentData().putDouble("screechstop", 0);
								entity.getPersistentData().putDouble("ravenousstop", 0);
								// Clears the lock-in cooldown 240 after the start, only if a
								// lock-in set "screechcd".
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
			// Consumes the flag set by the delayed task, so the hit below is applied once per
			// screech. It only runs on a call where "ability" is still 0.
			if (entity.getPersistentData().getDouble("screech") == 1) {
				entity.getPersistentData().putDouble("screech", 0);
				Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				// The duration is computed once and shared by every entity hit in this pass.
				int stunDuration = RavUrloComune.stunDaUrlo(entity, STUN_URLO, STUN_URLO_FERITO);
				for (Entity entityiterator : world
						.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(45), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
					// Hits the target and every other living entity in the 45-block box. MiniRav
					// and BabyRavenous entities are exempt.
					if (entityiterator == (entity instanceof Mob _mobTgt15 ? _mobTgt15.getTarget() : null)
							|| ((entityiterator instanceof LivingEntity) && entityiterator != entity)) {
						if (!(entityiterator instanceof MiniRavEntity)) {
							if (!(entityiterator instanceof BabyRavenousEntity)) {
								// Deals 20 damage of the no-aggro mob attack type, with the mob as
								// the attacker.
								entityiterator.hurt(new DamageSource(
										world.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE)
												.getHolderOrThrow(DamageTypes.MOB_ATTACK_NO_AGGRO),
										null, entity), 20);
								// The push follows the mob's horizontal look direction, scaled by
								// 1.8, plus a fixed lift of 0.8. For example, a look of (0.6, y,
								// 0.8) gives a velocity of (1.08, 0.8, 1.44).
								entityiterator
										.setDeltaMovement(new Vec3((entity.getLookAngle()).x * 1.8, 0.8,
												(entity.getLookAngle()).z * 1.8));
								if (entityiterator instanceof LivingEntity _entity
										&& !_entity.level().isClientSide()) {
									// Slowness at amplifier 200 serves as the stun, applied
									// server-side only.
									_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, stunDuration, 200, false, false));
								}
							}
						}
					}
				}
			}
		}
	}
}
