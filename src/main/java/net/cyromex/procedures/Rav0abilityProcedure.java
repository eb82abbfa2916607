/*
 * Runs one tick of a mob's screech attack, driven entirely by flags in the entity's persistent
 * data. A screech starts either forcibly, when the mob is more than 4 blocks below its target, or
 * at random. Queued delays then play the animation and sound, spawn three scream entities ten
 * ticks apart, and clear the flags 40 ticks later. A later call sees the "screech" flag set by the
 * delayed work and applies damage, knockback and slowness to living entities within 35 blocks. The
 * queued closures keep the entity and world and write to its data after this call returns.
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
import net.cyromex.entity.CyroMexEntity;
import net.cyromex.init.CyroMexModEntities;
import net.cyromex.init.CyroMexModMobEffects;

public class Rav0abilityProcedure {
	/**
	 * Both stun lengths are passed to RavUrloComune.stunDaUrlo, whose result becomes the slowness
	 * duration in ticks in the hit pass below.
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
				// Every step below is skipped while "ability" is nonzero; a missing key reads as
				// 0, so a fresh entity takes part.
				if (entity.getPersistentData().getDouble("ability") == 0) {
					// Forced screech conditions: the mob needs a target; at least one of players,
					// animals or villagers must be absent from the 6-block box at the given
					// position; the mob must be more than 4 below the target (for example at Y 60
					// with a target at Y 65); "blockpiss" must be 1; and no lock-in cooldown may
					// be pending. The null target check comes first, so the later
					// getTarget().getY() runs only with a target.
					if ((entity instanceof Mob _ent ? _ent.getTarget() : null) != null
							&& (world.getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(x, y, z), 6, 6, 6),
									e -> true).isEmpty()
									|| world.getEntitiesOfClass(Animal.class,
											AABB.ofSize(new Vec3(x, y, z), 6, 6, 6), e -> true).isEmpty()
									|| world.getEntitiesOfClass(Villager.class,
											AABB.ofSize(new Vec3(x, y, z), 6, 6, 6), e -> true).isEmpty())
							&& (entity.getY() < (entity instanceof Mob _ent ? _ent.getTarget() : null).getY() - 4)
							&& entity.getPersistentData().getDouble("blockpiss") == 1
							&& entity.getPersistentData().getDouble("screechlockincd") == 0) {
						(entity.getPersistentData()).putDouble("blockpiss", 0.0);
						(entity.getPersistentData()).putDouble("screechlockincd", 1.0);
						(entity.getPersistentData()).putDouble("screechlockin", 1.0);
						(entity.getPersistentData()).putDouble("blockscreech", 1.0);
						(entity.getPersistentData()).putBoolean("screechcd", true);
						// Clearing "blockscreech" one tick later limits the cooldown bypass to
						// this call; "screechlockin" stays set until a screech actually starts.
						CyroMexMod.queueServerWork(1, () -> {
							(entity.getPersistentData()).putDouble("blockscreech", 0.0);
						});
					}
					// a forced screech ("blockscreech") ignores the scream cooldown
					if (entity.getPersistentData().getDouble("blockscreech") == 1
							|| !(entity instanceof LivingEntity _entity
									&& _entity.hasEffect(CyroMexModMobEffects.RAV_SCREAMCOOLDOWN.get()))) {
						// The list covers entities within 100 blocks of the given position,
						// nearest first. Only the target matches, unless a lock-in is pending, in
						// which case every entity does.
						Vec3 _center = new Vec3(x, y, z);
						List<Entity> _entfound = world
								.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(100),
										e -> true)
								.stream().sorted(Comparator
										.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
								.toList();
						for (Entity entityiterator : _entfound) {
							// "screechstop" is set to 1 as soon as a screech starts, so at most
							// one screech begins per call, and none can restart until the 40-tick
							// reset.
							if (((entityiterator == (entity instanceof Mob _ent ? _ent.getTarget() : null))
									|| entity.getPersistentData().getDouble("screechlockin") == 1)
									&& entity.getPersistentData().getDouble("screechstop") == 0) {
								// Mth.nextInt is inclusive at both ends, so a random screech fires
								// with a chance of 1 in 800 for each matching entity; a lock-in
								// fires without the roll.
								screech = Mth.nextInt(RandomSource.create(), 1, 800);
								if (screech == 100 || entity.getPersistentData().getDouble("screechlockin") == 1) {
									// When RavUrloComune.puoUrlare refuses, no flag is changed,
									// and a pending lock-in stays set for later calls.
									if ((entity.getPersistentData().getDouble("screechability") == 0)
											&& RavUrloComune.puoUrlare(entity)) {
										{
											Entity _ent = entity;
											// An 80-tick scream cooldown, applied on the server,
											// gates the random path above.
											if (_ent instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
												_livingEntity.addEffect(new MobEffectInstance(
														CyroMexModMobEffects.RAV_SCREAMCOOLDOWN.get(), 80, 0, false,
														false));
										}
										{
											Entity _ent = entity;
											_ent.getPersistentData().putBoolean("abilitiess", true);
										}
										(entity.getPersistentData()).putDouble("screechlockin", 0.0);
										(entity.getPersistentData()).putDouble("screechability", 1.0);
										(entity.getPersistentData()).putDouble("screechstop", 1.0);
										(entity.getPersistentData()).putDouble("ravenousstop", 1.0);
										(entity.getPersistentData()).putDouble("meleelock", 1.0);
										// Each of the three passes sets the same roar animation,
										// so the result equals one call.
										for (int index0 = 0; index0 < (int) (3); index0++) {
											if (entity instanceof CyroMexEntity) {
												((CyroMexEntity) entity).setAnimation("animation.roar0");
											}
										}
										// Timeline in ticks from now: at 20 the damage flag is set
										// and a sound is picked; at 30 ScreechcheckProcedure runs
										// at the original position; at 21, 31 and 41 a scream
										// entity spawns 2 blocks above the mob's position at that
										// moment.
										CyroMexMod.queueServerWork(20, () -> {
											// The damage pass at the bottom reads this flag on the
											// first call after it is set.
											entity.getPersistentData().putDouble("screech", 1);
											CyroMexMod.queueServerWork(10, () -> {
												ScreechcheckProcedure.execute(world, x, y, z);
											});
											// Picks one of two scream sounds with equal odds; the
											// server broadcasts it at volume 3 with no excluded
											// player, while a client only plays it locally.
											if (Math.random() < 0.5) {
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z),
																BuiltInRegistries.SOUND_EVENT.get(
																		new ResourceLocation("the_ravenous:ravenousscream1")),
																SoundSource.NEUTRAL, 3, 1);
													} else {
														_level.playLocalSound(x, y, z,
																BuiltInRegistries.SOUND_EVENT.get(
																		new ResourceLocation("the_ravenous:ravenousscream1")),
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
											CyroMexMod.queueServerWork(1, () -> {
												if (world instanceof ServerLevel _level)
													CyroMexModEntities.RAV_SCREAM.get().spawn(_level,
															BlockPos.containing(entity.getX(),
																	entity.getY() + 2, entity.getZ()),
															MobSpawnType.MOB_SUMMONED);
												CyroMexMod.queueServerWork(10, () -> {
													if (world instanceof ServerLevel _level)
														CyroMexModEntities.RAV_SCREAM.get().spawn(_level,
																BlockPos.containing(entity.getX(),
																		entity.getY() + 2, entity.getZ()),
																MobSpawnType.MOB_SUMMONED);
													CyroMexMod.queueServerWork(10, () -> {
														if (world instanceof ServerLevel _level)
															CyroMexModEntities.RAV_SCREAM.get().spawn(_level,
																	BlockPos.containing(entity.getX(),
																			entity.getY() + 2, entity.getZ()),
																	MobSpawnType.MOB_SUMMONED);
													});
												});
											});
										});
										// At 40 ticks the mob is released: melee and the screech
										// gates reopen, though a random screech still waits for
										// the 80-tick cooldown effect to end.
										CyroMexMod.queueServerWork(40, () -> {
											if (entity.getPersistentData().getBoolean("abilitiess")) {
												{
													Entity _ent = entity;
													_ent.getPersistentData().putBoolean("abilitiess", false);
												}
											}
											(entity.getPersistentData()).putDouble("screechability", 0.0);
											(entity.getPersistentData()).putDouble("meleelock", 0.0);
											(entity.getPersistentData()).putDouble("screechstop", 0.0);
											(entity.getPersistentData()).putDouble("ravenousstop", 0.0);
											// "screechlockincd" is cleared 240 ticks after the
											// screech started, and only if "screechcd" (set by the
											// forced path) is still true; after that, another
											// forced screech can trigger.
											CyroMexMod.queueServerWork(200, () -> {
												if (entity.getPersistentData().getBoolean("screechcd")) {
													{
														Entity _ent = entity;
														_ent.getPersistentData().putBoolean("screechcd", false);
													}
													(entity.getPersistentData()).putDouble("screechlockincd", 0.0);
												}
											});
										});
									}
								}
							}
						}
					}
					// Consumes the flag so the damage applies once per screech.
					if (entity.getPersistentData().getDouble("screech") == 1) {
						(entity.getPersistentData()).putDouble("screech", 0.0);
						{
							Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
							List<Entity> _entfound = world
									.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(35),
											e -> true)
									.stream().sorted(Comparator
											.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
									.toList();
							// Computed once before the loop, so every hit entity gets the same
							// slowness duration.
							final int durataStun = RavUrloComune.stunDaUrlo(entity, STUN_URLO, STUN_URLO_FERITO);
							for (Entity entityiterator : _entfound) {
								// Hits the target and every other living entity in range, but
								// never the mob itself and never a MiniRavEntity or
								// BabyRavenousEntity.
								if (((entityiterator == (entity instanceof Mob _ent ? _ent.getTarget() : null))
										|| ((entityiterator instanceof LivingEntity) && (entityiterator != entity)))
										&& !(entityiterator instanceof MiniRavEntity)
										&& !(entityiterator instanceof BabyRavenousEntity)) {
									// Deals 10 damage of type MOB_ATTACK_NO_AGGRO, with the mob as
									// causing entity and no direct entity.
									entityiterator.hurt(
											new DamageSource(
													world.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE)
															.getHolderOrThrow(DamageTypes.MOB_ATTACK_NO_AGGRO),
													null, entity),
											(float) 10);
									// The knockback replaces the victim's motion with 1.2 times
									// the mob's horizontal look direction plus 0.8 upward,
									// regardless of where the victim stands.
									entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 1.2,
											0.8, entity.getLookAngle().z * 1.2));
									// Slowness with amplifier 200, applied on the server, acts as
									// a stun for durataStun ticks.
									if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN,
												durataStun, 200, false, false));
								}
							}
						}
					}
				}
		}
	}
