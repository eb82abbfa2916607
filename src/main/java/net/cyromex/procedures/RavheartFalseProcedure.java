/*
 * Sets the server-wide RavHeart flag to false and marks the saved data dirty so it persists; a
 * null entity makes it return first.
 */
package net.cyromex.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.cyromex.network.CyroMexModVariables;

public class RavheartFalseProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		CyroMexModVariables.MapVariables.get(world).RavHeart = false;
		CyroMexModVariables.MapVariables.get(world).syncData(world);
	}
}
