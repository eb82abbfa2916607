/*
 * Declares the mod's three blocks in a deferred block register under the_ravenous. Each holder
 * resolves to its block only after registration has run, because the lambdas construct the blocks
 * at that point.
 */
package net.cyromex.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.cyromex.block.MeatBlock;
import net.cyromex.block.RavEggBlock;
import net.cyromex.block.RavenousTrophyBlock;

/**
 * Block ids here are reused as item ids in CyroMexModItems, so renaming a block also renames
 * its item.
 */
public class CyroMexModBlocks {
	/**
	 * None of these entries take effect until this register is attached to the mod event bus with
	 * register(bus).
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister
			.create(Registries.BLOCK, "the_ravenous");
	public static final DeferredHolder<Block, Block> RAV_EGG = REGISTRY.register("rav_egg", () -> new RavEggBlock());
	public static final DeferredHolder<Block, Block> RAVENOUS_TROPHY = REGISTRY.register("ravenous_trophy",
			() -> new RavenousTrophyBlock());
	public static final DeferredHolder<Block, Block> MEAT_BLOCK = REGISTRY.register("meat_block",
			() -> new MeatBlock());
}
