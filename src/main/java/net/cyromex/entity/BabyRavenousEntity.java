/*
 * A tamable GeckoLib-animated mob whose server tick runs several timed states: biting, screaming
 * with a series of particle waves, refusing food, chewing an item, and fear near mobs matched by
 * RavUrloComune.isRavenous. Each state is a private tick countdown mirrored into synced flags,
 * which the client's animation controller and crumb particles read. Player interaction heals the
 * mob, toggles follow/patrol mode, or hands an item to BabySgranocchiaProcedure, and loose items
 * on the ground can also start a chew. The AI goals check the same flags, so following, strolling
 * and hunting stop while chewing, refusing or scared. An unfinished chew is saved to NBT and its
 * item is dropped on death.
 */
package net.cyromex.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.cyromex.init.CyroMexModMobEffects;
import net.cyromex.init.CyroMexModParticleTypes;
import net.cyromex.init.CyroMexModSounds;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BabyRavenousEntity extends TamableAnimal implements GeoEntity {

	 /**
	  * Returned by getAnimatableInstanceCache; GeckoLib keeps this instance's animation state
	  * here.
	  */
	 private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * A bite lasts 18 ticks, and damage lands once 10 of them have elapsed (when tickMorso has
	 * been decremented to 8).
	 */
	private static final int TICK_MORSO = 18;
	 private static final int TICK_COLPO = 10;



	 /**
	  * Start distance for the follow-mode owner goal; corre() compares against 64, which is this
	  * value squared.
	  */
	 private static final double DISTANZA_CORSA = 8;
	 /**
	  * Radius of the box searched for monsters that trigger urla().
	  */
	 private static final double DISTANZA_URLO = 14;

	 /**
	  * One width per scream wave, used in order, so six waves are sent 14, 20, 26, 32, 38 and 44
	  * ticks after the scream starts.
	  */
	 private static final float[] LARGHEZZE_DELLE_ONDE = { 0.6F, 0.78F, 0.95F, 1.12F, 1.3F, 1.5F };
	 private static final int ONDE_DELL_URLO = LARGHEZZE_DELLE_ONDE.length;
	 private static final int TICK_PRIMA_ONDA = 14;
	 private static final int TICK_FRA_LE_ONDE = 6;

	 /**
	  * Counted down once per server tick; a new scream can start only when it reaches zero.
	  */
	 private static final int RICARICA_URLO = 300;

	 /**
	  * Window used by urloFresco(); ultimoUrlo starts at minus this, so at game time 0 the check
	  * gives 0 - (-100) = 100, which is not below 100, and reports no recent scream.
	  */
	 public static final int TICK_PAURA = 100;

	 private static final double DISTANZA_FUGA = 20;

	 /**
	  * Fear is level 1 when the nearest matching mob is within 15 blocks and level 2 within 5;
	  * patrol mode forces level 0.
	  */
	 private static final double DISTANZA_SPAVENTO = 15;

	 private static final double DISTANZA_TERRORE = 5;
	 /**
	  * Flags set only on the server and read on the client by animazioni() and briciole(); PAURA
	  * holds 0, 1 or 2.
	  */
	 public static final EntityDataAccessor<Boolean> URLA = SynchedEntityData.defineId(BabyRavenousEntity.class, EntityDataSerializers.BOOLEAN);
	 public static final EntityDataAccessor<Integer> PAURA = SynchedEntityData.defineId(BabyRavenousEntity.class, EntityDataSerializers.INT);
	 public static final EntityDataAccessor<Boolean> MASTICA = SynchedEntityData.defineId(BabyRavenousEntity.class, EntityDataSerializers.BOOLEAN);
	 public static final EntityDataAccessor<ItemStack> BOCCONE = SynchedEntityData.defineId(BabyRavenousEntity.class, EntityDataSerializers.ITEM_STACK);
	 public static final EntityDataAccessor<Boolean> STORDITO = SynchedEntityData.defineId(BabyRavenousEntity.class, EntityDataSerializers.BOOLEAN);

	 public static final EntityDataAccessor<Boolean> MORDE = SynchedEntityData.defineId(BabyRavenousEntity.class, EntityDataSerializers.BOOLEAN);

	 public static final EntityDataAccessor<Boolean> PATTUGLIA = SynchedEntityData.defineId(BabyRavenousEntity.class, EntityDataSerializers.BOOLEAN);
	 /**
	  * The patrol follow goal lets the mob drift up to 20 blocks from its owner before following,
	  * and stops following at 12.
	  */
	 private static final float RAGGIO_PATTUGLIA = 20F;
	 private static final float RIENTRO_PATTUGLIA = 12F;

	 public static final EntityDataAccessor<Boolean> NEGA = SynchedEntityData.defineId(BabyRavenousEntity.class, EntityDataSerializers.BOOLEAN);
	 private static final int TICK_NEGA = 20;

	 /**
	  * Chewing timeline in ticks: the item sits in the hand for the first 15, is in the mouth from
	  * 15 to 69, then concludi runs and the rest of the 83 ticks play out.
	  */
	 public static final int TICK_MASTICA = 83;

	 public static final EntityDataAccessor<Boolean> IN_MANO = SynchedEntityData.defineId(BabyRavenousEntity.class, EntityDataSerializers.BOOLEAN);
	 private static final int TICK_IN_BOCCA = TICK_MASTICA - 68;

	 public static final EntityDataAccessor<Boolean> IN_BOCCA = SynchedEntityData.defineId(BabyRavenousEntity.class, EntityDataSerializers.BOOLEAN);
	 private static final int TICK_SPUTO = TICK_MASTICA - 14;
	 /**
	  * Remaining ticks of the scream animation; while above zero the mob is held still.
	  */
	 private int tickUrlo;

	 private int ricarica;
	 /**
	  * Waves still to send, and ticks until the next one.
	  */
	 private int ondeRimaste;
	 private int prossimaOnda;

	 private int tickMorso;
	 private int tickMastica;
	 private int tickNega;
	 private static final int TICK_RIFIUTO = 60;
	 /**
	  * While above zero, offeso() is true, interaction is swallowed and ground items are ignored.
	  */
	 private int tickRifiuto;

	 private long ultimoUrlo = -TICK_PAURA;

	 /**
	  * Bite target kept by UUID, so colpisci() can look the entity up again when the hit lands.
	  */
	 private UUID bersaglioDelMorso;
	 /**
	  * Server-side copy of the chewed item; it is saved, dropped on death and handed to concludi.
	  */
	 private ItemStack inBocca = ItemStack.EMPTY;
	 /**
	  * UUID of the player who supplied the item, or null; it is resolved to a Player only at spit
	  * time.
	  */
	 private UUID chiHaDato;

	 /**
	  * Persistence keeps the mob from despawning; a main-hand drop chance of zero means the chewed
	  * item shown in the hand is not dropped as equipment, since die() drops inBocca itself.
	  */
	 public BabyRavenousEntity(EntityType<BabyRavenousEntity> type, Level world) {
		 super(type, world);
		 setPersistenceRequired();
		 setDropChance(EquipmentSlot.MAINHAND, 0.0F);
	 }

	 @Override
	 protected void registerGoals() {
		 super.registerGoals();
		 // The two follow goals exclude each other through pattuglia(), and both pause while
		 // scared, chewing, refusing or while the owner crouches.
		 this.goalSelector.addGoal(0, new FloatGoal(this));
		 this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.1, true));
		 this.goalSelector.addGoal(2, new FollowOwnerGoal(this, 1.0, (float) DISTANZA_CORSA, 3.0F, false) {
			 @Override
			 public boolean canUse() {
				 return puoSeguire() && !pattuglia() && super.canUse();
			 }

			 @Override
			 public boolean canContinueToUse() {
				 return puoSeguire() && !pattuglia() && super.canContinueToUse();
			 }
		 });
		 this.goalSelector.addGoal(3, new FollowOwnerGoal(this, 1.0, RAGGIO_PATTUGLIA, RIENTRO_PATTUGLIA, false) {
			 @Override
			 public boolean canUse() {
				 return puoSeguire() && pattuglia() && super.canUse();
			 }

			 @Override
			 public boolean canContinueToUse() {
				 return puoSeguire() && pattuglia() && super.canContinueToUse();
			 }
		 });
		 // Random strolling is suppressed while chewing, refusing or scared, so fear keeps the mob
		 // still instead of wandering.
		 this.goalSelector.addGoal(4, new WaterAvoidingRandomStrollGoal(this, 0.9) {
			 @Override
			 public boolean canUse() {
				 return !mastica() && !spaventato() && super.canUse();
			 }

			 @Override
			 public boolean canContinueToUse() {
				 return !mastica() && !spaventato() && super.canContinueToUse();
			 }
		 });

		 // Active only in patrol mode, where fear is forced to zero; there the mob walks (1.0) or
		 // sprints (1.4) away from matching mobs within 20 blocks instead of freezing.
		 this.goalSelector.addGoal(4, new AvoidEntityGoal<>(this, Mob.class,
				 bestia -> pattuglia() && net.cyromex.procedures.RavUrloComune.isRavenous(bestia),
				 RAGGIO_PATTUGLIA, 1.0, 1.4,
				 bestia -> pattuglia() && net.cyromex.procedures.RavUrloComune.isRavenous(bestia)));
		 this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
		 this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
		 // Target priority: whatever attacked the owner, then whatever the owner attacked, then
		 // its own attacker, then prey chosen by preda().
		 this.targetSelector.addGoal(1, new OwnerHurtByTargetGoal(this));
		 this.targetSelector.addGoal(2, new OwnerHurtTargetGoal(this));
		 this.targetSelector.addGoal(3, new HurtByTargetGoal(this));
		 // Prey hunting is suspended while chewing or refusing, and the target check runs at
		 // random interval 10 with line of sight required.
		 this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Animal.class, 10, true, false, vittima -> vittima instanceof Animal animale && preda(animale)) {

			 @Override
			 public boolean canUse() {
				 return !mastica() && super.canUse();
			 }

			 @Override
			 public boolean canContinueToUse() {
				 return !mastica() && super.canContinueToUse();
			 }
		 });
	 }

	 private static final net.minecraft.tags.TagKey<net.minecraft.world.entity.EntityType<?>> PREDE =
			 net.minecraft.tags.TagKey.create(net.minecraft.core.registries.Registries.ENTITY_TYPE,
					 new net.minecraft.resources.ResourceLocation("the_ravenous", "baby_prey"));
	 /**
	  * Health restored per food item in mobInteract.
	  */
	 private static final float CURA_CARNE = 4F;
	 /**
	  * The bounding box is grown by this many blocks when searching for items to eat.
	  */
	 private static final double RAGGIO_RACCOLTA = 1;
	 /**
	  * Prey must be in the baby_prey entity-type tag, be an adult, and not be a tamed animal.
	  */
	 private boolean preda(Animal animale) {
		 if (!animale.getType().is(PREDE))
			 return false;
		 if (animale.isBaby())
			 return false;
		 if (animale instanceof TamableAnimal addomesticato && addomesticato.isTame())
			 return false;
		 return true;
	 }

	 public boolean spaventato() {
		 return this.entityData.get(PAURA) >= 1;
	 }

	 public boolean pattuglia() {
		 return this.entityData.get(PATTUGLIA);
	 }

	 /**
	  * Also true while refusing, so every check that uses it stops the AI during the refusal
	  * animation as well.
	  */
	 private boolean mastica() {
		 return this.entityData.get(MASTICA) || this.entityData.get(NEGA);
	 }

	 /**
	  * A crouching owner makes the mob stay put; a null owner does not block here and is left to
	  * the goal's own check.
	  */
	 private boolean puoSeguire() {
		 if (spaventato())
			 return false;
		 if (mastica())
			 return false;
		 LivingEntity padrone = getOwner();
		 return padrone == null || !padrone.isCrouching();
	 }


	 @Override
	 public MobType getMobType() {
		 return MobType.UNDEFINED;
	 }

	 @Nullable
	 @Override
	 public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob altro) {
		 return null;
	 }

	 /**
	  * Items in this tag are the ones the healing branch of mobInteract accepts.
	  */
	 @Override
	 public boolean isFood(ItemStack stack) {
		 return stack.is(ItemTags.create(new ResourceLocation("minecraft:cibo_fetus")));
	 }

	 @Override
	 public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		 return super.finalizeSpawn(world, difficulty, reason, livingdata, tag);
	 }

	 public static AttributeSupplier.Builder createAttributes() {
		 AttributeSupplier.Builder builder = TamableAnimal.createMobAttributes();
		 builder = builder.add(Attributes.MOVEMENT_SPEED, 0.33);
		 builder = builder.add(Attributes.MAX_HEALTH, 20);
		 builder = builder.add(Attributes.ARMOR, 2);
		 builder = builder.add(Attributes.ATTACK_DAMAGE, 4);
		 builder = builder.add(Attributes.FOLLOW_RANGE, 24);
		 builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 0.2);
		 return builder;
	 }

	 /**
	  * The first matching state wins, in this order: refusal, stun effect, terror (which reuses
	  * the stun loop), scream, fear, chewing, bite, movement, idle.
	  */
	 private PlayState animazioni(AnimationState<BabyRavenousEntity> event) {
		 if (this.entityData.get(NEGA))
			 return event.setAndContinue(RawAnimation.begin().thenPlayAndHold("animation.negate"));
		 if (this.entityData.get(STORDITO))
			 return event.setAndContinue(RawAnimation.begin().thenLoop("animation.stun"));
		 if (this.entityData.get(PAURA) >= 2)
			 return event.setAndContinue(RawAnimation.begin().thenLoop("animation.stun"));
		 if (this.entityData.get(URLA))
			 return event.setAndContinue(RawAnimation.begin().thenPlayAndHold("animation.scream"));
		 if (this.entityData.get(PAURA) >= 1)
			 return event.setAndContinue(RawAnimation.begin().thenLoop("animation.scared"));
		 if (this.entityData.get(MASTICA))
			 return event.setAndContinue(RawAnimation.begin().thenLoop("animation.chew"));
		 if (this.entityData.get(MORDE))
			 return event.setAndContinue(RawAnimation.begin().thenPlayAndHold("animation.attack"));
		 if (event.isMoving())
			 return event.setAndContinue(RawAnimation.begin().thenLoop(corre() ? "animation.run" : "animation.walk"));
		 return event.setAndContinue(RawAnimation.begin().thenLoop("animation.idle"));
	 }

	 /**
	  * Runs when it has a target, or when the owner is more than 8 blocks away (squared distance
	  * above 64).
	  */
	 private boolean corre() {
		 if (getTarget() != null)
			 return true;
		 LivingEntity padrone = getOwner();
		 return padrone != null && distanceToSqr(padrone) > 64;
	 }

	 // Starts the bite animation; the damage is dealt later by colpisci()
	 @Override
	 public boolean doHurtTarget(Entity bersaglio) {
		 // Returns false while a bite is already running, so a new bite never restarts the timer
		 // partway through.
		 if (tickMorso > 0)
			 return false;
		 tickMorso = TICK_MORSO;
		 bersaglioDelMorso = bersaglio.getUUID();
		 this.entityData.set(MORDE, true);
		 return true;
	 }

	 /**
	  * The UUID is cleared before the checks, so each bite deals damage at most once.
	  */
	 private void colpisci() {
		 if (bersaglioDelMorso == null)
			 return;
		 if (!(level() instanceof ServerLevel mondo))
			 return;
		 Entity bersaglio = mondo.getEntity(bersaglioDelMorso);
		 bersaglioDelMorso = null;
		 if (bersaglio == null || !bersaglio.isAlive())
			 return;
		 // Reach is twice this mob's width plus the target's width; with widths 0.6 and 0.9 it is
		 // 2.1, so the squared distance must be at most 4.41.
		 double portata = getBbWidth() * 2.0F + bersaglio.getBbWidth();
		 if (distanceToSqr(bersaglio) > portata * portata)
			 return;
		 // The inherited doHurtTarget applies the real attack damage.
		 super.doHurtTarget(bersaglio);
	 }

	 @Override
	 protected void defineSynchedData() {
		 super.defineSynchedData();
		 this.entityData.define(URLA, false);
		 this.entityData.define(PAURA, 0);
		 this.entityData.define(MASTICA, false);
		 this.entityData.define(STORDITO, false);
		 this.entityData.define(MORDE, false);
		 this.entityData.define(BOCCONE, ItemStack.EMPTY);
		 this.entityData.define(PATTUGLIA, false);
		 this.entityData.define(NEGA, false);
		 this.entityData.define(IN_MANO, false);
		 this.entityData.define(IN_BOCCA, false);
	 }

	 /**
	  * Only patrol mode and an unfinished chew are written; the bite, scream, cooldown and refusal
	  * counters are not, so they start from zero after a reload.
	  */
	 @Override
	 public void addAdditionalSaveData(CompoundTag nbt) {
		 super.addAdditionalSaveData(nbt);
		 nbt.putBoolean("Pattuglia", this.entityData.get(PATTUGLIA));
		 if (tickMastica > 0 && !inBocca.isEmpty()) {
			 nbt.putInt("MasticaTick", tickMastica);
			 nbt.put("Boccone", inBocca.save(new CompoundTag()));
			 if (chiHaDato != null)
				 nbt.putUUID("BocconeDi", chiHaDato);
		 }
	 }

	 @Override
	 public void readAdditionalSaveData(CompoundTag nbt) {
		 super.readAdditionalSaveData(nbt);
		 this.entityData.set(PATTUGLIA, nbt.getBoolean("Pattuglia"));
		 // Reading a saved item restarts the chew at the stored tick and sets the flags the client
		 // needs to show it.
		 if (nbt.contains("Boccone")) {
			 inBocca = ItemStack.of(nbt.getCompound("Boccone"));
			 tickMastica = nbt.getInt("MasticaTick");
			 chiHaDato = nbt.hasUUID("BocconeDi") ? nbt.getUUID("BocconeDi") : null;
			 this.entityData.set(MASTICA, true);
			 this.entityData.set(BOCCONE, inBocca.copy());
		 }
	 }

	 @Override
	 public void die(net.minecraft.world.damagesource.DamageSource fonte) {
		 // The uneaten item is dropped only on the server; the state is then cleared before the
		 // inherited death handling runs.
		 if (tickMastica > 0 && !inBocca.isEmpty() && !level().isClientSide())
			 spawnAtLocation(inBocca.copy());
		 tickMastica = 0;
		 inBocca = ItemStack.EMPTY;
		 super.die(fonte);
	 }

	 @Override
	 public net.minecraft.world.InteractionResult mobInteract(Player giocatore, InteractionHand mano) {
		 // Checks run in order and the first match returns: offended, healing food while hurt,
		 // empty hand from the owner, sneaking with an item while not chewing, and finally the
		 // inherited handling.
		 ItemStack inMano = giocatore.getItemInHand(mano);
		 // While offended, every interaction is consumed without effect.
		 if (offeso())
			 return net.minecraft.world.InteractionResult.sidedSuccess(level().isClientSide());
		 if (!giocatore.isShiftKeyDown() && isFood(inMano) && getHealth() < getMaxHealth()) {
			 if (!level().isClientSide()) {
				 heal(CURA_CARNE);
				 if (!giocatore.getAbilities().instabuild)
					 inMano.shrink(1);
				 level().playSound(null, blockPosition(), SoundEvents.GENERIC_EAT, SoundSource.NEUTRAL, 0.8F, 1.3F);
				 if (level() instanceof ServerLevel mondo)
					 mondo.sendParticles(ParticleTypes.HEART, getX(), getEyeY() + 0.2, getZ(), 4, 0.25, 0.2, 0.25, 0.0);
			 }
			 return net.minecraft.world.InteractionResult.sidedSuccess(level().isClientSide());
		 }
		 if (inMano.isEmpty() && !giocatore.isShiftKeyDown() && isOwnedBy(giocatore)) {
			 if (!level().isClientSide()) {
				 // Empty-handed owner use flips between follow and patrol, stops the current path,
				 // and shows the new mode in the action bar.
				 boolean inPattuglia = !this.entityData.get(PATTUGLIA);
				 this.entityData.set(PATTUGLIA, inPattuglia);
				 getNavigation().stop();
				 giocatore.displayClientMessage(net.minecraft.network.chat.Component.literal(inPattuglia ? "Mode: patrol" : "Mode: follow"), true);
			 }
			 return net.minecraft.world.InteractionResult.sidedSuccess(level().isClientSide());
		 }
		 // A sneaking player with any item offers it; a rejected item starts the refusal and its
		 // explanation, while an accepted one goes to mangia.
		 if (giocatore.isShiftKeyDown() && tickMastica <= 0 && !inMano.isEmpty()) {
			 if (!level().isClientSide()) {
				 if (!net.cyromex.procedures.BabySgranocchiaProcedure.puoMangiare(level(), inMano)) {
					 nega();
					 net.cyromex.procedures.BabySgranocchiaProcedure.spiegaRifiuto(giocatore, inMano);
					 return net.minecraft.world.InteractionResult.CONSUME;
				 }
				 net.cyromex.procedures.BabySgranocchiaProcedure.mangia(this, giocatore, mano);
			 }
			 return net.minecraft.world.InteractionResult.sidedSuccess(level().isClientSide());
		 }
		 return super.mobInteract(giocatore, mano);
	 }





	 /**
	  * Eats at most one item per tick: the first live loose item without pickup delay that is not
	  * flagged sputoRavenous and that puoMangiare accepts.
	  */
	 private void mangiaDaTerra() {
		 if (tickMastica > 0 || offeso())
			 return;
		 for (ItemEntity caduto : level().getEntitiesOfClass(ItemEntity.class, getBoundingBox().inflate(RAGGIO_RACCOLTA))) {
			 if (!caduto.isAlive() || caduto.hasPickUpDelay())
				 continue;
			 if (caduto.getPersistentData().getBoolean("sputoRavenous"))
				 continue;
			 ItemStack roba = caduto.getItem();
			 if (roba.isEmpty() || !net.cyromex.procedures.BabySgranocchiaProcedure.puoMangiare(level(), roba))
				 continue;
			 // When a player threw the item, that player is credited as the giver.
			 Player chi = caduto.getOwner() instanceof Player p ? p : null;
			 // split(1) takes one item from the ground stack; the entity is discarded only once
			 // its stack is empty.
			 roba = roba.split(1);
			 if (caduto.getItem().isEmpty())
				 caduto.discard();
			 iniziaMasticata(roba, chi);
			 return;
		 }
	 }

	 /**
	  * Clears horizontal motion and movement input but keeps the vertical speed, so gravity and
	  * falling still apply.
	  */
	 private void stai() {
		 getNavigation().stop();
		 setDeltaMovement(0, getDeltaMovement().y, 0);
		 setZza(0);
		 setXxa(0);
	 }

	 /**
	  * Hand, synced and stored stacks are three separate single-item copies, so changing one does
	  * not affect the others.
	  */
	 public void iniziaMasticata(ItemStack boccone, Player giocatore) {
		 tickMastica = TICK_MASTICA;
		 inBocca = boccone.copyWithCount(1);
		 chiHaDato = giocatore == null ? null : giocatore.getUUID();
		 this.entityData.set(MASTICA, true);
		 this.entityData.set(BOCCONE, boccone.copyWithCount(1));
		 setItemInHand(InteractionHand.MAIN_HAND, boccone.copyWithCount(1));
		 this.entityData.set(IN_MANO, true);
	 }

	 @Override
	 public void baseTick() {
		 super.baseTick();
		 // The client only spawns crumb particles; all state changes below happen on the server.
		 if (level().isClientSide()) {
			 briciole();
			 return;
		 }
		 if (tickMorso > 0) {
			 tickMorso--;
			 // For example, the first tick after a bite takes tickMorso from 18 to 17 (elapsed 1);
			 // damage lands when it reaches 8 (elapsed 10).
			 if (TICK_MORSO - tickMorso == TICK_COLPO)
				 colpisci();
			 if (tickMorso == 0) {
				 this.entityData.set(MORDE, false);
				 bersaglioDelMorso = null;
			 }
		 }
		 // The pre-decrement clears the flag on the same tick the counter reaches zero.
		 if (tickUrlo > 0 && --tickUrlo == 0)
			 this.entityData.set(URLA, false);
		 // The index grows as waves are used up: with six left it picks index 0 (width 0.6), and
		 // with one left index 5 (width 1.5).
		 if (ondeRimaste > 0 && --prossimaOnda <= 0) {
			 mandaLOnda(LARGHEZZE_DELLE_ONDE[ONDE_DELL_URLO - ondeRimaste]);
			 ondeRimaste--;
			 prossimaOnda = TICK_FRA_LE_ONDE;
		 }
		 if (tickNega > 0 && --tickNega == 0)
			 this.entityData.set(NEGA, false);
		 if (tickRifiuto > 0)
			 tickRifiuto--;
		 if (ricarica > 0)
			 ricarica--;
		 if (tickNega > 0)
			 stai();
		 if (tickUrlo > 0)
			 stai();

		 if (tickMastica > 0) {
			 stai();
			 // On the first chewing tick tickMastica is 83, so passati is 0; the item moves into
			 // the mouth when passati is 15 (tickMastica 68).
			 int passati = TICK_MASTICA - tickMastica;
			 // Eating sounds play only while the item is in the mouth, on ticks where tickMastica
			 // is a multiple of 8.
			 if (passati >= TICK_IN_BOCCA && passati < TICK_SPUTO && tickMastica % 8 == 0)
				 level().playSound(null, blockPosition(), SoundEvents.GENERIC_EAT, SoundSource.NEUTRAL, 0.7F, 1.4F);
			 if (passati == TICK_IN_BOCCA) {
				 setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
				 this.entityData.set(IN_MANO, false);
				 this.entityData.set(IN_BOCCA, true);
			 }
			 if (passati == TICK_SPUTO)
				 this.entityData.set(IN_BOCCA, false);
			 // The giver is looked up by UUID at this moment; if that player is not in the level,
			 // null is passed.
			 if (passati == TICK_SPUTO)
				 net.cyromex.procedures.BabySgranocchiaProcedure.concludi(this, inBocca, chiHaDato == null ? null : level().getPlayerByUUID(chiHaDato));
			 // When the counter reaches zero, every trace of the chew is cleared, both the synced
			 // flags and the hand.
			 if (--tickMastica == 0) {
				 inBocca = ItemStack.EMPTY;
				 chiHaDato = null;
				 this.entityData.set(MASTICA, false);
				 this.entityData.set(IN_BOCCA, false);
				 this.entityData.set(BOCCONE, ItemStack.EMPTY);
				 setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
			 }
		 }


		 // Runs every tick but returns at once while chewing or offended.
		 mangiaDaTerra();

		 // While stunned, the mob drops its target, stops, and cancels any scream and pending
		 // waves; the cooldown keeps counting, and fear and the scream trigger are skipped.
		 boolean stordito = hasEffect(CyroMexModMobEffects.STUN.get());
		 if (stordito != this.entityData.get(STORDITO))
			 this.entityData.set(STORDITO, stordito);
		 if (stordito) {
			 setTarget(null);
			 getNavigation().stop();
			 setDeltaMovement(0, getDeltaMovement().y, 0);
			 this.entityData.set(URLA, false);
			 tickUrlo = 0;
			 ondeRimaste = 0;
			 return;
		 }

		 // Stays at MAX_VALUE when no matching mob is in range, which gives fear level 0.
		 double vicino = Double.MAX_VALUE;
		 for (LivingEntity mostro : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(DISTANZA_SPAVENTO), net.cyromex.procedures.RavUrloComune::isRavenous))
			 vicino = Math.min(vicino, distanceTo(mostro));
		 // For example, a matching mob 4 blocks away gives 2, one 10 blocks away gives 1, and
		 // patrol mode always gives 0.
		 int paura = pattuglia() ? 0 : vicino <= DISTANZA_TERRORE ? 2 : vicino <= DISTANZA_SPAVENTO ? 1 : 0;
		 if (paura != this.entityData.get(PAURA))
			 this.entityData.set(PAURA, paura);
		 if (paura >= 1) {
			 getNavigation().stop();
			 setDeltaMovement(0, getDeltaMovement().y, 0);
		 }
		 // A scream fires once the cooldown is zero and any visible, living monster within 14
		 // blocks passes daUrlare.
		 if (ricarica == 0 && !level().getEntitiesOfClass(Monster.class, getBoundingBox().inflate(DISTANZA_URLO), this::daUrlare).isEmpty())
			 urla();
	 }

	 /**
	  * Mobs matched by isRavenous and MiniRavEntity instances never trigger a scream.
	  */
	 private boolean daUrlare(Monster mostro) {
		 if (net.cyromex.procedures.RavUrloComune.isRavenous(mostro) || mostro instanceof MiniRavEntity)
			 return false;
		 if (!mostro.isAlive())
			 return false;
		 return hasLineOfSight(mostro);
	 }

	 /**
	  * Runs on the client while the item is in the mouth and spawns two particles per tick at
	  * mouth height.
	  */
	 private void briciole() {
		 if (!this.entityData.get(IN_BOCCA))
			 return;
		 ItemStack boccone = this.entityData.get(BOCCONE);
		 if (boccone.isEmpty())
			 return;

		 // Items whose model uses a custom renderer get generic CRIT particles instead of item
		 // particles drawn from the stack.
		 if (net.minecraft.client.Minecraft.getInstance().getItemRenderer().getModel(boccone, level(), null, 0).isCustomRenderer()) {
			 for (int i = 0; i < 2; i++) {
				 level().addParticle(ParticleTypes.CRIT, getX() + (random.nextDouble() - 0.5) * 0.4, getEyeY() - 0.1, getZ() + (random.nextDouble() - 0.5) * 0.4, (random.nextDouble() - 0.5) * 0.1, 0.05, (random.nextDouble() - 0.5) * 0.1);
			 }
			 return;
		 }
		 for (int i = 0; i < 2; i++) {
			 level().addParticle(new net.minecraft.core.particles.ItemParticleOption(ParticleTypes.ITEM, boccone), getX() + (random.nextDouble() - 0.5) * 0.4, getEyeY() - 0.1, getZ() + (random.nextDouble() - 0.5) * 0.4, (random.nextDouble() - 0.5) * 0.1, 0.05, (random.nextDouble() - 0.5) * 0.1);
		 }
	 }


	 /**
	  * Ignored on the client; it starts a 20-tick refusal animation and a 60-tick window in which
	  * offeso() is true.
	  */
	 public void nega() {
		 if (level().isClientSide())
			 return;
		 tickNega = TICK_NEGA;
		 tickRifiuto = TICK_RIFIUTO;
		 this.entityData.set(NEGA, true);
	 }

	 public boolean offeso() {
		 return tickRifiuto > 0;
	 }

	 /**
	  * True for 100 ticks after the last scream began.
	  */
	 public boolean urloFresco() {
		 return level().getGameTime() - ultimoUrlo < TICK_PAURA;
	 }

	 /**
	  * tickUrlo (55) outlasts the last wave at tick 44, so the mob stays frozen and the scream
	  * flag stays on for the whole series.
	  */
	 private void urla() {
		 ricarica = RICARICA_URLO;
		 ultimoUrlo = level().getGameTime();
		 tickUrlo = 55;
		 this.entityData.set(URLA, true);
		 level().playSound(null, blockPosition(), CyroMexModSounds.BABY_RAVENOUS_SCREAM.get(), SoundSource.HOSTILE, 1.4F, 1.15F);
		 ondeRimaste = ONDE_DELL_URLO;
		 prossimaOnda = TICK_PRIMA_ONDA;
	 }

	 private void mandaLOnda(float larghezza) {
		 if (level() instanceof ServerLevel mondo) {
			 Vec3 avanti = getLookAngle();
			 // With a particle count of 0, sendParticles sends one particle and uses the offsets,
			 // scaled by the speed of 1.0, as its motion, so the width arrives as the x component.
			 mondo.sendParticles(CyroMexModParticleTypes.SCREAM.get(), getX() + avanti.x * 0.5, getEyeY(), getZ() + avanti.z * 0.5, 0, larghezza, 0.0, 0.0, 1.0);
		 }
	 }

	 @Override
	 public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		 // A single controller with a 3-tick blend between animations chooses its animation each
		 // frame through animazioni().
		 data.add(new AnimationController<>(this, "animazioni", 3, this::animazioni));
	 }

	 @Override
	 public AnimatableInstanceCache getAnimatableInstanceCache() {
		 return cache;
	 }
}
