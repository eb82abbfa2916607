// Stand-in for Minecraft 1.20.4 with NeoForge 20.4: the block tags the mod names, plain, for running the mod without the game.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
	public static final TagKey<Block> WOOL = create(new ResourceLocation("wool"));
	public static final TagKey<Block> WOOL_CARPETS = create(new ResourceLocation("wool_carpets"));
	public static final TagKey<Block> DOORS = create(new ResourceLocation("doors"));
	public static final TagKey<Block> TRAPDOORS = create(new ResourceLocation("trapdoors"));
	public static final TagKey<Block> FENCE_GATES = create(new ResourceLocation("fence_gates"));
	public static final TagKey<Block> BEDS = create(new ResourceLocation("beds"));
	public static final TagKey<Block> LEAVES = create(new ResourceLocation("leaves"));

	public static TagKey<Block> create(ResourceLocation name) { return TagKey.create(Registries.BLOCK, name); }
}
