/*
 * Runs the mod's chat commands through the server dispatcher with Mondo.comando, then checks the
 * reply text and the MapVariables values the commands change. Errors come back prefixed "ERR".
 * Each test builds its own Mondo, so every setting starts from its default. The heart-sound test
 * counts heartbeat sound events that the level records between runs of ticks.
 */
package net.cyromex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.cyromex.entity.CyroMexEntity;
import net.cyromex.init.CyroMexModEntities;
import net.cyromex.network.CyroMexModVariables;

/** /ravenous e /RavenousHeartSound_true|false, passando dal dispatcher come la console. */
class ComandiTest {
	@Test
	void spawnMostraImpostaERifiutaFuoriScala() {
		Mondo m = new Mondo();
		ServerPlayer op = m.giocatore(4, GameType.SURVIVAL, 0, 64, 0);
		// With no number, the subcommand only reports the current rate; 100 is the default.
		assertEquals(List.of("Ravenous spawn rate: 100% (100 = normal)"), m.comando(op, "/ravenous spawn"));
		assertEquals(List.of("Ravenous spawn rate: 250% - one extra spawn attempt every 32 ticks near each player"),
				m.comando(op, "/ravenous spawn 250"));
		assertEquals(250, CyroMexModVariables.MapVariables.get(m.level).RavSpawnRate);
		assertTrue(m.comando(op, "/ravenous spawn 2000").get(0).startsWith("ERR"));
		assertEquals(List.of("Ravenous spawn rate: 250% (100 = normal)"), m.comando(op, "/ravenous spawn"));
	}

	@Test
	void altriSottocomandi() {
		Mondo m = new Mondo();
		// Permission level 2 is enough for these subcommands, since each change below takes
		// effect.
		ServerPlayer op = m.giocatore(2, GameType.SURVIVAL, 0, 64, 0);
		// NightEgg takes three numbers, applied in the same order as the read-back: percent of
		// nights, percent chance, and maximum animals. The reply also shows the defaults 15 50 1.
		m.comando(op, "/ravenous NightEgg 30 40 2");
		assertEquals(List.of("Night egg: 30% of nights, 40% chance each, up to 2 animal(s) - default 15 50 1"),
				m.comando(op, "/ravenous NightEgg"));
		// A maximum of 21 animals is refused.
		assertTrue(m.comando(op, "/ravenous NightEgg 30 40 21").get(0).startsWith("ERR"));
		m.comando(op, "/ravenous EggScreechGrubSpeed 0");
		assertEquals(List.of("Egg/Screech/Grub speed: FROZEN (0) - nothing grows. Set 1 to resume."),
				m.comando(op, "/ravenous EggScreechGrubSpeed"));
		// At speed 2 the reply lists the scan time for each range next to the factor.
		m.comando(op, "/ravenous ScannerSpeed 2");
		assertEquals(List.of("Scanner speed: x2.0 - 5 blocks 5.00s / 10 blocks 7.00s / 15 blocks 9.00s (default 1)"),
				m.comando(op, "/ravenous ScannerSpeed"));
		m.comando(op, "/ravenous BabyGiveback 0");
		assertEquals(0, CyroMexModVariables.MapVariables.get(m.level).BabyGiveback);
	}

	@Test
	void senzaPermessoNienteCambia() {
		Mondo m = new Mondo();
		// A level-0 player is refused both commands.
		ServerPlayer utente = m.giocatore(0, GameType.SURVIVAL, 0, 64, 0);
		assertTrue(m.comando(utente, "/ravenous spawn 5").get(0).startsWith("ERR"));
		assertTrue(m.comando(utente, "/RavenousHeartSound_false").get(0).startsWith("ERR"));
		// The defaults, 100 and true, stay in place after the refused commands.
		assertEquals(100, CyroMexModVariables.MapVariables.get(m.level).RavSpawnRate);
		assertTrue(CyroMexModVariables.MapVariables.get(m.level).RavHeart);
	}

	@Test
	void ilCuoreSiSpegneESiRiaccende() {
		Mondo m = new Mondo();
		ServerPlayer op = m.giocatore(4, GameType.CREATIVE, 0, 64, 0);
		// The Ravenous stands near the creative operator, and its heartbeat is counted over 80
		// ticks.
		CyroMexEntity rav = m.evoca(CyroMexModEntities.THE_RAVENOUS.get(), 20, 64, 20);
		m.tick(80);
		assertTrue(battiti(m) > 0);
		m.comando(op, "/RavenousHeartSound_false");
		// The recorded sounds are cleared so that the zero count covers only the 80 ticks with the
		// sound off. No clear is needed later, because the count is already zero when the sound is
		// turned back on.
		m.level.sounds.clear();
		m.tick(80);
		assertEquals(0, battiti(m));
		m.comando(op, "/RavenousHeartSound_true");
		m.tick(80);
		assertTrue(battiti(m) > 0);
		// Turning the sound off and on does not remove the Ravenous.
		assertFalse(rav.isRemoved());
	}

	/**
	 * Counts recorded sound events whose id matches the heartbeat sound exactly.
	 */
	private static long battiti(Mondo m) {
		return m.level.sounds.stream().filter(s -> s.sound().getLocation().toString().equals("the_ravenous:ravenousheartbeat")).count();
	}
}
