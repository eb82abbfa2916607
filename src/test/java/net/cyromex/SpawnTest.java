/*
 * Checks the natural spawn rules of the Ravenous (CyroMexEntity) and the Screecher (MiniRavEntity)
 * through SpawnPlacements.checkSpawnRules on a Mondo world. It also checks the extra spawn
 * attempts made at a high RavSpawnRate by ticking a world with players in it. The first test
 * changes one condition at a time from a spot where both may spawn. The second records on which
 * ticks mobs appear near each player and how many of each kind end up there.
 */
package net.cyromex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.cyromex.entity.CyroMexEntity;
import net.cyromex.entity.MiniRavEntity;
import net.cyromex.init.CyroMexModEntities;
import net.cyromex.network.CyroMexModVariables;

/** Le condizioni di spawn registrate dal loader e i tentativi in piu' di RavSpawnRateSpawner. */
class SpawnTest {
	/**
	 * Asks the rules registered for this type whether a natural spawn may happen at the block,
	 * using the level's own random source.
	 */
	private static boolean nasce(ServerLevel l, EntityType<?> tipo, int x, int y, int z) {
		return SpawnPlacements.checkSpawnRules(tipo, l, MobSpawnType.NATURAL, new BlockPos(x, y, z), l.getRandom());
	}

	/** Vero per le due creature, falso per entrambe, o null se non sono d'accordo. */
	private static Boolean entrambi(ServerLevel l, int x, int y, int z) {
		// Both types are asked about the same block; if they disagree the result is null, so the
		// assertEquals checks fail instead of hiding one type's answer.
		boolean rav = nasce(l, CyroMexModEntities.THE_RAVENOUS.get(), x, y, z);
		return rav == nasce(l, CyroMexModEntities.THE_SCREECHER.get(), x, y, z) ? rav : null;
	}

	@Test
	void condizioniDiSpawnNaturale() {
		Mondo m = new Mondo();
		ServerLevel l = m.level;
		// Reference spot where both may spawn. Each check below changes one thing from it: water
		// underfoot, water at the feet, stone six blocks overhead, or a spot six blocks higher.
		assertEquals(true, entrambi(l, 0, 64, 0));
		l.setBlock(new BlockPos(5, 63, 5), Blocks.WATER.defaultBlockState(), 3);
		l.setBlock(new BlockPos(-5, 64, -5), Blocks.WATER.defaultBlockState(), 3);
		l.setBlock(new BlockPos(10, 70, 10), Blocks.STONE.defaultBlockState(), 3);
		assertEquals(false, entrambi(l, 5, 64, 5));
		assertEquals(false, entrambi(l, -5, 64, -5));
		assertEquals(false, entrambi(l, 10, 64, 10));
		assertEquals(false, entrambi(l, 0, 70, 0));
		// The Nether gets a stone floor so that only the dimension differs, and both types still
		// refuse.
		ServerLevel nether = m.server.getLevel(Level.NETHER);
		nether.setBlock(new BlockPos(0, 63, 0), Blocks.STONE.defaultBlockState(), 3);
		assertEquals(false, entrambi(nether, 0, 64, 0));
		// A RavSpawnRate of 0 stops both types; setting it to 100 lets spawning resume for the
		// last checks.
		CyroMexModVariables.MapVariables.get(l).RavSpawnRate = 0;
		assertEquals(false, entrambi(l, 0, 64, 0));
		CyroMexModVariables.MapVariables.get(l).RavSpawnRate = 100;
		// A Ravenous about 551 blocks away (√(390² + 390²)) is enough to stop another Ravenous at
		// the origin, while the Screecher rule ignores it.
		m.evoca(CyroMexModEntities.THE_RAVENOUS.get(), 390, 64, 390);
		assertFalse(nasce(l, CyroMexModEntities.THE_RAVENOUS.get(), 0, 64, 0));
		assertTrue(nasce(l, CyroMexModEntities.THE_SCREECHER.get(), 0, 64, 0));
	}

	@Test
	void conRate1000ProvaOgni8TickAccantoAOgniGiocatoreNonSpettatore() {
		Mondo m = new Mondo();
		CyroMexModVariables.MapVariables.get(m.level).RavSpawnRate = 1000;
		// Lays stone floors at y 63, 101 by 101 blocks, around x 0, 1000 and 2000, one for each
		// player.
		for (int c = 0; c <= 2000; c += 1000)
			for (int x = c - 50; x <= c + 50; x++)
				for (int z = -50; z <= 50; z++)
					m.level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState(), 3);
		m.giocatore(0, GameType.CREATIVE, 0, 64, 0);
		m.giocatore(0, GameType.CREATIVE, 1000, 64, 0);
		m.giocatore(0, GameType.SPECTATOR, 2000, 64, 0);
		// Sei Screecher fermi accanto al primo giocatore: ogni punto a 48 blocchi li ha entro 64.
		for (int i = 0; i < 6; i++)
			m.evoca(CyroMexModEntities.THE_SCREECHER.get(), i * 2 - 5, 64, 3).setNoAi(true);
		List<Integer> nascite = new ArrayList<>();
		// Mobs are counted only near the two non-spectator players, in boxes 200 wide that do not
		// overlap; the starting total already includes the six Screechers.
		int prima = conta(m, Mob.class, 0) + conta(m, Mob.class, 1000);
		for (int t = 1; t <= 400; t++) {
			m.tick(1);
			int ora = conta(m, Mob.class, 0) + conta(m, Mob.class, 1000);
			// Only ticks on which the total rose are kept; a death or despawn just lowers the
			// baseline.
			if (ora > prima)
				nascite.add(t);
			prima = ora;
		}
		// The first spawn comes within 8 ticks and each later one a multiple of 8 after it, for
		// example 5, 13, 29; the supplier prints the list if this fails.
		assertTrue(nascite.get(0) <= 8);
		assertTrue(nascite.stream().allMatch(t -> (t - nascite.get(0)) % 8 == 0), nascite::toString);
		// Near the first player the six Screechers already there allow no new Screecher, only one
		// Ravenous; near the second player at least six Screechers and one Ravenous appear.
		assertEquals(6, conta(m, MiniRavEntity.class, 0));
		assertEquals(1, conta(m, CyroMexEntity.class, 0));
		assertTrue(conta(m, MiniRavEntity.class, 1000) >= 6);
		assertEquals(1, conta(m, CyroMexEntity.class, 1000));
		assertEquals(0, conta(m, Mob.class, 2000));
	}

	private static int conta(Mondo m, Class<? extends Entity> cls, int c) {
		return m.level.getEntitiesOfClass(cls, new AABB(c - 100, 0, -100, c + 100, 200, 100), e -> true).size();
	}
}
