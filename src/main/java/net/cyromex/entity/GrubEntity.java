/*
 * Declares the synced values so that server and client share one copy. The server sets them, and
 * the client's single GeckoLib controller reads MUTA and ESPLODE on each animation frame to choose
 * between explode, expand and idle, with ESPLODE winning when both are set. Subclasses add only
 * their texture name. Movement speed 0 and full knockback resistance keep every stage where it was
 * placed.
 */
package net.cyromex.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.cyromex.procedures.FetusCicloProcedure;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Quel che le tre fasi del Grub hanno in comune. Il ciclo (eta', pasti, evoluzione) e' in
 * FetusCicloProcedure, che scrive questi dati; MUTA lo usano le fasi 0 e 1, ESPLODE la fase 2.
 */
public abstract class GrubEntity extends PathfinderMob implements GeoEntity {
	/**
	 * defineId hands out ids in declaration order, so these accessors must keep the same order on
	 * client and server.
	 */
	public static final EntityDataAccessor<Integer> RIMANENTI = SynchedEntityData.defineId(GrubEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> FASI_NUTRITE = SynchedEntityData.defineId(GrubEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> FASI_SEGNATE = SynchedEntityData.defineId(GrubEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Boolean> NUTRITA_ORA = SynchedEntityData.defineId(GrubEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> SENZA_SCELTA = SynchedEntityData.defineId(GrubEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> MUTA = SynchedEntityData.defineId(GrubEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> ESPLODE = SynchedEntityData.defineId(GrubEntity.class, EntityDataSerializers.BOOLEAN);
	/**
	 * Starts as "undefined". setAnimation writes it and getSyncedAnimation reads it on either
	 * side.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.defineId(GrubEntity.class, EntityDataSerializers.STRING);

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Not synced and starting as "empty". Unlike ANIMATION, it lives only on the side that sets
	 * it.
	 */
	public String animationprocedure = "empty";

	protected GrubEntity(EntityType<? extends GrubEntity> type, Level world) {
		super(type, world);
		// Persistence keeps the game from despawning a Grub when no player is near.
		setPersistenceRequired();
	}

	/** Nome del file in textures/entities, senza ".png". */
	public abstract String getTexture();

	@Override
	protected void defineSynchedData() {
		// super defines the inherited values. Each accessor here must be defined once before any
		// get or set, with the initial values shown.
		super.defineSynchedData();
		this.entityData.define(RIMANENTI, 0);
		this.entityData.define(FASI_NUTRITE, 0);
		this.entityData.define(FASI_SEGNATE, 0);
		this.entityData.define(NUTRITA_ORA, false);
		this.entityData.define(SENZA_SCELTA, false);
		this.entityData.define(MUTA, false);
		this.entityData.define(ESPLODE, false);
		this.entityData.define(ANIMATION, "undefined");
	}

	public void setAnimation(String animation) {
		this.entityData.set(ANIMATION, animation);
	}

	public String getSyncedAnimation() {
		return this.entityData.get(ANIMATION);
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = PathfinderMob.createMobAttributes();
		// Speed 0 stops walking. Resistance 1 stops hits from pushing it. Health is 10.
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0);
		builder = builder.add(Attributes.MAX_HEALTH, 10);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 1);
		return builder;
	}

	private PlayState movimento(AnimationState<GrubEntity> event) {
		// Checked before MUTA, so a Grub flagged for both plays the explosion.
		if (this.entityData.get(ESPLODE)) {
			// Every branch except expand resets the speed to 1, undoing any rate left over from a
			// moult.
			event.getController().setAnimationSpeed(1);
			// Play-and-hold freezes on the last explosion frame instead of looping, for as long as
			// the flag stays set.
			return event.setAndContinue(RawAnimation.begin().thenPlayAndHold("animation.explode"));
		}
		if (this.entityData.get(MUTA)) {
			// L'espansione dura quanto mezza fase al ritmo attuale.
			event.getController().setAnimationSpeed(FetusCicloProcedure.velocitaTrasformazione(level()));
			// Held on its last frame, so a finished expansion stays expanded while MUTA is set.
			return event.setAndContinue(RawAnimation.begin().thenPlayAndHold("animation.expand"));
		}
		event.getController().setAnimationSpeed(1);
		return event.setAndContinue(RawAnimation.begin().thenLoop("animation.idle"));
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// A transition length of 4 ticks blends between clips whenever the flags change.
		data.add(new AnimationController<>(this, "movimento", 4, this::movimento));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}
}
