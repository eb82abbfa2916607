/*
 * Checks two startup pieces: work queued on the server tick runs after exactly the requested
 * number of ticks, and map variables start at their field defaults and survive a save and reload.
 */
package net.cyromex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import net.cyromex.network.CyroMexModVariables;

/** L'avvio: il lavoro in coda sul tick del server e le variabili salvate col mondo. */
class AvvioTest {
	@Test
	void queueServerWorkAspettaEsattamenteITick() {
		Mondo m = new Mondo();
		AtomicInteger fatto = new AtomicInteger(-1);
		int inizio = m.server.getTickCount();
		// The task records the ticks elapsed since queuing; -1 means it has not run, so four ticks
		// leave -1 and the fifth gives 5.
		CyroMexMod.queueServerWork(5, () -> fatto.set(m.server.getTickCount() - inizio));
		m.tick(4);
		assertEquals(-1, fatto.get());
		m.tick(1);
		assertEquals(5, fatto.get());
	}

	@Test
	void leVariabiliPartonoDaiDefaultESopravvivonoAlSalvataggio() {
		Mondo m = new Mondo();
		CyroMexModVariables.MapVariables vars = CyroMexModVariables.MapVariables.get(m.level);
		assertEquals(100, vars.RavSpawnRate);
		assertEquals(1, vars.EggSpeed);
		assertEquals(1, vars.ScannerSpeed);
		assertEquals(50, vars.BabyGiveback);
		assertEquals(15, vars.NightEggNights);
		assertEquals(50, vars.NightEggChance);
		assertEquals(1, vars.NightEggMax);
		assertTrue(vars.RavHeart);
		assertTrue(CyroMexModVariables.WorldVariables.get(m.level).ravbreak);
		vars.EggSpeed = 7;
		vars.RavHeart = false;
		vars.syncData(m.level);
		// Saving writes the dirty data; after the cache is cleared the next get is expected to
		// return a different object holding the saved values, including the untouched RavSpawnRate
		// of 100.
		m.server.saveAllChunks(true, true, true);
		m.level.getDataStorage().clearCache();
		CyroMexModVariables.MapVariables letti = CyroMexModVariables.MapVariables.get(m.level);
		assertNotSame(vars, letti);
		assertEquals(7, letti.EggSpeed);
		assertFalse(letti.RavHeart);
		assertEquals(100, letti.RavSpawnRate);
	}
}
