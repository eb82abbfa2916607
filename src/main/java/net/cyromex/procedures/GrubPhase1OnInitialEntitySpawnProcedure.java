package net.cyromex.procedures;

import net.minecraft.world.entity.Entity;

/**
 * Empty spawn hook: the inherited data is written by FetusCicloProcedure after spawn.
 */
public class GrubPhase1OnInitialEntitySpawnProcedure {
	// Nessuna azione alla comparsa.
	public static void execute(Entity entity) {}

}
