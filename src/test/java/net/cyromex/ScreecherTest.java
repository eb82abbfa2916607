/*
 * Runs the Screecher (MiniRavEntity) in a ticking Mondo world and checks how it behaves with the
 * Ravenous (CyroMexEntity), the RAV_SCREAM entity and players. Each test builds its own Mondo and
 * spawns entities through evoca and giocatore. It then advances the server with tick(n) and reads
 * entity data fields, persistent-data keys, the level's recorded sounds and player advancements.
 * Several assertions pin the exact tick on which a state flips, so changing a duration in the mod
 * shifts these numbers.
 */
package net.cyromex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.AABB;
import net.cyromex.entity.CyroMexEntity;
import net.cyromex.entity.GrubPhase0Entity;
import net.cyromex.entity.MiniRavEntity;
import net.cyromex.entity.RavScreechEntity;
import net.cyromex.init.CyroMexModEntities;
import net.cyromex.init.CyroMexModItems;
import net.cyromex.init.CyroMexModMobEffects;
import net.cyromex.network.CyroMexModVariables;

/** Lo Screecher e il Rav Scream, col server che gira e gli eventi del gioco. */
class ScreecherTest {
	/**
	 * Lookup box 400 blocks wide and 200 high around the origin; every entity these tests spawn
	 * stands within 50 blocks of it, so queries with this box see all of them.
	 */
	private static final AABB TUTTO = new AABB(-200, 0, -200, 200, 200, 200);

	/**
	 * All Screechers stand at y 64, the height every other entity and player in these tests uses.
	 */
	private static MiniRavEntity screecher(Mondo m, double x, double z) {
		return m.evoca(CyroMexModEntities.THE_SCREECHER.get(), x, 64, z);
	}

	/**
	 * Expects a Screecher 10 blocks from a Ravenous to take up the Ravenous's prey and one 45
	 * blocks away not to; the Ravenous must also have chosen the villager 10 blocks off and set
	 * its aggro to 1.
	 */
	@Test
	void scortaUnRavenousInCacciaEnePrendeLaPreda() {
		Mondo m = new Mondo();
		m.giocatore(0, GameType.CREATIVE, 0, 64, -30);
		CyroMexEntity rav = m.evoca(CyroMexModEntities.THE_RAVENOUS.get(), 0, 64, 0);
		Villager preda = m.evoca(EntityType.VILLAGER, 10, 64, 0);
		MiniRavEntity vicino = screecher(m, -10, 0);
		MiniRavEntity lontano = screecher(m, 0, 45);
		// Stops on the first tick the near Screecher has a target; the 200-tick cap only bounds
		// the wait, and the assertions below fail if it is reached.
		for (int i = 0; i < 200 && vicino.getTarget() == null; i++)
			m.tick(1);
		assertSame(preda, rav.getTarget());
		assertEquals(1, rav.getPersistentData().getDouble("aggro"));
		assertSame(preda, vicino.getTarget());
		assertNull(lontano.getTarget());
	}

