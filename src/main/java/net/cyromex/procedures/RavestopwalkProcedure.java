/*
 * Returns true only when ravewalk is exactly 0; Ravkill1Procedure sets ravewalk to 1 during its
 * egg pause, making this false.
 */
package net.cyromex.procedures;

import net.minecraft.world.entity.Entity;

public class RavestopwalkProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getPersistentData().getDouble("ravewalk") == 0) {
			return true;
		} else if (entity.getPersistentData().getDouble("ravewalk") == 1) {
			return false;
		}
		return false;
	}
}
