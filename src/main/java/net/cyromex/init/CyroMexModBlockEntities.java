/*
 * Declares two block entity types in a DeferredRegister under the the_ravenous namespace; each
 * holder resolves only after REGISTRY's registration has run. Each supplier builds its type at
 * that point and accepts only the single block it fetches from CyroMexModBlocks, so that block has
 * to be registered already.
 */
package net.cyromex.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.cyromex.block.entity.RavEggTileEntity;
import net.cyromex.block.entity.RavenousTrophyTileEntity;

public class CyroMexModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "the_ravenous");
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<RavEggTileEntity>> RAV_EGG = REGISTRY.register("rav_egg",
			() -> BlockEntityType.Builder.of(RavEggTileEntity::new, CyroMexModBlocks.RAV_EGG.get()).build(null));
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<RavenousTrophyTileEntity>> RAVENOUS_TROPHY = REGISTRY.register("ravenous_trophy",
			() -> BlockEntityType.Builder.of(RavenousTrophyTileEntity::new, CyroMexModBlocks.RAVENOUS_TROPHY.get()).build(null));
}
