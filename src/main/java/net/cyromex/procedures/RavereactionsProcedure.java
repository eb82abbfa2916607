package net.cyromex.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;

/**
 * Ogni tick, per ogni Ravenous (da RavisridingProcedure): scrive le chiavi che le altre procedure
 * leggono. Con un bersaglio caccia e corre; con un rumore (rumoreLivello) ecolocalizza, e dal
 * livello 2 corre.
 */
public class RavereactionsProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		LivingEntity bersaglio = entity instanceof Mob _mob ? _mob.getTarget() : null;
		double rumore = entity.getPersistentData().getDouble("rumoreLivello");
		double corre = bersaglio != null || rumore >= RumoreProcedure.CORRE ? 1 : 0;
		entity.getPersistentData().putDouble("aggro", bersaglio != null && bersaglio.isAlive() ? 1 : 0);
		entity.getPersistentData().putDouble("ravenousaggro", bersaglio != null ? 6 : rumore >= RumoreProcedure.CAMMINA ? 3 : 0);
		entity.getPersistentData().putDouble("ravbitch", corre);
		entity.getPersistentData().putDouble("aggrowalk", corre);
		// Bersaglio piu' di 4 blocchi sopra: l'abilita' lo azzera quando forza l'urlo.
		entity.getPersistentData().putDouble("blockpiss", bersaglio != null && bersaglio.getY() > entity.getY() + 4 ? 1 : 0);
	}
}