	/**
	 * The Ravenous has no AI, so it stays 10 blocks from the Screecher and does nothing itself;
	 * the Screecher, 20 blocks from the survival player, must lock on to the player, charge, then
	 * scream.
	 */
	@Test
	void caricaUrlaUnaVoltaChiamaIlRavenousEUccisoDaIlTrofeo() {
		Mondo m = new Mondo();
		ServerPlayer p = m.giocatore(0, GameType.SURVIVAL, 0, 64, 0);
		CyroMexEntity rav = m.evoca(CyroMexModEntities.THE_RAVENOUS.get(), 30, 64, 0);
		rav.setNoAi(true);
		MiniRavEntity s = screecher(m, 20, 0);
		// The tick on which the charge flag first shows is the reference for the tick counts
		// below.
		for (int i = 0; i < 300 && !s.getEntityData().get(MiniRavEntity.DATA_charge); i++)
			m.tick(1);
		assertSame(p, s.getTarget());
		// Nineteen ticks into the charge nothing has fired yet: abilityblock and the Ravenous's
		// rumoreLivello are both still 0.
		m.tick(19);
		assertTrue(s.getEntityData().get(MiniRavEntity.DATA_charge));
		assertEquals(0, s.getPersistentData().getDouble("abilityblock"));
		assertEquals(0, rav.getPersistentData().getDouble("rumoreLivello"));
		// On the 20th tick after the charge was first seen, the scream starts, abilityblock
		// becomes 1 and the Ravenous's rumoreLivello is raised to 3, all in the same tick.
		m.tick(1);
		assertTrue(s.getEntityData().get(MiniRavEntity.DATA_scream));
		assertEquals(1, s.getPersistentData().getDouble("abilityblock"));
		assertEquals(3, rav.getPersistentData().getDouble("rumoreLivello"));
		rav.discard();
		// Both flags are clear 41 ticks later, and the sound counts cover the whole run, so the
		// charge and the scream each sounded once rather than once per tick.
		m.tick(41);
		assertFalse(s.getEntityData().get(MiniRavEntity.DATA_charge) || s.getEntityData().get(MiniRavEntity.DATA_scream));
		assertEquals(1, suoni(m, "the_ravenous:screechcharge"));
		assertEquals(1, suoni(m, "the_ravenous:screechscream"));
		// At health 1 a single player hit kills it, and because this Screecher has screamed the
		// player earns screech_kill; in the test below nothing screamed and the advancement stays
		// undone.
		s.setHealth(1);
		p.attack(s);
		assertTrue(s.isDeadOrDying());
		assertTrue(p.getAdvancements().getOrStartProgress(trofeo(m)).isDone());
	}

	/**
	 * EggSpeed acts as age gained per tick against a threshold of 6000: at 25 the change comes on
	 * tick 240 (240 × 25 = 6000), at 1 on tick 6000, with RIMANENTI showing 1 tick left after
	 * 5999.
	 */
	@Test
	void dopo6000DiEtaDiventaUnGrubSenzaScelta() {
		Mondo m = new Mondo();
		CyroMexModVariables.MapVariables vars = CyroMexModVariables.MapVariables.get(m.level);
		vars.EggSpeed = 25;
		MiniRavEntity veloce = screecher(m, 0, 0);
		m.tick(239);
		assertTrue(veloce.isAlive());
		m.tick(1);
		assertTrue(veloce.isRemoved());
		List<GrubPhase0Entity> grub = m.level.getEntitiesOfClass(GrubPhase0Entity.class, TUTTO, g -> true);
		assertEquals(1, grub.size());
		assertEquals(1, grub.get(0).getPersistentData().getDouble("fetusSenzaScelta"));
		// Removed so that the count after the second Screecher's change sees only that new grub.
		grub.get(0).discard();
		// Changed while the world runs; the second Screecher, spawned after this, ages at 1 per
		// tick.
		vars.EggSpeed = 1;
		MiniRavEntity lento = screecher(m, 10, 10);
		m.tick(5999);
		assertEquals(1, lento.getEntityData().get(MiniRavEntity.RIMANENTI));
		assertTrue(m.level.getEntitiesOfClass(GrubPhase0Entity.class, TUTTO, g -> true).isEmpty());
		// Position taken one tick before the change, because the grub must appear on this same
		// block.
		BlockPos dove = lento.blockPosition();
		m.tick(1);
		assertTrue(lento.isRemoved());
		grub = m.level.getEntitiesOfClass(GrubPhase0Entity.class, TUTTO, g -> true);
		assertEquals(1, grub.size());
		assertEquals(dove, grub.get(0).blockPosition());
		assertEquals(1, grub.get(0).getPersistentData().getDouble("fetusSenzaScelta"));
	}

	/**
	 * Neither a Ravenous's melee nor damage sourced from a RAV_SCREAM lands: both calls return
	 * false and health stays at 16. A bare-handed player hit then takes 1, leaving 15.
	 */
	@Test
	void nonLoFerisconoNeIlRavenousNeIlRavScreamUnGiocatoreSi() {
		Mondo m = new Mondo();
		ServerPlayer p = m.giocatore(0, GameType.CREATIVE, 0, 64, 0);
		CyroMexEntity rav = m.evoca(CyroMexModEntities.THE_RAVENOUS.get(), 5, 64, 0);
		RavScreechEntity urlo = m.evoca(CyroMexModEntities.RAV_SCREAM.get(), 5, 66, 0);
		MiniRavEntity s = screecher(m, 6, 0);
		assertFalse(rav.doHurtTarget(s));
		assertFalse(s.hurt(m.level.damageSources().mobAttack(urlo), 5));
		assertEquals(16, s.getHealth());
		p.attack(s);
		assertEquals(15, s.getHealth());
	}

