package net.cyromex.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelAccessor;
import net.cyromex.network.CyroMexModVariables;

/**
 * Condizione di spawn naturale dello Screecher: come quella del Ravenous, ma senza
 * la distanza dagli altri Ravenous.
 */
public class MiniRavNaturalEntitySpawningConditionProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		double rate = CyroMexModVariables.MapVariables.get(world).RavSpawnRate;
		if (rate <= 0.0) return false;
		BlockPos pos = BlockPos.containing(x, y, z);
		if (!world.canSeeSkyFromBelowWater(pos)) return false;
		if (!CyroMexNaturalEntitySpawningConditionProcedure.sullaTerraferma(world, pos)) return false;
		if (!world.getBiome(pos).is(TagKey.create(Registries.BIOME, new ResourceLocation("minecraft:is_overworld")))) return false;
		// Sotto 100 la percentuale e' una probabilita'.
		return rate >= 100.0 || Math.random() < rate / 100.0;
	}
}
