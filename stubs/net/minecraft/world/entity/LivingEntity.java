// Stand-in for Minecraft 1.20.4 with NeoForge 20.4: a living entity: health, attributes, effects, hurt, death, plain, for running the mod without the game.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingAttackEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	protected boolean dead;
	public int hurtTime, deathTime;
	protected float lastHurt;
	protected int noActionTime;
	public float yHeadRot;
	private LivingEntity lastHurtByMob, lastHurtMob;
	private int lastHurtByMobTimestamp, lastHurtMobTimestamp;
	protected int lastHurtByPlayerTime;
	private BlockPos sleepingPos;

	// Attributes come from the type's supplier (DefaultAttributes), else the bare living ones.
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
		attributes = new AttributeMap(supplier != null ? supplier : createLivingAttributes().build());
		health = getMaxHealth();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED)
				.add(Attributes.ARMOR);
	}

	// LivingTickEvent first (cancelled: nothing else this tick), then the base tick, then the AI.
	@Override
	public void tick() {
		if (NeoForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this)).isCanceled())
			return;
		super.tick();
		aiStep();
	}

	@Override
	public void baseTick() {
		super.baseTick();
		if (hurtTime > 0)
			hurtTime--;
		if (invulnerableTime > 0)
			invulnerableTime--;
		if (lastHurtByPlayerTime > 0)
			lastHurtByPlayerTime--;
		if (lastHurtByMob != null && (!lastHurtByMob.isAlive() || tickCount - lastHurtByMobTimestamp > 100))
			setLastHurtByMob(null);
		if (isDeadOrDying() && !isRemoved())
			tickDeath();
		tickEffects();
	}

	// A dead entity stays 20 ticks, then leaves the level.
	protected void tickDeath() {
		if (++deathTime >= 20 && !level().isClientSide())
			remove(RemovalReason.KILLED);
	}

	public void aiStep() {
		if (!isDeadOrDying() && isEffectiveAi())
			serverAiStep();
	}

	public boolean isEffectiveAi() {
		return !level().isClientSide();
	}

	protected void serverAiStep() {
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0.0F, Math.min(getMaxHealth(), health));
	}

	public final float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	/**
	 * No LivingHealEvent is posted here, while NeoForge lets a listener change or cancel the
	 * amount.
	 */
	public void heal(float amount) {
		if (health > 0.0F)
			setHealth(health + amount);
	}

	public boolean isDeadOrDying() {
		return health <= 0.0F;
	}

	@Override
	public boolean isAlive() {
		return !isRemoved() && health > 0.0F;
	}

	public boolean isBaby() {
		return false;
	}

	public MobType getMobType() {
		return MobType.UNDEFINED;
	}

	public int getNoActionTime() {
		return noActionTime;
	}

	public double getAttributeValue(Attribute attribute) {
		return attributes.getValue(attribute);
	}

	// ---- effects: start hooks when new, a tick each tick while it lasts, the end hook when it goes

	public boolean addEffect(MobEffectInstance instance) {
		MobEffectInstance old = activeEffects.get(instance.getEffect());
		if (old == null) {
			activeEffects.put(instance.getEffect(), instance);
			instance.getEffect().addAttributeModifiers(attributes, instance.getAmplifier());
			instance.getEffect().onEffectStarted(this, instance.getAmplifier());
			return true;
		}
		int amplifier = old.getAmplifier();
		if (!old.update(instance))
			return false;
		if (old.getAmplifier() != amplifier) {
			old.getEffect().removeAttributeModifiers(attributes);
			old.getEffect().addAttributeModifiers(attributes, old.getAmplifier());
		}
		return true;
	}

	// An effect that runs out posts MobEffectEvent.Expired and goes without a Remove event.
	protected void tickEffects() {
		for (MobEffectInstance instance : new ArrayList<>(activeEffects.values()))
			if (activeEffects.get(instance.getEffect()) == instance && !instance.tick(this)) {
				NeoForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, instance));
				activeEffects.remove(instance.getEffect());
				instance.getEffect().removeAttributeModifiers(attributes);
			}
	}

	public boolean hasEffect(MobEffect effect) {
		return activeEffects.containsKey(effect);
	}

	@Nullable
	public MobEffectInstance getEffect(MobEffect effect) {
		return activeEffects.get(effect);
	}

	public boolean removeEffect(MobEffect effect) {
		if (NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect)).isCanceled())
			return false;
		MobEffectInstance instance = activeEffects.remove(effect);
		if (instance != null)
			effect.removeAttributeModifiers(attributes);
		return instance != null;
	}

	// ---- hurt and death

	// LivingAttackEvent may cancel; within 10 ticks of a hit only the part above that hit counts.
	@Override
	public boolean hurt(DamageSource source, float amount) {
		// Here LivingAttackEvent comes after the invulnerable, client and dying checks; NeoForge
		// posts it first, so it fires even for hits those checks refuse.
		if (isInvulnerableTo(source) || level().isClientSide() || isDeadOrDying())
			return false;
		if (NeoForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)).isCanceled())
			return false;
		noActionTime = 0;
		boolean fresh = invulnerableTime <= 10;
		if (!fresh) {
			if (amount <= lastHurt)
				return false;
			actuallyHurt(source, amount - lastHurt);
		} else {
			invulnerableTime = 20;
			hurtTime = 10;
			actuallyHurt(source, amount);
		}
		lastHurt = amount;
		if (source.getEntity() instanceof LivingEntity attacker && !source.is(DamageTypes.MOB_ATTACK_NO_AGGRO))
			setLastHurtByMob(attacker);
		if (source.getEntity() instanceof Player)
			lastHurtByPlayerTime = 100;
		SoundEvent sound = isDeadOrDying() ? getDeathSound() : getHurtSound(source);
		if (fresh && sound != null)
			playSound(sound, 1.0F, getVoicePitch());
		// No totem check here: a fatal hit always leads straight to die.
		if (isDeadOrDying())
			die(source);
		return true;
	}

	// LivingDamageEvent may change the amount or cancel it.
	protected void actuallyHurt(DamageSource source, float amount) {
		// No LivingHurtEvent, armor, enchantments, resistance or absorption here; NeoForge applies
		// them all before LivingDamageEvent, so this event sees the raw amount.
		LivingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingDamageEvent(this, source, amount));
		if (!event.isCanceled() && event.getAmount() > 0.0F)
			setHealth(health - event.getAmount());
	}

	// LivingDeathEvent may cancel; the killer is told (killedEntity) and, if it agrees, the drops fall.
	public void die(DamageSource source) {
		if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled() || isRemoved() || dead)
			return;
		dead = true;
		Entity killer = source.getEntity();
		if (level() instanceof ServerLevel serverLevel && (killer == null || killer.killedEntity(serverLevel, this))) {
			// Looting is always 0 here, with no loot table, equipment drops or LivingDropsEvent;
			// NeoForge gathers all drops and posts that event before they fall.
			dropCustomDeathLoot(source, 0, lastHurtByPlayerTime > 0);
			// Experience falls here without LivingExperienceDropEvent or the mob-loot game rule;
			// in NeoForge a listener can change the amount.
			if (lastHurtByPlayerTime > 0 && getExperienceReward() > 0)
				ExperienceOrb.award(serverLevel, position(), getExperienceReward());
		}
	}

	protected void dropCustomDeathLoot(DamageSource source, int looting, boolean recentlyHit) {
	}

	public int getExperienceReward() {
		return 0;
	}

	@Nullable
	public LivingEntity getLastHurtByMob() {
		return lastHurtByMob;
	}

	public int getLastHurtByMobTimestamp() {
		return lastHurtByMobTimestamp;
	}

	public void setLastHurtByMob(@Nullable LivingEntity mob) {
		lastHurtByMob = mob;
		lastHurtByMobTimestamp = tickCount;
	}

	@Nullable
	public LivingEntity getLastHurtMob() {
		return lastHurtMob;
	}

	public int getLastHurtMobTimestamp() {
		return lastHurtMobTimestamp;
	}

	public void setLastHurtMob(Entity entity) {
		if (entity instanceof LivingEntity living) {
			lastHurtMob = living;
			lastHurtMobTimestamp = tickCount;
		}
	}

	/**
	 * No peaceful check here; in the game a player can't be attacked on peaceful difficulty.
	 */
	public boolean canAttack(LivingEntity target) {
		return target.canBeSeenAsEnemy();
	}

	public boolean canBeSeenAsEnemy() {
		return !isSpectator() && isAlive();
	}

	// Sight is blocked by any solid block on the straight line between the eyes.
	public boolean hasLineOfSight(Entity other) {
		Vec3 from = getEyePosition(), to = other.getEyePosition();
		double distance = from.distanceTo(to);
		if (other.level() != level() || distance > 128.0)
			return false;
		for (double d = 0.5; d < distance; d += 0.5) {
			Vec3 at = from.add(to.subtract(from).scale(d / distance));
			if (solidAt(BlockPos.containing(at.x, at.y, at.z)))
				return false;
		}
		return true;
	}

	@Nullable
	protected SoundEvent getHurtSound(DamageSource source) {
		return null;
	}

	@Nullable
	protected SoundEvent getDeathSound() {
		return null;
	}

	public float getVoicePitch() {
		return (random.nextFloat() - random.nextFloat()) * 0.2F + (isBaby() ? 1.5F : 1.0F);
	}

	@Override
	public float getYHeadRot() {
		return yHeadRot;
	}

	@Override
	public void setYHeadRot(float yHeadRot) {
		this.yHeadRot = yHeadRot;
	}

	public void setXxa(float xxa) {
	}

	public void setZza(float zza) {
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack getMainHandItem() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public boolean isSleeping() {
		return sleepingPos != null;
	}

	public void startSleeping(BlockPos pos) {
		sleepingPos = pos;
	}

	public void stopSleeping() {
		sleepingPos = null;
	}
}