	/**
	 * Twenty pairs: a player kill at z 5 and a generic-damage death at z -5. The test needs at
	 * least one organ from the player kills and none from the others. No tick runs after the
	 * kills, so each drop still has its mob's z. Nothing screamed, so screech_kill stays undone.
	 */
	@Test
	void soloChiLoUccideGliFaLasciareLOrganoESenzaUrloNienteTrofeo() {
		Mondo m = new Mondo();
		ServerPlayer p = m.giocatore(0, GameType.CREATIVE, 0, 64, 0);
		for (int i = 0; i < 20; i++) {
			MiniRavEntity daGiocatore = screecher(m, i - 10, 5), daSolo = screecher(m, i - 10, -5);
			daGiocatore.setHealth(1);
			daSolo.setHealth(1);
			p.attack(daGiocatore);
			daSolo.hurt(m.level.damageSources().generic(), 5);
			assertTrue(daGiocatore.isDeadOrDying() && daSolo.isDeadOrDying());
		}
		List<ItemEntity> organi = m.level.getEntitiesOfClass(ItemEntity.class, TUTTO,
				e -> e.getItem().is(CyroMexModItems.SCREECHER_ECHOLOCATION_ORGAN.get()));
		assertFalse(organi.isEmpty());
		assertTrue(organi.stream().allMatch(e -> e.getZ() == 5));
		assertFalse(p.getAdvancements().getOrStartProgress(trofeo(m)).isDone());
	}

	/**
	 * A Ravenous hurt for 20 must leave exactly three RAV_SCREAM entities over the next 80 ticks,
	 * each alive for 33 ticks, and shake the camera only for the player 20 blocks away, not the
	 * one 50 blocks away.
	 */
	@Test
	void ogniUrloLasciaTreRavScreamChePassano33TickEScuoteChiEVicino() {
		Mondo m = new Mondo();
		ServerPlayer vicino = m.giocatore(0, GameType.CREATIVE, 20, 64, 0);
		ServerPlayer lontano = m.giocatore(0, GameType.CREATIVE, 0, 64, 50);
		CyroMexEntity rav = m.evoca(CyroMexModEntities.THE_RAVENOUS.get(), 0, 64, 0);
		m.tick(15);
		assertTrue(rav.hurt(m.level.damageSources().generic(), 20));
		// Counts the ticks on which each RAV_SCREAM was seen, keyed by entity, so overlapping
		// screams are still counted apart.
		Map<RavScreechEntity, Integer> visti = new HashMap<>();
		for (int i = 0; i < 80; i++) {
			m.tick(1);
			for (RavScreechEntity e : m.level.getEntitiesOfClass(RavScreechEntity.class, TUTTO, e -> true))
				visti.merge(e, 1, Integer::sum);
		}
		assertEquals(3, visti.size());
		// The order of HashMap values is unspecified, which does not matter here since all three
		// counts must equal 33.
		assertEquals(List.of(33, 33, 33), List.copyOf(visti.values()));
		assertTrue(vicino.hasEffect(CyroMexModMobEffects.CAMERA_SHAKE.get()));
		assertFalse(lontano.hasEffect(CyroMexModMobEffects.CAMERA_SHAKE.get()));
	}

	/**
	 * Looks up the screech_kill advancement on the server by its id.
	 */
	private static AdvancementHolder trofeo(Mondo m) {
		return m.server.getAdvancements().get(new ResourceLocation("the_ravenous:screech_kill"));
	}

	/**
	 * Counts the entries in the level's sounds list whose sound location equals the given id.
	 */
	private static long suoni(Mondo m, String id) {
		return m.level.sounds.stream().filter(s -> s.sound().getLocation().toString().equals(id)).count();
	}
}
