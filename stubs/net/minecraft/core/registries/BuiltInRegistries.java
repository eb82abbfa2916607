// Stand-in for Minecraft 1.20.4: the built-in registries and the registry of registries, plain, for running the mod without the game.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BuiltInRegistries {
	public static final Registry<Registry<?>> REGISTRY = new Registry<>(null);
	public static final Registry<Block> BLOCK = make(Registries.BLOCK, "air");
	public static final Registry<Item> ITEM = make(Registries.ITEM, "air");
	/**
	 * There is no default id here, so an unregistered entity type gets a null key and an unknown
	 * id gives null, unlike the game, whose entity-type registry falls back to the pig.
	 */
	public static final Registry<EntityType<?>> ENTITY_TYPE = make(Registries.ENTITY_TYPE, null);
	public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = make(Registries.BLOCK_ENTITY_TYPE, null);
	public static final Registry<SoundEvent> SOUND_EVENT = make(Registries.SOUND_EVENT, null);
	public static final Registry<MobEffect> MOB_EFFECT = make(Registries.MOB_EFFECT, null);
	public static final Registry<ParticleType<?>> PARTICLE_TYPE = make(Registries.PARTICLE_TYPE, null);
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = make(Registries.CREATIVE_MODE_TAB, null);
	public static final Registry<Enchantment> ENCHANTMENT = make(Registries.ENCHANTMENT, null);

	static {
		// The vanilla content the mod names registers itself when its class loads.
		Object[] vanilla = { Blocks.AIR, Items.AIR, SoundEvents.GENERIC_EAT, ParticleTypes.CRIT, Enchantments.MENDING };
	}

	private static <T> Registry<T> make(ResourceKey<? extends Registry<T>> key, String defaultId) { return Registry.register(REGISTRY, key.location(), new Registry<>(defaultId == null ? null : new ResourceLocation(defaultId))); }
}
