package net.cyromex.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.cyromex.init.CyroMexModEntities;

/**
 * Procedure per i blocchi del tag {@code minecraft:uovo_ramo_fetus}.
 * <p>
 * Sceglie la creatura da far nascere in base a quante facce del blocco confinano
 * con altri blocchi dello stesso tag:
 * <ul>
 *   <li>almeno {@link #FACCE_NECESSARIE} facce → Grub fase 0 ({@code grub_phase_0});</li>
 *   <li>altrimenti → The Screecher ({@code the_screecher}).</li>
 * </ul>
 * Agisce solo lato server.
 */
public class UovoSceltaRamoProcedure {

    // Facce adiacenti a blocchi del tag necessarie perché siano "abbastanza".
    private static final int FACCE_NECESSARIE = 5;

    public static void execute(LevelAccessor world, double x, double y, double z) {
        // Entities can only be spawned on a ServerLevel, so on the client or any other accessor
        // nothing happens.
        if (!(world instanceof ServerLevel serverLevel))
            return;
        // containing floors each coordinate: x = 3.7 gives block 3, and x = -0.2 gives block -1.
        BlockPos pos = BlockPos.containing(x, y, z);
        if (abbastanzaBlocchi(world, pos)) {
            CyroMexModEntities.GRUB_PHASE_0.get().spawn(serverLevel, pos, MobSpawnType.MOB_SUMMONED);
        } else {
            // Troppo poche facce adiacenti al tag → The Screecher.
            CyroMexModEntities.THE_SCREECHER.get().spawn(serverLevel, pos, MobSpawnType.MOB_SUMMONED);
        }
    }

    // Conta le sei facce adiacenti: con facce del tag >= FACCE_NECESSARIE → "abbastanza" → Grub.
    private static boolean abbastanzaBlocchi(LevelAccessor world, BlockPos centro) {
        int facceNelTag = 0;
        // Only the six face neighbours count, never diagonals. With a threshold of 5, the Grub
        // needs at least 5 of the 6 faces in the tag.
        for (Direction d : Direction.values()) {
            if (world.getBlockState(centro.relative(d)).is(tag()))
                facceNelTag++;
        }
        return facceNelTag >= FACCE_NECESSARIE;
    }

    private static TagKey<Block> tag() {
        // A new TagKey is built on every call, so six times per check. The namespace is used
        // exactly as written.
        return BlockTags.create(new ResourceLocation("minecraft:uovo_ramo_fetus"));
    }
}
