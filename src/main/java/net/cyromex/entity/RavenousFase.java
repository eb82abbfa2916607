/*
 * Each server tick, baseTick runs the phase's ability procedure, then the block procedure when
 * there is a target, then the half-health check and a periodic heartbeat. The half-health check
 * starts cambiaFase, which latches stfu, requests the change animation and, 40 ticks later, spawns
 * the next phase's entity in place and discards this one. Melee and wandering are gated by
 * procedures through overridden goal checks. One controller plays any pending animationprocedure
 * request once before it returns to idle, walk or run, and despawning is handed to RavAddio
 * through the LEAVE counter.
 */
package net.cyromex.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.cyromex.CyroMexMod;
import net.cyromex.init.CyroMexModEntities;
import net.cyromex.init.CyroMexModSounds;
import net.cyromex.network.CyroMexModVariables;
import net.cyromex.procedures.*;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Quel che le sette fasi del Ravenous hanno in comune. Qui le fasi differiscono solo per il numero,
 * che sceglie abilita', rottura dei blocchi e fase successiva; vita e danno li passa ogni sottoclasse
 * ad attributi.
 */
abstract class RavenousFase extends Monster implements GeoEntity {
	/**
	 * Synced string written by setAnimation and read by getSyncedAnimation; in this class only
	 * cambiaFase sets it, while the controller plays from animationprocedure.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.defineId(RavenousFase.class, EntityDataSerializers.STRING);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Phase number fixed at construction; baseTick and cambiaFase both switch on it.
	 */
	private final int fase;
	// Richiesta che il controller sta suonando; null quando gira walk/run/idle.
	private String inCorso;
	/**
	 * Pending one-shot request, where "empty" means none; animazioni plays a new name once and
	 * sets this back to "empty" when the clip ends.
	 */
	public String animationprocedure = "empty";

	RavenousFase(EntityType<? extends Monster> type, Level world, int fase) {
		super(type, world);
		this.fase = fase;
	}

