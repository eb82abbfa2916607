package net.cyromex.entity.ai;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;
import net.cyromex.procedures.RavUrloComune;

/**
 * Goal dello Screech: resta al fianco di un Ravenous vicino in caccia attiva
 * ({@code aggro == 1}), trattato come suo padre, e dà la caccia alla stessa preda.
 *
 * <p>Se più Ravenous sono in caccia, il più vicino prevale; un Ravenous che non è
 * in caccia non attiva la scorta.</p>
 */
public class ScreechScortaGoal extends Goal {
	/**
	 * The search radius of 24 is smaller than the 40 used to give up, so an escort that has just
	 * started does not end at once near the edge of the search box.
	 */
	private static final double RICERCA = 24.0;
	private static final double ABBANDONO = 40.0;
	private static final double VICINO = 6.0;
	private static final int RICALCOLO = 10;

	private final Mob screech;
	private final double velocita;

	private Mob padre;
	private int attesa;

	public ScreechScortaGoal(Mob screech, double velocita) {
		this.screech = screech;
		this.velocita = velocita;
		this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		this.padre = cercaPadre();
		return this.padre != null;
	}

	@Override
	public boolean canContinueToUse() {
		// Squared distances avoid a square root, so the limit is 40 * 40 = 1600.
		return this.padre != null && this.padre.isAlive() && inCaccia(this.padre)
				&& this.screech.distanceToSqr(this.padre) < ABBANDONO * ABBANDONO;
	}

	@Override
	public void start() {
		this.attesa = 0;
	}

	@Override
	public void stop() {
		this.padre = null;
		this.screech.getNavigation().stop();
	}

	@Override
	public void tick() {
		if (this.padre == null)
			return;

		// Dai la caccia a quel che il padre sta inseguendo.
		LivingEntity preda = this.padre.getTarget();
		if (preda != null && preda.isAlive() && this.screech.getTarget() != preda)
			this.screech.setTarget(preda);

		this.screech.getLookControl().setLookAt(this.padre, 30.0f, 30.0f);
		// attesa is 0 after start, so the first tick drops it to -1 and paths at once; after that,
		// every 10 ticks.
		if (--this.attesa > 0)
			return;
		this.attesa = RICALCOLO;
		// The Screech only moves when it is more than 6 blocks away (a squared distance of 36), so
		// it stops beside its padre instead of pressing into it.
		if (this.screech.distanceToSqr(this.padre) > VICINO * VICINO)
			this.screech.getNavigation().moveTo(this.padre, this.velocita);
	}

	/** Il Ravenous in caccia attiva più vicino entro {@link #RICERCA}, oppure {@code null}. */
	private Mob cercaPadre() {
		AABB attorno = this.screech.getBoundingBox().inflate(RICERCA);
		List<Mob> trovati = this.screech.level().getEntitiesOfClass(Mob.class, attorno,
				m -> RavUrloComune.isRavenous(m) && m.isAlive() && inCaccia(m));
		Mob migliore = null;
		double minima = Double.MAX_VALUE;
		for (Mob candidato : trovati) {
			double distanza = this.screech.distanceToSqr(candidato);
			// The comparison is strict, so on equal distances the first one found is kept.
			if (distanza < minima) {
				minima = distanza;
				migliore = candidato;
			}
		}
		return migliore;
	}

	/** Caccia attiva: {@code aggro == 1}. */
	private static boolean inCaccia(Mob ravenous) {
		// A Ravenous without an aggro key reads 0 and so counts as not hunting.
		return ravenous.getPersistentData().getDouble("aggro") == 1;
	}
}
