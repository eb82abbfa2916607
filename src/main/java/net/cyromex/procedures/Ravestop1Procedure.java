/*
 * Returns true only when ravenousstop is exactly 1, the inverse of RavestopProcedure; null and
 * other values give false.
 */
package net.cyromex.procedures;

import net.minecraft.world.entity.Entity;

public class Ravestop1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getPersistentData().getDouble("ravenousstop") == 1) {
			return true;
		} else if (entity.getPersistentData().getDouble("ravenousstop") == 0) {
			return false;
		}
		return false;
	}
}
