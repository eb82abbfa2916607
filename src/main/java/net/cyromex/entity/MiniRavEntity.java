/*
 * Server-side countdowns in baseTick drive a charge-then-scream sequence and a bite timer, using
 * the abilityblock value in persistent data as the once-only latch. After the timers update, segna
 * turns them and the navigation state into synced boolean flags each tick. GeckoLib's movimento
 * controller asks the playback-condition procedures in priority order and plays the first one that
 * passes. doHurtTarget feeds the bite timer, and die hands off to a death procedure.
 */
package net.cyromex.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.cyromex.entity.ai.ScreechScortaGoal;
import net.cyromex.init.CyroMexModSounds;
import net.cyromex.procedures.MiniRavEntityDiesProcedure;
import net.cyromex.procedures.MiniRavPlaybackConditionProcedure;
import net.cyromex.procedures.MiniRavPlaybackConditionbiteProcedure;
import net.cyromex.procedures.MiniRavPlaybackConditionchargeProcedure;
import net.cyromex.procedures.MiniRavPlaybackConditionidle2Procedure;
import net.cyromex.procedures.MiniRavPlaybackConditionrunProcedure;
import net.cyromex.procedures.MiniRavPlaybackConditionscreamProcedure;
import net.cyromex.procedures.MiniRavPlaybackConditionwalkProcedure;
import net.cyromex.procedures.RumoreProcedure;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The Screecher. Al primo giocatore preso di mira si carica, poi urla e chiama i Ravenous
 * (una volta sola: abilityblock 1).
 */
