/*
 * Gives every server-side player inside a sphere around the given point a short camera-shake
 * effect.
 */
package net.cyromex.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.cyromex.init.CyroMexModMobEffects;

/**
 * L'urlo fa tremare la visuale dei giocatori entro 35 blocchi.
 */
public class ScreechcheckProcedure {
	private static final double RAGGIO = 35.0;
	/**
	 * 60 ticks, three seconds at the normal 20 ticks per second.
	 */
	private static final int DURATA_SCOSSA = 60;

	public static void execute(LevelAccessor world, double x, double y, double z) {
		Vec3 centro = new Vec3(x, y, z);
		// The 70-block cube bounds the search; the filter keeps players whose squared distance is
		// at most 1225, so one offset 30 east and 30 south, about 42.4 away, is dropped.
		for (Player giocatore : world.getEntitiesOfClass(Player.class, AABB.ofSize(centro, RAGGIO * 2, RAGGIO * 2, RAGGIO * 2),
				p -> p.distanceToSqr(centro) <= RAGGIO * RAGGIO)) {
			if (!giocatore.level().isClientSide())
				giocatore.addEffect(new MobEffectInstance(CyroMexModMobEffects.CAMERA_SHAKE.get(), DURATA_SCOSSA, 0, false, false));
		}
	}
}
