/*
 * Returns true only when aggrowalk is exactly 0; a value of 1, any other value or a null entity
 * gives false.
 */
package net.cyromex.procedures;

import net.minecraft.world.entity.Entity;

public class RavWalkProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getPersistentData().getDouble("aggrowalk") == 0) {
			return true;
		} else if (entity.getPersistentData().getDouble("aggrowalk") == 1) {
			return false;
		}
		return false;
	}
}