public class MiniRavEntity extends Monster implements GeoEntity {
	/**
	 * Animation flags that segna recomputes on the server every tick and syncs through entity
	 * data; exactly one of idle, idle2, walk and run is true, while bite, charge and scream can
	 * overlap them.
	 */
	public static final EntityDataAccessor<Boolean> DATA_idle = SynchedEntityData.defineId(MiniRavEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_idle2 = SynchedEntityData.defineId(MiniRavEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_walk = SynchedEntityData.defineId(MiniRavEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_run = SynchedEntityData.defineId(MiniRavEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_bite = SynchedEntityData.defineId(MiniRavEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_charge = SynchedEntityData.defineId(MiniRavEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_scream = SynchedEntityData.defineId(MiniRavEntity.class, EntityDataSerializers.BOOLEAN);
	/** Tick che mancano al Grub, scritti da ScreechDiventaFetoProcedure (-1 se fermo). */
	public static final EntityDataAccessor<Integer> RIMANENTI = SynchedEntityData.defineId(MiniRavEntity.class, EntityDataSerializers.INT);

	/**
	 * Durations in ticks at 20 per second: the charge lasts 1 s, the scream flag 2 s, and the bite
	 * countdown starts from half a second.
	 */
	private static final int TICK_CARICA = 20;
	private static final int TICK_URLO = 40;
	private static final int TICK_MORSO = 10;
	/** Forza del richiamo, quanto un'esplosione. */
	private static final int VOLUME_URLO = RumoreProcedure.ESPLOSIONE;

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Countdowns where 0 means idle; they are kept only in memory, so an entity reloaded
	 * mid-charge restarts from zero, while a stored abilityblock of 1 still blocks a repeat.
	 */
	private int tickCarica;
	private int tickUrlo;
	private int tickMorso;

	public MiniRavEntity(EntityType<MiniRavEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * Each accessor must be defined here with a default before it can be read or set.
	 */
	@Override
	protected void defineSynchedData() {
		super.defineSynchedData();
		this.entityData.define(DATA_idle, false);
		this.entityData.define(DATA_idle2, false);
		this.entityData.define(DATA_walk, false);
		this.entityData.define(DATA_run, false);
		this.entityData.define(DATA_bite, false);
		this.entityData.define(DATA_charge, false);
		this.entityData.define(DATA_scream, false);
		this.entityData.define(RIMANENTI, 0);
	}

	/**
	 * Lower numbers win when goals compete: ScreechScortaGoal (1) outranks melee (2), which
	 * outranks wandering (3); 1.2 and 0.8 are the melee and wandering speed multipliers. The only
	 * target goal picks the nearest visible player, and that target is what starts the charge in
	 * baseTick.
	 */
	@Override
	protected void registerGoals() {
		super.registerGoals();
		this.goalSelector.addGoal(1, new ScreechScortaGoal(this, 1.2));
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2, false));
		this.goalSelector.addGoal(3, new WaterAvoidingRandomStrollGoal(this, 0.8));
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	/**
	 * Builds on the standard monster attributes: speed 0.3, 16 health (8 hearts), 3 attack damage
	 * and a 32-block follow range.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Monster.createMonsterAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 16);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 3);
		builder = builder.add(Attributes.FOLLOW_RANGE, 32);
		return builder;
	}

	/**
	 * The bite timer resets on every attack attempt, before super resolves it, so the bite flag
	 * rises even when the hit fails.
	 */
	@Override
	public boolean doHurtTarget(Entity bersaglio) {
		tickMorso = TICK_MORSO;
		return super.doHurtTarget(bersaglio);
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Only the server runs the timers; clients see the result through the synced flags.
		if (level().isClientSide())
			return;
		if (tickMorso > 0)
			tickMorso--;
		// La prima volta che punta un giocatore: carica, poi urla.
		if (tickCarica == 0 && tickUrlo == 0 && getTarget() instanceof Player
				&& getPersistentData().getDouble("abilityblock") == 0) {
			// This starts only when both timers are idle, the target is a player and abilityblock
			// is still 0 (a missing key reads as 0). Example: a player is targeted at tick T, so
			// tickCarica becomes 20 and the charge sound plays.
			tickCarica = TICK_CARICA;
			level().playSound(null, blockPosition(), CyroMexModSounds.SCREECHCHARGE.get(), SoundSource.HOSTILE, 1, 1);
		} else if (tickCarica > 0 && --tickCarica == 0) {
			// This branch is reached when the pre-decrement takes tickCarica from 1 to 0, 20 ticks
			// after T. Writing abilityblock as 1 stops the first branch firing again while it
			// stays 1. The target passed on is whatever is targeted now, which can be null if it
			// was lost during the charge.
			tickUrlo = TICK_URLO;
			getPersistentData().putDouble("abilityblock", 1);
			level().playSound(null, blockPosition(), CyroMexModSounds.SCREECHSCREAM.get(), SoundSource.HOSTILE, 2, 1);
			RumoreProcedure.fai(level(), position(), VOLUME_URLO, getTarget());
		} else if (tickUrlo > 0) {
			// The scream counter runs only after the charge has ended; because it starts at 40,
			// the scream flag stays true for 40 ticks.
			tickUrlo--;
		}
		segna();
	}

	/** Flag delle animazioni, da quello che sta facendo in questo tick. */
	private void segna() {
		boolean muove = !getNavigation().isDone();
		// fermo is true only on a still tick with both idle flags false, which means the first
		// tick after stopping or after spawning; later still ticks reuse the stored idle2.
		boolean fermo = !muove && !this.entityData.get(DATA_idle) && !this.entityData.get(DATA_idle2);
		// Fermandosi sceglie a caso una delle due pose, e la tiene finche' non riparte.
		boolean idle2 = fermo ? random.nextBoolean() : this.entityData.get(DATA_idle2);
		// Example: it stops and nextBoolean gives true, so idle is false and idle2 is true. On the
		// next still tick fermo is false and idle2 is read back as true, so it is kept; moving
		// again clears both.
		this.entityData.set(DATA_idle, !muove && !idle2);
		this.entityData.set(DATA_idle2, !muove && idle2);
		this.entityData.set(DATA_walk, muove && getTarget() == null);
		this.entityData.set(DATA_run, muove && getTarget() != null);
		// Bite, charge and scream mirror their counters and stay true exactly while each counter
		// is above 0.
		this.entityData.set(DATA_bite, tickMorso > 0);
		this.entityData.set(DATA_charge, tickCarica > 0);
		this.entityData.set(DATA_scream, tickUrlo > 0);
	}

	@Override
	public void die(DamageSource source) {
		super.die(source);
		// The procedure runs after vanilla death handling and receives the damage source's causing
		// entity, which is null when no entity caused the damage.
		MiniRavEntityDiesProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this, source.getEntity());
	}

	private PlayState movimento(AnimationState<MiniRavEntity> event) {
		// Procedures are tried in a fixed priority, scream, charge, bite, run, walk, idle2, idle,
		// and the first one that passes wins. Scream and charge hold their last frame, bite plays
		// once and the rest loop; if none passes, the controller stops.
		if (MiniRavPlaybackConditionscreamProcedure.execute(this))
			return event.setAndContinue(RawAnimation.begin().thenPlayAndHold("animation.scream"));
		if (MiniRavPlaybackConditionchargeProcedure.execute(this))
			return event.setAndContinue(RawAnimation.begin().thenPlayAndHold("animation.charge"));
		if (MiniRavPlaybackConditionbiteProcedure.execute(this))
			return event.setAndContinue(RawAnimation.begin().thenPlay("animation.bite"));
		if (MiniRavPlaybackConditionrunProcedure.execute(this))
			return event.setAndContinue(RawAnimation.begin().thenLoop("animation.run"));
		if (MiniRavPlaybackConditionwalkProcedure.execute(this))
			return event.setAndContinue(RawAnimation.begin().thenLoop("animation.walk"));
		if (MiniRavPlaybackConditionidle2Procedure.execute(this))
			return event.setAndContinue(RawAnimation.begin().thenLoop("animation.idle2"));
		if (MiniRavPlaybackConditionProcedure.execute(this))
			return event.setAndContinue(RawAnimation.begin().thenLoop("animation.idle"));
		return PlayState.STOP;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// A single controller that blends between animations over 4 ticks.
		data.add(new AnimationController<>(this, "movimento", 4, this::movimento));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}
}
