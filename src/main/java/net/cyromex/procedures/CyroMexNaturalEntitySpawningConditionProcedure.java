package net.cyromex.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.cyromex.entity.CyroMex1Entity;
import net.cyromex.entity.CyroMex2Entity;
import net.cyromex.entity.CyroMex3Entity;
import net.cyromex.entity.CyroMex4Entity;
import net.cyromex.entity.CyroMex6Entity;
import net.cyromex.entity.CyroMexEntity;
import net.cyromex.entity.Cyromex5Entity;
import net.cyromex.network.CyroMexModVariables;

/**
 * Condizione di spawn naturale del Ravenous.
 *
 * 1) la probabilita' RavSpawnRate del mondo: a 0 niente spawn
 * 2) solo sulla terraferma, sotto il cielo aperto
 * 3) solo nei biomi dell'overworld
 * 4) la probabilita' RavSpawnRate in percentuale
 * 5) nessun altro Ravenous entro 400 blocchi
 */
public class CyroMexNaturalEntitySpawningConditionProcedure {

    /**
     * This is half the side of a box, so the limit applies per axis, not as a straight-line
     * distance.
     */
    private static final double DISTANZA_NORMALE = 400.0;

    public static boolean sullaTerraferma(LevelAccessor world, BlockPos pos) {
        // A fluid in the spot or just below rejects it. The block below must have a sturdy top
        // face.
        if (!world.getFluidState(pos).isEmpty()) return false; // dentro un fluido
        BlockPos sotto = pos.below();
        if (!world.getFluidState(sotto).isEmpty()) return false; // sopra un fluido
        return world.getBlockState(sotto).isFaceSturdy(world, sotto, Direction.UP);
    }

    public static boolean execute(LevelAccessor world, double x, double y, double z) {
        // 1) spawn disattivato
        double rate = CyroMexModVariables.MapVariables.get(world).RavSpawnRate;
        // RavSpawnRate is a percentage. At 0 or less nothing spawns. At 100 or more step 4 always
        // passes. At 25 it passes about one call in four.
        if (rate <= 0.0) return false;

        BlockPos pos = BlockPos.containing(x, y, z);

        // 2) cielo aperto sopra e terreno solido sotto
        if (!world.canSeeSkyFromBelowWater(pos)) return false;
        if (!sullaTerraferma(world, pos)) return false;

        // 3) niente spawn fuori dall'overworld
        if (!world.getBiome(pos).is(TagKey.create(Registries.BIOME, new ResourceLocation("minecraft:is_overworld")))) return false;

        // 4) probabilita' globale
        if (rate < 100.0 && Math.random() >= rate / 100.0) return false;

        // 5) non a ridosso di un altro Ravenous
        if (altroRavenousVicino(world, x, y, z, DISTANZA_NORMALE)) return false;

        return true;
    }

    // Tutti e sette i tipi di Ravenous.
    private static boolean altroRavenousVicino(LevelAccessor world, double x, double y, double z, double distanza) {
        // The box is 800 blocks wide. A Ravenous 400 blocks away on both x and z, about 566 blocks
        // in a straight line, still blocks the spawn.
        AABB zona = AABB.ofSize(new Vec3(x, y, z), distanza * 2, distanza * 2, distanza * 2);
        // Each type is queried separately. A type not listed here does not prevent spawning.
        return !world.getEntitiesOfClass(CyroMexEntity.class, zona, e -> true).isEmpty()
            || !world.getEntitiesOfClass(CyroMex1Entity.class, zona, e -> true).isEmpty()
            || !world.getEntitiesOfClass(CyroMex2Entity.class, zona, e -> true).isEmpty()
            || !world.getEntitiesOfClass(CyroMex3Entity.class, zona, e -> true).isEmpty()
            || !world.getEntitiesOfClass(CyroMex4Entity.class, zona, e -> true).isEmpty()
            || !world.getEntitiesOfClass(Cyromex5Entity.class, zona, e -> true).isEmpty()
            || !world.getEntitiesOfClass(CyroMex6Entity.class, zona, e -> true).isEmpty();
    }
}
