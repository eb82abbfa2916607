// Stand-in for Minecraft 1.20.4 with NeoForge 20.4: a mob: goals, target, navigation, despawning, plain, for running the mod without the game.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;

public abstract class Mob extends LivingEntity {
	private static final double DEFAULT_ATTACK_REACH = Math.sqrt(2.04) - 0.6;
	public final GoalSelector goalSelector = new GoalSelector();
	public final GoalSelector targetSelector = new GoalSelector();
	protected LookControl lookControl;
	protected PathNavigation navigation;
	protected int xpReward;
	public int ambientSoundTime;
	private float moveDist, nextStep;
	@Nullable
	private LivingEntity target;
	private boolean persistenceRequired, noAi;
	private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		lookControl = new LookControl(this);
		navigation = new PathNavigation(this, level);
		if (level != null && !level.isClientSide())
			registerGoals();
	}

	/**
	 * Adds only follow range, unlike the game, which also adds attack knockback.
	 */
	public static AttributeSupplier.Builder createMobAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0);
	}

	protected void registerGoals() {
	}

	public PathNavigation getNavigation() {
		return navigation;
	}

	public LookControl getLookControl() {
		return lookControl;
	}

	// ---- AI

	@Override
	public boolean isEffectiveAi() {
		return super.isEffectiveAi() && !isNoAi();
	}

	// Goals that do not ask for every tick run on every other tick, as in the game; a step sound each block walked.
	@Override
	protected void serverAiStep() {
		++noActionTime;
		if (tickCount % 2 != 0 && tickCount > 1) {
			targetSelector.tickRunningGoals(false);
			goalSelector.tickRunningGoals(false);
		} else {
			targetSelector.tick();
			goalSelector.tick();
		}
		double x = getX(), z = getZ();
		navigation.tick();
		moveDist += (float) Math.sqrt((getX() - x) * (getX() - x) + (getZ() - z) * (getZ() - z));
		if (moveDist > nextStep) {
			nextStep = (int) moveDist + 1;
			playStepSound(blockPosition(), level().getBlockState(blockPosition().below()));
		}
		lookControl.tick();
	}

	public boolean isNoAi() {
		return noAi;
	}

	public void setNoAi(boolean noAi) {
		this.noAi = noAi;
	}

	@Nullable
	public LivingEntity getTarget() {
		return target;
	}

	public void setTarget(@Nullable LivingEntity target) {
		LivingChangeTargetEvent event = NeoForge.EVENT_BUS.post(new LivingChangeTargetEvent(this, target));
		if (!event.isCanceled())
			this.target = event.getNewTarget();
	}

	/**
	 * Does nothing in this stub, unlike the game, which stores the flag in the mob's synced data.
	 */
	public void setAggressive(boolean aggressive) {
	}

	public boolean isWithinMeleeAttackRange(LivingEntity target) {
		return getBoundingBox().inflate(DEFAULT_ATTACK_REACH, 0.0, DEFAULT_ATTACK_REACH).intersects(target.getBoundingBox());
	}

	/**
	 * Deals only the attack damage attribute, unlike the game, which also applies enchantment
	 * damage, knockback and fire aspect.
	 */
	public boolean doHurtTarget(Entity target) {
		boolean hurt = target.hurt(damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
		if (hurt)
			setLastHurtMob(target);
		return hurt;
	}

	@Override
	public InteractionResult interact(Player player, InteractionHand hand) {
		// Goes straight to mobInteract, unlike the game, which first handles leads and spawn eggs.
		return isAlive() ? mobInteract(player, hand) : InteractionResult.PASS;
	}

	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	@Nullable
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData,
			@Nullable CompoundTag tag) {
		// Returns spawnData untouched, unlike the game, which adds a random follow-range bonus and
		// may make the mob left-handed.
		return spawnData;
	}

	// ---- sounds

	@Override
	public void baseTick() {
		super.baseTick();
		if (isAlive() && random.nextInt(1000) < ambientSoundTime++) {
			ambientSoundTime = -80;
			playAmbientSound();
		}
	}

	@Nullable
	protected SoundEvent getAmbientSound() {
		return null;
	}

	public void playAmbientSound() {
		SoundEvent sound = getAmbientSound();
		if (sound != null)
			playSound(sound, 1.0F, getVoicePitch());
	}

	// ---- despawning

	// Far from every player (over 128 blocks) it goes at once; over 32 blocks and idle it may go.
	public void checkDespawn() {
		// There is no removal on peaceful difficulty here, unlike the game, which does that check
		// first.
		if (persistenceRequired || isPassenger()) {
			noActionTime = 0;
			return;
		}
		Player player = level().getNearestPlayer(this, -1.0);
		if (player == null)
			return;
		double distance = player.distanceToSqr(this);
		if (distance > 128 * 128 && removeWhenFarAway(distance))
			discard();
		if (noActionTime > 600 && random.nextInt(800) == 0 && distance > 32 * 32 && removeWhenFarAway(distance))
			discard();
		else if (distance < 32 * 32)
			noActionTime = 0;
	}

	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return true;
	}

	public void setPersistenceRequired() {
		persistenceRequired = true;
	}

	// ---- drops

	public void setDropChance(EquipmentSlot slot, float chance) {
		dropChances.put(slot, chance);
	}

	@Override
	protected void dropCustomDeathLoot(DamageSource source, int looting, boolean recentlyHit) {
		// Ignores looting and the curse of vanishing, unlike the game, where each looting level
		// lowers the roll by 0.01 and vanishing items never drop.
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack stack = getItemBySlot(slot);
			float chance = dropChances.getOrDefault(slot, 0.085F);
			if (!stack.isEmpty() && (chance > 1.0F || recentlyHit && random.nextFloat() < chance)) {
				spawnAtLocation(stack);
				setItemSlot(slot, ItemStack.EMPTY);
			}
		}
	}

	@Override
	public int getExperienceReward() {
		return xpReward;
	}
}
