package net.cyromex.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Controlla se attorno al Rav ci sono blocchi solidi (caselle attorno alla sua
 * posizione, dai piedi in su) e azzera i flag blockbreak / blockbreakCD.
 */
public class RavRompi {

	/**
	 * Number of layers checked, starting from the feet layer (offset 0) and going up.
	 */
	private static final int ALTEZZE = 4; // dai piedi in su
	/**
	 * These are x, z offsets from the exact position, and (0, 0) is the Rav's own column. With 13
	 * columns × 5 heights, this makes 65 lookups.
	 */
	private static final int[][] VICINE_FASE6 = {{0, -1}, {0, 1}, {1, 0}, {-1, 0}, {-1, 1}, {1, -1}, {-1, -1}, {1, 1}, {0, 0}, {0, -2}, {2, 0}, {-2, -2}, {2, 2}};
	private static final int ALTEZZE_FASE6 = 5; // la fase 6 controlla un blocco in piu' in altezza
	/**
	 * The 3×3 ring including the centre: 9 columns × 4 heights = 36 lookups.
	 */
	private static final int[][] VICINE = {{0, -1}, {0, 1}, {1, 0}, {-1, 0}, {-1, 1}, {1, -1}, {-1, -1}, {1, 1}, {0, 0}};

	/** C'e' un blocco solido attorno a me? */
	public static boolean qualcosaDaRompere(LevelAccessor mondo, Entity rav) {
		return cerca(mondo, rav, VICINE, ALTEZZE);
	}

	public static boolean qualcosaDaRompereFase6(LevelAccessor mondo, Entity rav) {
		return cerca(mondo, rav, VICINE_FASE6, ALTEZZE_FASE6);
	}

	// vero se almeno una casella (x, z relative alla posizione) ha un'altezza di appoggio > 0
	private static boolean cerca(LevelAccessor mondo, Entity rav, int[][] caselle, int altezza) {
		// A null entity never counts as blocked.
		if (rav == null)
			return false;
		// Returns on the first hit, so the lowest layers are checked first and most calls stop
		// early.
		for (int piano = 0; piano < altezza; piano++) {
			for (int[] casella : caselle) {
				// The fractional position is rounded down per block. A height above 0 means the
				// block has a collision surface, so air and non-colliding blocks are ignored.
				if (mondo.getBlockFloorHeight(BlockPos.containing(rav.getX() + casella[0], rav.getY() + piano, rav.getZ() + casella[1])) > 0)
					return true;
			}
		}
		return false;
	}

	/** Smette di "voler rompere". */
	public static void rinuncia(Entity rav) {
		// Both flags are cleared together. rav must not be null.
		rav.getPersistentData().putDouble("blockbreak", 0);
		rav.getPersistentData().putDouble("blockbreakCD", 0);
	}

}
