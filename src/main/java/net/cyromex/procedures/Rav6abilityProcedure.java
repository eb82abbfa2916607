/*
 * Drives the phase-six screech ability and is called repeatedly with the entity's position. All
 * coordination goes through the entity's persistent-data flags and through tick-delayed tasks
 * queued with CyroMexMod.queueServerWork. A first block can arm a forced screech when the entity
 * is well below its target. A second block rolls for or forces the screech and schedules its
 * sounds, RAV_SCREAM spawns and flag resets. A third block, on a later call, applies the damaging
 * wave once a delayed task has set "screech" to 1, and all of this runs only while "ability" is 0.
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
import net.cyromex.entity.CyroMex6Entity;
import net.cyromex.init.CyroMexModEntities;
import net.cyromex.init.CyroMexModMobEffects;

public class Rav6abilityProcedure {

	/**
	 * Passed together with STUN_URLO_FERITO to RavUrloComune.stunDaUrlo, whose returned value
	 * becomes the wave's slowness duration in ticks.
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
			if ((entity instanceof Mob _mobEnt0 ? _mobEnt0.getTarget() : null) != null) {
				// Each box is 6 wide, so it reaches 3 blocks each way from (x,y,z); the branch is
				// entered when at least one of the three lists is empty.
				if (world.getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(x, y, z), 6, 6, 6), e -> true).isEmpty()
						|| world.getEntitiesOfClass(Animal.class, AABB.ofSize(new Vec3(x, y, z), 6, 6, 6), e -> true).isEmpty() || world
								.getEntitiesOfClass(Villager.class, AABB.ofSize(new Vec3(x, y, z), 6, 6, 6), e -> true).isEmpty()) {
					// A forced screech is armed only when the entity is more than 4 blocks below
					// its target (for example y 60 against a target at 65), "blockpiss" is 1 and
					// "screechlockincd" is 0; the target cannot be null here because of the check
					// above.
					if ((entity.getY() < (entity instanceof Mob _mobEnt 
							? _mobEnt.getTarget()
							: null).getY() - 4
							&& entity.getPersistentData().getDouble("blockpiss") == 1
							&& entity.getPersistentData().getDouble("screechlockincd") == 0)) {
						// Consuming "blockpiss" and setting "screechlockincd" stops this arming
						// from repeating until the reset queued after a screech; "screechlockin"
						// forces the next screech and "blockscreech" lets it bypass the cooldown
						// effect.
						entity.getPersistentData().putDouble("blockpiss", 0);
						entity.getPersistentData().putDouble("screechlockincd", 1);
						entity.getPersistentData().putDouble("screechlockin", 1);
						entity.getPersistentData().putDouble("blockscreech", 1);
						entity.getPersistentData().putBoolean("screechcd", true);
						// The cooldown bypass is lifted one tick later.
						CyroMexMod.queueServerWork(1, () -> {
							entity.getPersistentData().putDouble("blockscreech", 0);
						});
					}
				}
			}
			// A screech can start when the bypass is set or when the RAV_SCREAMCOOLDOWN effect,
			// applied for 60 ticks at each screech, is absent.
			if (entity.getPersistentData().getDouble("blockscreech") == 1 || !(entity instanceof LivingEntity && ((LivingEntity) entity)
					.hasEffect(CyroMexModMobEffects.RAV_SCREAMCOOLDOWN.get()))) {
				{
					Vec3 _center = new Vec3(x, y, z);
					// inflate(100) on a point box gives a 200-block cube around (x,y,z); the list
					// is sorted nearest first, but only the target passes the check below, or any
					// entity while "screechlockin" is 1.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(100), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if ((entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
								|| entity.getPersistentData().getDouble("screechlockin") == 1)
								&& entity.getPersistentData().getDouble("screechstop") == 0) {
							// Mth.nextInt includes both bounds, so there are 800 values and only a
							// roll of 100 starts an unforced screech, a 1 in 800 chance per
							// qualifying entity.
							screech = Mth.nextInt(RandomSource.create(), 1, 800);
							if ((screech == 100 || entity.getPersistentData().getDouble("screechlockin") == 1)
									&& entity.getPersistentData().getDouble("screechability") == 0) {
								// Even a forced screech goes ahead only when
								// RavUrloComune.puoUrlare(entity) returns true; otherwise the
								// flags are left as they are and a later call can retry.
								if (RavUrloComune.puoUrlare(entity)) {
									if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(CyroMexModMobEffects.RAV_SCREAMCOOLDOWN.get(), 60, 0, false, false));
									// Setting "screechstop" and "screechability" makes every later
									// entity in this loop fail the checks, so one call starts at
									// most one screech; clearing "screechlockin" consumes the
									// forced request.
									entity.getPersistentData().putBoolean("abilitiess", true);
									entity.getPersistentData().putDouble("screechlockin", 0);
									entity.getPersistentData().putDouble("screechability", 1);
									entity.getPersistentData().putDouble("screechstop", 1);
									entity.getPersistentData().putDouble("ravenousstop", 1);
									entity.getPersistentData().putDouble("meleelock", 1);
									{
										for (int index0 = 0; index0 < 3; index0++) {
											if (entity instanceof CyroMex6Entity _datEntSetS)
												_datEntSetS.setAnimation("empty");
											if (entity instanceof CyroMex6Entity _datEntSetAnim)
												_datEntSetAnim.setAnimation("animation.roar.phase6");
										}
									}
									// Timeline from this point: at tick 20 "screech" is set so
									// that a later call applies the wave, and one of two scream
									// sounds plays at 50% each; ScreechcheckProcedure runs at tick
									// 30; ticks 21, 31 and 41 each spawn a RAV_SCREAM 2 blocks
									// above the entity's position at that moment.
									CyroMexMod.queueServerWork(20, () -> {
										entity.getPersistentData().putDouble("screech", 1);
										CyroMexMod.queueServerWork(10, () -> {
											ScreechcheckProcedure.execute(world, x, y, z);
										});
										if (Math.random() < 0.5) {
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("the_ravenous:ravenousscream1")),
															SoundSource.NEUTRAL, 3, 1);
												} else {
													_level.playLocalSound(x, y, z,
															BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("the_ravenous:ravenousscream1")),
															SoundSource.NEUTRAL, 3, 1, false);
												}
											}
										} else {
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("the_ravenous:ravenous_scream2")),
															SoundSource.NEUTRAL, 3, 1);
												} else {
													_level.playLocalSound(x, y, z,
															BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("the_ravenous:ravenous_scream2")),
															SoundSource.NEUTRAL, 3, 1, false);
												}
											}
										}
										CyroMexMod.queueServerWork(1, () -> {
											if (world instanceof ServerLevel _level)
												CyroMexModEntities.RAV_SCREAM
														.get()
														.spawn(_level,
																BlockPos.containing(entity.getX(), entity.getY() + 2, entity.getZ()),
																MobSpawnType.MOB_SUMMONED);
											CyroMexMod.queueServerWork(10, () -> {
												if (world instanceof ServerLevel _level)
													CyroMexModEntities.RAV_SCREAM
															.get()
															.spawn(_level,
																	BlockPos.containing(entity.getX(), entity.getY() + 2, entity.getZ()),
																	MobSpawnType.MOB_SUMMONED);
												CyroMexMod.queueServerWork(10, () -> {
													if (world instanceof ServerLevel _level)
														CyroMexModEntities.RAV_SCREAM
																.get()
																.spawn(_level,
																		BlockPos.containing(entity.getX(), entity.getY() + 2, entity.getZ()),
																		MobSpawnType.MOB_SUMMONED);
												});
											});
										});
									});
									// At tick 40 the lock flags set at the start are cleared; 140
									// ticks later, at tick 180, "screechcd" and "screechlockincd"
									// are cleared so the forced-screech arming can run again.
									CyroMexMod.queueServerWork(40, () -> {
										if (entity.getPersistentData().getBoolean("abilitiess")) {
											entity.getPersistentData().putBoolean("abilitiess", false);
										}
										entity.getPersistentData().putDouble("screechability", 0);
										entity.getPersistentData().putDouble("meleelock", 0);
										entity.getPersistentData().putDouble("screechstop", 0);
										entity.getPersistentData().putDouble("ravenousstop", 0);
										CyroMexMod.queueServerWork(140, () -> {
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
			// The flag is cleared before the wave is applied, so each screech hits only once, on
			// the first call after the tick-20 task runs.
			if (entity.getPersistentData().getDouble("screech") == 1) {
				entity.getPersistentData().putDouble("screech", 0);
				{
					Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
					// Unlike the search above, this one is centred on the entity's current
					// position, with radius 37.5 (a 75-block cube).
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(37.5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					// Computed once before the loop, so every entity hit gets the same slowness
					// length.
					int stunOnda = RavUrloComune.stunDaUrlo(entity, STUN_URLO, STUN_URLO_FERITO);
					for (Entity entityiterator : _entfound) {
						// Hits the target and every other living entity in range, excluding the
						// entity itself and any MiniRavEntity or BabyRavenousEntity.
						if ((entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
								|| (entityiterator instanceof LivingEntity && entityiterator != entity))
								&& (!(entityiterator instanceof MiniRavEntity || entityiterator instanceof BabyRavenousEntity))) {
							// Deals 24 damage of type MOB_ATTACK_NO_AGGRO with this entity as the
							// attacker, then flings the victim along twice the entity's horizontal
							// look components with 0.8 upward; for example, looking due +x gives
							// (2, 0.8, 0).
							entityiterator.hurt(new DamageSource(world.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE)
									.getHolderOrThrow(DamageTypes.MOB_ATTACK_NO_AGGRO), null, entity), 24);
							entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 2, 0.8, entity.getLookAngle().z * 2));
							// Slowness at amplifier 200 for stunOnda ticks, added only on the
							// server side.
							if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(
										new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, stunOnda, 200, false, false));
						}
					}
				}
			}
		}
	}
}
