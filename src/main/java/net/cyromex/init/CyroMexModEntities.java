/*
 * Declares the mod's thirteen entity types as deferred holders in one register, then fills two
 * mod-bus registration events for them. Each holder's builder is kept inside a supplier, so the
 * EntityType is only built when the register runs, and the holders are only usable after that.
 * SpawnPlacementRegisterEvent gives ground spawn rules to two of the monster types, each checked
 * by its own condition procedure. EntityAttributeCreationEvent gives every type the attribute map
 * from its own class's createAttributes.
 */
package net.cyromex.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.SpawnPlacementRegisterEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.cyromex.entity.BabyRavenousEntity;
import net.cyromex.entity.CyroMex1Entity;
import net.cyromex.entity.CyroMex2Entity;
import net.cyromex.entity.CyroMex3Entity;
import net.cyromex.entity.CyroMex4Entity;
import net.cyromex.entity.CyroMex6Entity;
import net.cyromex.entity.CyroMexEntity;
import net.cyromex.entity.Cyromex5Entity;
import net.cyromex.entity.GrubPhase0Entity;
import net.cyromex.entity.GrubPhase1Entity;
import net.cyromex.entity.GrubPhase2Entity;
import net.cyromex.entity.MiniRavEntity;
import net.cyromex.entity.RavScreechEntity;
import net.cyromex.procedures.CyroMexNaturalEntitySpawningConditionProcedure;
import net.cyromex.procedures.MiniRavNaturalEntitySpawningConditionProcedure;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CyroMexModEntities {
	/**
	 * Every holder below is added here under the namespace "the_ravenous", so ids read like
	 * the_ravenous:the_screecher; ClientTest counts thirteen types in that namespace.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "the_ravenous");
	// Fasi 0-5: l'eco parte a 3.2 blocchi sopra i piedi, la fase 6 a 4.2.
	public static final DeferredHolder<EntityType<?>, EntityType<CyroMexEntity>> THE_RAVENOUS = register("the_ravenous",
			EntityType.Builder.<CyroMexEntity>of(CyroMexEntity::new, MobCategory.MONSTER).sized(1.2f, 3.6f));
	/**
	 * Phases 0 to 5 share the box 1.2 wide by 3.6 tall; only phase 6 differs.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<CyroMex1Entity>> THE_RAVENOUS_1 = register("the_ravenous_1",
			EntityType.Builder.<CyroMex1Entity>of(CyroMex1Entity::new, MobCategory.MONSTER).sized(1.2f, 3.6f));
	/**
	 * MISC category and a 1 by 1 box, yet registerAttributes still gives it an attribute map like
	 * the other types.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<RavScreechEntity>> RAV_SCREAM = register("rav_scream",
			EntityType.Builder.<RavScreechEntity>of(RavScreechEntity::new, MobCategory.MISC).sized(1f, 1f));
	/**
	 * The smaller monster; its natural spawns go through the rule registered in init.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<MiniRavEntity>> THE_SCREECHER = register("the_screecher",
			EntityType.Builder.<MiniRavEntity>of(MiniRavEntity::new, MobCategory.MONSTER).sized(0.8f, 1.2f));
	public static final DeferredHolder<EntityType<?>, EntityType<CyroMex2Entity>> THE_RAVENOUS_2 = register("the_ravenous_2",
			EntityType.Builder.<CyroMex2Entity>of(CyroMex2Entity::new, MobCategory.MONSTER).sized(1.2f, 3.6f));
	public static final DeferredHolder<EntityType<?>, EntityType<CyroMex3Entity>> THE_RAVENOUS_3 = register("the_ravenous_3",
			EntityType.Builder.<CyroMex3Entity>of(CyroMex3Entity::new, MobCategory.MONSTER).sized(1.2f, 3.6f));
	public static final DeferredHolder<EntityType<?>, EntityType<CyroMex4Entity>> THE_RAVENOUS_4 = register("the_ravenous_4",
			EntityType.Builder.<CyroMex4Entity>of(CyroMex4Entity::new, MobCategory.MONSTER).sized(1.2f, 3.6f));
	public static final DeferredHolder<EntityType<?>, EntityType<Cyromex5Entity>> THE_RAVENOUS_5 = register("the_ravenous_5",
			EntityType.Builder.<Cyromex5Entity>of(Cyromex5Entity::new, MobCategory.MONSTER).sized(1.2f, 3.6f));
	/**
	 * Phase 6 alone grows to 1.6 by 4.6, one block taller than the earlier phases.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<CyroMex6Entity>> THE_RAVENOUS_6 = register("the_ravenous_6",
			EntityType.Builder.<CyroMex6Entity>of(CyroMex6Entity::new, MobCategory.MONSTER).sized(1.6f, 4.6f));
	/**
	 * The three grub stages are CREATURE and grow from 0.6 by 0.5, to 0.7 by 0.6, to 0.9 by 0.8.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<GrubPhase0Entity>> GRUB_PHASE_0 = register("grub_phase_0",
			EntityType.Builder.<GrubPhase0Entity>of(GrubPhase0Entity::new, MobCategory.CREATURE).sized(0.6f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<GrubPhase1Entity>> GRUB_PHASE_1 = register("grub_phase_1",
			EntityType.Builder.<GrubPhase1Entity>of(GrubPhase1Entity::new, MobCategory.CREATURE).sized(0.7f, 0.6f));
	public static final DeferredHolder<EntityType<?>, EntityType<GrubPhase2Entity>> GRUB_PHASE_2 = register("grub_phase_2",
			EntityType.Builder.<GrubPhase2Entity>of(GrubPhase2Entity::new, MobCategory.CREATURE).sized(0.9f, 0.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<BabyRavenousEntity>> BABY_RAVENOUS = register("baby_ravenous",
			EntityType.Builder.<BabyRavenousEntity>of(BabyRavenousEntity::new, MobCategory.CREATURE).sized(0.6f, 1f));

	/**
	 * Only a supplier is registered; build runs with the same name when the register fires, so the
	 * EntityType object does not exist before registration.
	 */
	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(registryname));
	}

	/**
	 * Only THE_RAVENOUS and THE_SCREECHER get placement rules: on ground, using the highest
	 * motion-blocking block ignoring leaves, and REPLACE so any rule set earlier for the type is
	 * overridden. Each lambda drops the type, reason and random and hands the block coordinates to
	 * a condition procedure.
	 */
	@SubscribeEvent
	public static void init(SpawnPlacementRegisterEvent event) {
		event.register(THE_RAVENOUS.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> CyroMexNaturalEntitySpawningConditionProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ()),
				SpawnPlacementRegisterEvent.Operation.REPLACE);
		// The screecher's check fails when RavSpawnRate is 0 or less, when the position cannot see
		// sky, when CyroMexNaturalEntitySpawningConditionProcedure.sullaTerraferma rejects it, or
		// outside an overworld biome; otherwise a rate of 100 or more always passes and a rate of
		// 25 passes when Math.random() is below 0.25.
		event.register(THE_SCREECHER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> MiniRavNaturalEntitySpawningConditionProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ()),
				SpawnPlacementRegisterEvent.Operation.REPLACE);
	}

	/**
	 * One entry per holder, thirteen in all, each from that class's own createAttributes; a type
	 * added above needs its line here too.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(THE_RAVENOUS.get(), CyroMexEntity.createAttributes().build());
		event.put(THE_RAVENOUS_1.get(), CyroMex1Entity.createAttributes().build());
		event.put(RAV_SCREAM.get(), RavScreechEntity.createAttributes().build());
		event.put(THE_SCREECHER.get(), MiniRavEntity.createAttributes().build());
		event.put(THE_RAVENOUS_2.get(), CyroMex2Entity.createAttributes().build());
		event.put(THE_RAVENOUS_3.get(), CyroMex3Entity.createAttributes().build());
		event.put(THE_RAVENOUS_4.get(), CyroMex4Entity.createAttributes().build());
		event.put(THE_RAVENOUS_5.get(), Cyromex5Entity.createAttributes().build());
		event.put(THE_RAVENOUS_6.get(), CyroMex6Entity.createAttributes().build());
		event.put(GRUB_PHASE_0.get(), GrubPhase0Entity.createAttributes().build());
		event.put(GRUB_PHASE_1.get(), GrubPhase1Entity.createAttributes().build());
		event.put(GRUB_PHASE_2.get(), GrubPhase2Entity.createAttributes().build());
		event.put(BABY_RAVENOUS.get(), BabyRavenousEntity.createAttributes().build());
	}
}
