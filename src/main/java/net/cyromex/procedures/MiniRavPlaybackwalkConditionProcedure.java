/*
 * True only for a MiniRavEntity whose synced DATA_walk flag is set, the same test as
 * MiniRavPlaybackConditionwalkProcedure.
 */
package net.cyromex.procedures;

import net.minecraft.world.entity.Entity;
import net.cyromex.entity.MiniRavEntity;

public class MiniRavPlaybackwalkConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof MiniRavEntity _datEntL38 && _datEntL38.getEntityData().get(MiniRavEntity.DATA_walk));
	}
}
