/*
 * Decides on each call whether a CyroMex1Entity roars, stages the roar through persistent-data
 * flags and CyroMexMod.queueServerWork delays, and later applies the shockwave that those delays
 * arm. A lock-in path fires when the mob is more than four blocks below its target. It lets the
 * next roar skip the random roll and ignore the cooldown effect. A roar sets blocking flags, plays
 * a scream, spawns three RAV_SCREAM entities and, 20 ticks in, raises the "screech" flag. A later
 * call sees that flag, clears it, then damages, launches and slows nearby living entities.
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
import net.cyromex.entity.CyroMex1Entity;
import net.cyromex.init.CyroMexModEntities;
import net.cyromex.init.CyroMexModMobEffects;

/**
 * Roar ability for CyroMex1Entity, run on persistent-data flags and delayed server work.
 * Nothing here runs while "ability" is nonzero.
 */
public class Rav1abilityProcedure {

	/**
	 * Passed with STUN_URLO_FERITO to RavUrloComune.stunDaUrlo, whose result becomes the
	 * shockwave's slowness duration in ticks.
	 */
	private static final int STUN_URLO = 30;
	private static final int STUN_URLO_FERITO = 80;

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double screech = 0;
		double i = 0;
		double melee = 0;
		double animation = 0;
		if (entity.getPersistentData().getDouble("ability") == 0) {
			// Lock-in needs a Mob with a target, and the box test passes unless players, animals
			// and villagers are all present within 3 blocks of x,y,z. For height, a mob at y 60
			// locks in against a target at y 65 (60 < 61) but not at y 64 (60 < 60 fails). The
			// target's getY is reached only after the null check, through short-circuit &&. It
			// also needs blockpiss 1 and screechlockincd 0.
			if (((entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null) != null)
					&& ((world.getEntitiesOfClass(Player.class,
							AABB.ofSize(new Vec3(x, y, z), 6, 6, 6), e -> true).isEmpty()
							|| (world.getEntitiesOfClass(Animal.class, AABB.ofSize(new Vec3(x, y, z), 6, 6, 6),
									e -> true).isEmpty()
									|| world.getEntitiesOfClass(Villager.class,
											AABB.ofSize(new Vec3(x, y, z), 6, 6, 6), e -> true).isEmpty()))
					&& (entity.getY() < (entity instanceof Mob _mobTarget ? _mobTarget.getTarget() : null).getY()
							- 4
							&& (entity.getPersistentData().getDouble("blockpiss") == 1 && entity
									.getPersistentData().getDouble("screechlockincd") == 0)))) {
				// Setting screechlockincd shuts this branch until the delayed reset clears it.
				// screechlockin makes the roar skip the random roll, and screechcd marks that this
				// reset is owed.
				entity.getPersistentData().putDouble("blockpiss", 0);
				entity.getPersistentData().putDouble("screechlockincd", 1);
				entity.getPersistentData().putDouble("screechlockin", 1);
				entity.getPersistentData().putDouble("blockscreech", 1);
				entity.getPersistentData().putBoolean("screechcd", true);
				// blockscreech lets the next block run in this same call despite an active
				// cooldown effect, and is cleared a tick later so it does not linger.
				CyroMexMod.queueServerWork(1, () ->

				{
					entity.getPersistentData().putDouble("blockscreech", 0);
				});
			}
			// Runs when the entity lacks RAV_SCREAMCOOLDOWN (a non-living entity always qualifies)
			// or a lock-in was just made. It gathers every entity in a box 200 blocks wide,
			// nearest first.
			if (entity.getPersistentData().getDouble("blockscreech") == 1 || (!(entity instanceof LivingEntity _livEnt18 && _livEnt18.hasEffect(CyroMexModMobEffects.RAV_SCREAMCOOLDOWN.get())))) {
				Vec3 _center = new Vec3(x, y, z);
				List<Entity> _entfound = world
						.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(100),
								e -> true)
						.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
						.toList();
				for (Entity entityiterator : _entfound) {
					// Proceeds only while screechstop is 0 and either this entity is the mob's
					// target or a lock-in is pending; with no target only the lock-in case passes.
					// A roar sets screechstop to 1, so the rest of the loop is skipped and one
					// call roars at most once.
					if (!(((entityiterator != (entity instanceof Mob _mobAggro ? _mobAggro.getTarget() : null))
							&& (entity.getPersistentData().getDouble("screechlockin") != 1))
							|| entity.getPersistentData().getDouble("screechstop") != 0)) {
						// 1 in 800 chance to roar, unless a roar is already locked in
						screech = Mth.nextInt(RandomSource.create(), 1, 800);

						// Only a roll of exactly 100 out of 1..800 gives the 1 in 800 chance.
						// screechability 0 blocks overlapping roars, and RavUrloComune.puoUrlare
						// must also agree.
						if (((screech == 100)
								|| entity.getPersistentData().getDouble("screechlockin") == 1) && entity
								.getPersistentData().getDouble("screechability") == 0 && RavUrloComune.puoUrlare(entity)) {
							
							// The 80-tick cooldown, without particles, outlasts the 40-tick flag
							// reset, so a random roar cannot start until tick 80, though a lock-in
							// can.
							if (entity instanceof LivingEntity _entity &&
								    !_entity.level().isClientSide())
								{
								    _entity.addEffect(new MobEffectInstance(CyroMexModMobEffects.RAV_SCREAMCOOLDOWN.get(),
								        80, 0, false, false));
								}


							// Clearing screechlockin here means a lock-in forces one roar only;
							// the flags set to 1 stay up until the 40-tick reset below.
							entity.getPersistentData().putBoolean("abilitiess", true);

							entity.getPersistentData().putDouble("screechlockin", 0);

							entity.getPersistentData().putDouble("screechability", 1);
							entity.getPersistentData().putDouble("screechstop", 1);
							entity.getPersistentData().putDouble("ravenousstop", 1);
							entity.getPersistentData().putDouble("meleelock", 1);
							// Each pass sets "empty" then "animation.roar0", so the entity is left
							// on "animation.roar0"; other entity types are untouched.
							for (int index0 = 0; index0 < 3; index0++) {
								if (entity instanceof CyroMex1Entity) {
									((CyroMex1Entity) entity).setAnimation("empty");
								}
								if (entity instanceof CyroMex1Entity) {
									((CyroMex1Entity) entity).setAnimation("animation.roar0");
								}
							}

							// Twenty ticks in, the persistent "screech" flag is raised for the
							// shockwave block of a later call, and ScreechcheckProcedure is queued
							// 10 ticks on with the coordinates captured at the roar's start.
							CyroMexMod.queueServerWork(20, () ->

							{
								entity.getPersistentData().putDouble("screech", 1);
									CyroMexMod.queueServerWork(10, () -> {
										ScreechcheckProcedure.execute(world, x, y, z);

									});
										// One of two screams is chosen evenly, at volume 3 and
										// pitch 1. On the server a null player excludes no one
										// from hearing it; on a client it plays locally only.
										if (Math.random() < 0.5) {
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("the_ravenous:ravenousscream1")),
															SoundSource.NEUTRAL, (float) 3, 1);
												} else {
													_level.playLocalSound((double) x, (double) y, (double) z,
															BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("the_ravenous:ravenousscream1")), SoundSource.NEUTRAL, (float) 3, 1, false);
												}
											}
										} else {
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("the_ravenous:ravenous_scream2")),
															SoundSource.NEUTRAL, (float) 3, 1);
												} else {
													_level.playLocalSound((double) x, (double) y, (double) z,
															BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("the_ravenous:ravenous_scream2")), SoundSource.NEUTRAL, (float) 3, 1, false);
												}
											}
										}
									// RAV_SCREAM spawns two blocks above the entity's position at
									// spawn time, at 21, 31 and 41 ticks after the roar began,
									// each step queued from inside the previous one.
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
							
							
							// At 40 ticks the blocking flags are released. The lock-in cooldown
							// lasts 200 ticks more (240 from the roar's start) and is cleared only
							// when a lock-in had set screechcd, which reopens the lock-in branch.
							CyroMexMod.queueServerWork(40, () -> {
								if (entity.getPersistentData().getBoolean("abilitiess")) {
									entity.getPersistentData().putBoolean("abilitiess", false);
								}
								entity.getPersistentData().putDouble("screechability", 0);
								entity.getPersistentData().putDouble("meleelock", 0);
								entity.getPersistentData().putDouble("screechstop", 0);
								entity.getPersistentData().putDouble("ravenousstop", 0);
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

			// Clearing the flag before acting makes the shockwave apply once per roar; it is
			// centred on the entity's current position in a box 70 blocks wide.
			if (entity.getPersistentData().getDouble("screech") == 1) {
				entity.getPersistentData().putDouble("screech", 0);
				Vec3 _center = new Vec3((entity.getX()), (entity.getY()), (entity.getZ()));
				List<Entity> _entfound = world
						.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(35), e -> true)
						.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
						.toList();
				
				int stunOnda = RavUrloComune.stunDaUrlo(entity, STUN_URLO, STUN_URLO_FERITO);

				// Hits the target, living or not, and every living entity except the roarer,
				// MiniRavEntity and BabyRavenousEntity.
				for (Entity entityiterator : _entfound) {
					if (!(((entityiterator != (entity instanceof Mob _mobAggro ? _mobAggro.getTarget() : null))
							&& !((entityiterator instanceof LivingEntity) && ((entityiterator) != (entity))))
							|| ((entityiterator instanceof MiniRavEntity)
									|| (entityiterator instanceof BabyRavenousEntity)))) {
						
						// 13 damage of type MOB_ATTACK_NO_AGGRO, with the roarer as causing entity
						// and no direct entity.
						entityiterator.hurt(new DamageSource(world.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(DamageTypes.MOB_ATTACK_NO_AGGRO), null, entity), (float) 13);
						// Velocity is replaced, not added, and follows the roarer's facing rather
						// than each victim's position: a look angle of (0,0,1) sends every victim
						// to (0, 0.8, 1.4).
						entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x) * 1.4, 0.8, (entity.getLookAngle().z) * 1.4));
						if (entityiterator instanceof LivingEntity _entity
								&& !_entity.level().isClientSide())
							{
								// Amplifier 200 means Slowness level 201, shown without particles,
								// applied server-side only.
								_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, stunOnda, 200,
										false, false));
								}
					}
				}
			}
		}
	}
}
