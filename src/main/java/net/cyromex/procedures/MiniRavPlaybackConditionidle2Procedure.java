/*
 * True only for a MiniRavEntity whose synced DATA_idle2 flag is set; null or other entities give
 * false.
 */
package net.cyromex.procedures;

import net.minecraft.world.entity.Entity;
import net.cyromex.entity.MiniRavEntity;

public class MiniRavPlaybackConditionidle2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof MiniRavEntity _datEntL38 && _datEntL38.getEntityData().get(MiniRavEntity.DATA_idle2));
	}
}