	/**
	 * Subclasses pass health and damage; every caller gets speed 0.3, a 64-block follow range and
	 * 0.8 knockback resistance.
	 */
	static AttributeSupplier.Builder attributi(double vita, double danno) {
		return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, vita).add(Attributes.ATTACK_DAMAGE, danno)
				.add(Attributes.MOVEMENT_SPEED, 0.3).add(Attributes.FOLLOW_RANGE, 64).add(Attributes.KNOCKBACK_RESISTANCE, 0.8);
	}

	@Override
	protected void defineSynchedData() {
		super.defineSynchedData();
		this.entityData.define(ANIMATION, "undefined");
	}

	public void setAnimation(String animation) {
		this.entityData.set(ANIMATION, animation);
	}

	public String getSyncedAnimation() {
		return this.entityData.get(ANIMATION);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		this.goalSelector.addGoal(0, new FloatGoal(this));
		// Checking the gate in canContinueToUse as well as canUse stops an attack that is already
		// running as soon as the gate closes, not just new ones.
		this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			public boolean canUse() {
				return puoMordere() && super.canUse();
			}

			@Override
			public boolean canContinueToUse() {
				return puoMordere() && super.canContinueToUse();
			}
		});
		// Wandering gets the same double check, gated by RavestopwalkProcedure.
		this.goalSelector.addGoal(2, new WaterAvoidingRandomStrollGoal(this, 0.8) {
			@Override
			public boolean canUse() {
				return RavestopwalkProcedure.execute(RavenousFase.this) && super.canUse();
			}

			@Override
			public boolean canContinueToUse() {
				return RavestopwalkProcedure.execute(RavenousFase.this) && super.canContinueToUse();
			}
		});
		this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));
		// Target order is whoever hurt it, then the nearest player, villager and animal; those
		// last three need no line of sight.
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
		this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, Villager.class, false));
		// Il Baby non si caccia: resta fuori dalla scelta, così non nasconde gli altri animali.
		this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Animal.class, 10, false, false, preda -> !(preda instanceof BabyRavenousEntity)));
	}

	/**
	 * A missing meleelock key reads as 0, so a new entity may bite as soon as RavestopProcedure
	 * passes.
	 */
	private boolean puoMordere() {
		return RavestopProcedure.execute(this) && getPersistentData().getDouble("meleelock") == 0;
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource ds) {
		return CyroMexModSounds.RAVENOUS_HURT.get();
	}

	@Override
	protected SoundEvent getDeathSound() {
		return CyroMexModSounds.RAVENOUS_DEATH.get();
	}

	@Override
	protected void playStepSound(BlockPos pos, BlockState blockIn) {
		this.playSound(CyroMexModSounds.STEPS.get(), 0.15f, 1);
	}

	@Override
	public void baseTick() {
		super.baseTick();
		if (level().isClientSide())
			return;
		double x = getX(), y = getY(), z = getZ();
		// Phases 0 to 5 each have their own ability procedure; 6 and any other value use Rav6.
		switch (fase) {
			case 0 -> Rav0abilityProcedure.execute(level(), x, y, z, this);
			case 1 -> Rav1abilityProcedure.execute(level(), x, y, z, this);
			case 2 -> Rav2abilityProcedure.execute(level(), x, y, z, this);
			case 3 -> Rav3abilityProcedure.execute(level(), x, y, z, this);
			case 4 -> Rav4abilityProcedure.execute(level(), x, y, z, this);
			case 5 -> Rav5abilityProcedure.execute(level(), x, y, z, this);
			default -> Rav6abilityProcedure.execute(level(), x, y, z, this);
		}
		// Le procedure dei blocchi leggono la Y del bersaglio: solo con un bersaglio.
		if (getTarget() != null) {
			// Phases 5 and 6 have their own block procedure; every other value shares Rav0block.
			if (fase == 6)
				Rav6blockProcedure.execute(level(), x, y, z, this);
			else if (fase == 5)
				Rav5blockProcedure.execute(level(), x, y, z, this);
			else
				Rav0blockProcedure.execute(level(), x, y, z, this);
		}
		// stfu, set to 1 by cambiaFase, latches this check, and phase 6 is never checked. Example:
		// with 200 max health it fires at 100 health, because the test is <=.
		if (fase < 6 && getPersistentData().getDouble("stfu") == 0 && getHealth() <= getMaxHealth() / 2)
			cambiaFase();
		// The heartbeat plays every 40 ticks (2 s), only while the RavHeart map variable is true.
		if (tickCount % 40 == 0 && CyroMexModVariables.MapVariables.get(level()).RavHeart)
			level().playSound(null, blockPosition(), CyroMexModSounds.RAVENOUSHEARTBEAT.get(), SoundSource.HOSTILE, 1, 1);
	}

	// A meta' vita: 40 tick di trasformazione, poi la fase successiva dove si trova.
	private void cambiaFase() {
		// stfu goes to 1 before the delay, so baseTick cannot queue a second change during the 40
		// ticks.
		getPersistentData().putDouble("stfu", 1);
		setAnimation("animation.change");
		// The entity may already be removed when the delay ends; the isRemoved check then skips
		// both spawning the next phase and discard.
		CyroMexMod.queueServerWork(40, () -> {
			if (isRemoved())
				return;
			getPersistentData().putDouble("erm", 1);
			// Next type by phase: 0→1, 1→2, 2→3, 3→4, 4→5, and 5 through default → 6; phase 6
			// never gets here because of the fase < 6 guard.
			EntityType<?> prossima = switch (fase) {
				case 0 -> CyroMexModEntities.THE_RAVENOUS_1.get();
				case 1 -> CyroMexModEntities.THE_RAVENOUS_2.get();
				case 2 -> CyroMexModEntities.THE_RAVENOUS_3.get();
				case 3 -> CyroMexModEntities.THE_RAVENOUS_4.get();
				case 4 -> CyroMexModEntities.THE_RAVENOUS_5.get();
				default -> CyroMexModEntities.THE_RAVENOUS_6.get();
			};
			// The next phase is a new entity at the current block position, so the position
			// carries over but health, target and persistent data do not.
			if (level() instanceof ServerLevel _level)
				prossima.spawn(_level, blockPosition(), MobSpawnType.MOB_SUMMONED);
			discard();
		});
	}

	@Override
	public boolean killedEntity(ServerLevel mondo, LivingEntity vittima) {
		// The kill procedure runs before super decides the return value.
		Ravkill1Procedure.execute(mondo, getX(), getY(), getZ(), vittima, this);
		return super.killedEntity(mondo, vittima);
	}

	// Sparisce con RavAddio; LEAVE conta i tick passati senza bersaglio.
	@Override
	public void checkDespawn() {
		// super.checkDespawn is not called, so vanilla despawn rules do not apply. LEAVE grows by
		// 1 per call while there is no target and resets to 0 when one exists, and RavAddio
		// decides what happens.
		getPersistentData().putDouble("LEAVE", getTarget() == null ? getPersistentData().getDouble("LEAVE") + 1 : 0);
		RavAddio.provaASparire(this);
	}

	// Una richiesta (animationprocedure) suona una volta, poi walk, run o idle.
	private PlayState animazioni(AnimationState<RavenousFase> event) {
		// Example: a name is set in animationprocedure. The first call records it in inCorso,
		// resets the controller and plays it once; later calls return CONTINUE until it finishes,
		// then the request clears and the same call falls through to movement. A different name
		// set mid-clip restarts at once, but the same name does not.
		AnimationController<RavenousFase> controller = event.getController();
		if (!animationprocedure.equals("empty")) {
			if (!animationprocedure.equals(inCorso)) {
				inCorso = animationprocedure;
				controller.forceAnimationReset();
				return event.setAndContinue(RawAnimation.begin().thenPlay(animationprocedure));
			}
			if (!controller.hasAnimationFinished())
				return PlayState.CONTINUE;
			animationprocedure = "empty";
		}
		inCorso = null;
		// Standing still always gives idle; moving gives walk if RavWalkProcedure passes,
		// otherwise run if RavrunProcedure passes, otherwise idle.
		String passo = !event.isMoving() ? "animation.idle" : RavWalkProcedure.execute(this) ? "animation.walk" : RavrunProcedure.execute(this) ? "animation.run" : "animation.idle";
		return event.setAndContinue(RawAnimation.begin().thenLoop(passo));
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		data.add(new AnimationController<>(this, "movement", 4, this::animazioni));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}
}
