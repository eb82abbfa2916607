package net.cyromex.procedures;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Mob;

/**
 * Navigazione con meno ricalcoli: l'ordine si rinnova al massimo una volta ogni
 * {@link #CADENZA} tick, e solo se la meta si \u00e8 spostata o la navigazione \u00e8 finita.
 * L'ultimo ordine vive nel PersistentData del mob.
 */
public final class Inseguimento {
	/** Tick minimi tra due ordini. */
	private static final int CADENZA = 5;
	/** Soglia (distanza al quadrato) oltre cui la meta conta come spostata. */
	private static final double SPOSTAMENTO = 1.0;
	private static final String QUANDO = "navQuando";
	private static final String X = "navX";
	private static final String Y = "navY";
	private static final String Z = "navZ";

	private Inseguimento() {}

	/** Manda il mob verso (x,y,z) al ritmo {@code velocita}. Restituisce true se l'ordine
	 *  precedente resta valido o se il nuovo percorso \u00e8 stato avviato. */
	public static boolean vai(Mob mob, double x, double y, double z, double velocita) {
		if (mob == null) return false;
		CompoundTag dati = mob.getPersistentData();
		long ora = mob.level().getGameTime();
		// Returns true even if the last order failed; QUANDO missing reads as 0.
		if (ora - (long) dati.getDouble(QUANDO) < CADENZA) return true; // ordine recente: nulla da fare
		double dx = dati.getDouble(X) - x;
		double dy = dati.getDouble(Y) - y;
		double dz = dati.getDouble(Z) - z;
		// Squared distance, so the target counts as moved beyond 1 block.
		boolean metaSpostata = dx * dx + dy * dy + dz * dz > SPOSTAMENTO;
		if (!metaSpostata && !mob.getNavigation().isDone()) return true; // stessa meta, percorso in corso
		// Written before moveTo, so a failed path is retried only after CADENZA ticks.
		dati.putDouble(QUANDO, ora);
		dati.putDouble(X, x);
		dati.putDouble(Y, y);
		dati.putDouble(Z, z);
		return mob.getNavigation().moveTo(x, y, z, velocita);
	}
}
