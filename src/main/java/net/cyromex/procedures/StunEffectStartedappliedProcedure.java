package net.cyromex.procedures;

import net.minecraft.world.entity.Entity;

/**
 * Azzera "stunned_sound" quando l'effetto di stun viene applicato a un'entità.
 */
public class StunEffectStartedappliedProcedure {

    public static void execute(Entity entity) {
        // A null entity is skipped. Otherwise the counter restarts at 0 each time stun begins.
        if (entity == null) return;
        entity.getPersistentData().putDouble("stunned_sound", 0.0);
    }
}
