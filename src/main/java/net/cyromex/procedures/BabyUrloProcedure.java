package net.cyromex.procedures;

import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.monster.Monster;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.cyromex.entity.BabyRavenousEntity;
import net.cyromex.entity.MiniRavEntity;

@Mod.EventBusSubscriber
public class BabyUrloProcedure {

	/** Distanza entro cui i mostri comuni fuggono dal Baby. */
	private static final float DISTANZA = 8.0F;
	private static final double VELOCITA_VICINO = 1.3D;
	private static final double VELOCITA_LONTANO = 1.1D;

	/** Aggiunge ai mostri comuni (non Ravenous né MiniRav) un goal di
	 *  paura verso il Baby, attivo solo finché il suo urlo è fresco. */
	@SubscribeEvent
	public static void onEntrataNelMondo(EntityJoinLevelEvent event) {
		// Goals are added only on the server.
		if (event.getLevel().isClientSide()) return;
		if (!(event.getEntity() instanceof Monster mostro)) return;
		// Excluded so that the Baby's own family never flees from it.
		if (RavUrloComune.isRavenous(mostro) || mostro instanceof MiniRavEntity) return;
		// Added on every join, including chunk reloads. The predicate checks urloFresco each time,
		// so monsters flee only while the scream is fresh, moving faster when close.
		mostro.goalSelector.addGoal(2, new AvoidEntityGoal<BabyRavenousEntity>(mostro,
				BabyRavenousEntity.class,
				chi -> chi instanceof BabyRavenousEntity baby && baby.urloFresco(),
				DISTANZA, VELOCITA_LONTANO, VELOCITA_VICINO, bersaglio -> true));
	}
}
