/*
 * Runs the Ravenous phases on a live server and checks their behaviour through visible state. That
 * state includes blocks broken around a caged mob, persistent-data values read with dato, particle
 * and sound events recorded on the level, effects, health, removal, and the animation the renderer
 * picks. Most entities are placed with fermo (AI off), and the assertions show the mod's own tick
 * logic still runs for them. mondo adds a distant creative player, and the despawn test shows a
 * Ravenous with no player within 128 blocks being removed.
 */
package net.cyromex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.cyromex.client.renderer.CyroMexRenderer;
import net.cyromex.entity.*;
import net.cyromex.init.CyroMexModBlocks;
import net.cyromex.init.CyroMexModEntities;
import net.cyromex.init.CyroMexModMobEffects;
import net.cyromex.init.CyroMexModParticleTypes;
import net.cyromex.network.CyroMexModVariables;

/** Le sette fasi del Ravenous, col server che gira e gli eventi del gioco. */
class RavenousTest {
	@Test
	void chiusoTraIBlocchiConIlBersaglioInAltoLiRompeDopoIlSuoConto() {
		Mondo m = new Mondo();
		// Each cage holds a Ravenous whose target stands above it. At x -20, a bedrock block
		// replaces one stone of the y-66 ring.
		CyroMexEntity zero = inGabbia(m, CyroMexModEntities.THE_RAVENOUS.get(), -20);
		m.level.setBlock(new BlockPos(-19, 66, 0), Blocks.BEDROCK.defaultBlockState(), 3);
		inGabbia(m, CyroMexModEntities.THE_RAVENOUS_6.get(), 20);
		m.tick(11);
		// Phase 6 still has its cage after 11 ticks and breaks layers 65 and 67 on tick 12,
		// leaving the y-64 ring in place.
		assertEquals(8, pietre(m, 20, 65));
		m.tick(1);
		assertEquals(0, pietre(m, 20, 65) + pietre(m, 20, 67));
		assertEquals(8, pietre(m, 20, 64));
		m.tick(17);
		// Phase 0 breaks on tick 30. It clears layers 65 to 67 except the bedrock, which is the
		// single block left at y 66.
		assertEquals(8, pietre(m, -20, 65));
		m.tick(1);
		assertEquals(0, pietre(m, -20, 65) + pietre(m, -20, 67));
		assertEquals(1, pietre(m, -20, 66));
		assertEquals(8, pietre(m, -20, 64));
		assertEquals(10, zero.getTarget().getHealth());
		Mondo n = new Mondo();
		// With ravbreak off, all 32 stones (8 per layer from 64 to 67) are still there after 60
		// ticks.
		CyroMexModVariables.WorldVariables.get(n.level).ravbreak = false;
		inGabbia(n, CyroMexModEntities.THE_RAVENOUS.get(), 0);
		n.tick(60);
		assertEquals(32, pietre(n, 0, 64) + pietre(n, 0, 65) + pietre(n, 0, 66) + pietre(n, 0, 67));
	}

	@Test
	void ilRumoreDiChiSopravviveLoMandaSulPostoLoFaEcolocalizzareEDaVicinoLoPunta() {
		Mondo m = new Mondo();
		CyroMexEntity rav = fermo(m, CyroMexModEntities.THE_RAVENOUS.get(), 0.5);
		ServerPlayer p = m.giocatore(0, GameType.CREATIVE, 20.5, 64, 0.5);
		// A sprinting creative player makes no noise; switching to survival raises "rumoreLivello"
		// to 1 within 11 ticks.
		p.setSprinting(true);
		m.tick(20);
		assertEquals(0, dato(rav, "rumoreLivello"));
		p.setGameMode(GameType.SURVIVAL);
		m.tick(11);
		assertEquals(1, dato(rav, "rumoreLivello"));
		// The noise sends the Ravenous to the player's block without setting a target.
		assertEquals(new BlockPos(20, 64, 0), rav.getNavigation().getTargetPos());
		assertEquals(0, dato(rav, "ravbitch"));
		assertEquals(3, dato(rav, "ravenousaggro"));
		List<Integer> eco = new ArrayList<>();
		// Records the tick index at which the normal echo particle count grows. Four events 15
		// ticks apart fit inside 60 ticks, and each one comes with a single echolocation sound.
		for (int i = 0; i < 60; i++) {
			int prima = particelle(m, CyroMexModParticleTypes.RAV_ECHO_NORMAL.get());
			m.tick(1);
			if (particelle(m, CyroMexModParticleTypes.RAV_ECHO_NORMAL.get()) > prima)
				eco.add(i);
		}
		assertEquals(4, eco.size());
		for (int i = 1; i < eco.size(); i++)
			assertEquals(15, eco.get(i) - eco.get(i - 1));
		assertEquals(eco.size(), suoni(m, "the_ravenous:echolocation"));
		assertNull(rav.getTarget());
		p.moveTo(5.5, 64, 0.5);
		// At 5 blocks the player becomes the target within 11 ticks, "ravenousaggro" rises from 3
		// to 6, and the warning echo follows.
		m.tick(11);
		assertSame(p, rav.getTarget());
		assertEquals(6, dato(rav, "ravenousaggro"));
		assertEquals(1, dato(rav, "aggrowalk"));
		m.tick(15);
		assertTrue(particelle(m, CyroMexModParticleTypes.RAV_ECHO_WARNING.get()) > 0);
		p.setGameMode(GameType.CREATIVE);
		m.tick(1);
		assertEquals(2, dato(rav, "rumoreLivello"));
	}

	@Test
	void unaFeritaDel20PerCentoIn40TickLoFaUrlareELOndaColpisceIlVillicoNonIlBaby() {
		Mondo m = mondo();
		// The Ravenous is hurt for 8 three times: at tick 50, 41 ticks later and 20 ticks after
		// that. Only the last two fall inside a 40-tick window, so the scream cooldown appears
		// only on the third hit.
		CyroMexEntity rav = fermo(m, CyroMexModEntities.THE_RAVENOUS.get(), 0.5);
		Villager v = m.evoca(EntityType.VILLAGER, 6.5, 64, 0.5);
		BabyRavenousEntity baby = m.evoca(CyroMexModEntities.BABY_RAVENOUS.get(), -6.5, 64, 0.5);
		DamageSource colpo = m.level.damageSources().generic();
		m.tick(50);
		rav.hurt(colpo, 8);
		m.tick(41);
		rav.hurt(colpo, 8);
		m.tick(20);
		assertFalse(rav.hasEffect(CyroMexModMobEffects.RAV_SCREAMCOOLDOWN.get()));
		rav.hurt(colpo, 8);
		assertTrue(rav.hasEffect(CyroMexModMobEffects.RAV_SCREAMCOOLDOWN.get()));
		float vitaBaby = baby.getHealth();
		// The Ravenous cannot hurt the Baby; the call fails and the Baby's health does not change.
		assertFalse(rav.doHurtTarget(baby));
		m.tick(20);
		// The scream's wave reaches the villager 6 blocks away on the 21st tick. It takes 10 of
		// its 20 health and slows it for more than 30 ticks.
		assertEquals(20, v.getHealth());
		m.tick(1);
		assertEquals(10, v.getHealth());
		assertTrue(v.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getDuration() > 30);
		assertEquals(vitaBaby, baby.getHealth());
	}

	@Test
	void diNotteUnaLuceVicinaLoFaUrlareAlPiuUnaVoltaOgni200Tick() {
		Mondo m = mondo();
		// Two Ravenous stand 41 blocks apart, and the torch is placed only next to the one at x
		// 20.5.
		CyroMexEntity rav = fermo(m, CyroMexModEntities.THE_RAVENOUS.get(), 20.5);
		fermo(m, CyroMexModEntities.THE_RAVENOUS.get(), -20.5);
		m.tick(1);
		m.level.setBlock(new BlockPos(21, 64, 0), Blocks.TORCH.defaultBlockState(), 3);
		m.tick(40);
		// A torch in daylight causes no scream within 40 ticks.
		assertEquals(0, urli(m));
		m.level.setDayTime(18000);
		// After the switch to night, ticks run until the first scream. The next scream comes
		// exactly 200 ticks later, not at 199.
		for (int i = 0; i < 60 && urli(m) == 0; i++)
			m.tick(1);
		m.tick(199);
		assertEquals(1, urli(m));
		m.tick(1);
		assertEquals(2, urli(m));
		// Ricaricato, riparte da tickCount 0 coi dati salvati: l'attesa conta dall'ultimo urlo.
		CyroMexEntity ricaricato = fermo(m, CyroMexModEntities.THE_RAVENOUS.get(), 20.5);
		ricaricato.getPersistentData().putDouble("urloLuceUltimo", rav.getPersistentData().getDouble("urloLuceUltimo"));
		rav.discard();
		m.tick(240);
		assertEquals(3, urli(m));
		// Every scream sound has a positive x, so the Ravenous without a torch never screamed.
		assertTrue(m.level.sounds.stream().filter(s -> s.sound().getLocation().getPath().contains("scream")).allMatch(s -> s.x() > 0));
	}

	@Test
	void aMetaVitaCambiaFaseDopo40TickSenzaMorireMaLaFase6NoMai() {
		Mondo m = mondo();
		CyroMexEntity rav = fermo(m, CyroMexModEntities.THE_RAVENOUS.get(), 0.5);
		CyroMex6Entity sei = fermo(m, CyroMexModEntities.THE_RAVENOUS_6.get(), 30.5);
		DamageSource colpo = m.level.damageSources().generic();
		// After 40 damage the Ravenous switches into the change state within 15 ticks ("stfu" 1,
		// animation.change). A further 100 damage leaves it at 1 health.
		m.tick(15);
		rav.hurt(colpo, 40);
		sei.hurt(colpo, 100);
		m.tick(15);
		assertEquals(1, dato(rav, "stfu"));
		assertEquals("animation.change", rav.animationprocedure);
		rav.hurt(colpo, 100);
		assertEquals(1, rav.getHealth());
		// It is removed 40 ticks after the damage (15 + 24 + 1), and exactly one phase-1 entity
		// appears at its block.
		m.tick(24);
		assertFalse(rav.isRemoved());
		m.tick(1);
		assertTrue(rav.isRemoved());
		assertEquals(1, dato(rav, "erm"));
		List<CyroMex1Entity> uno = m.level.getEntitiesOfClass(CyroMex1Entity.class, new AABB(rav.blockPosition()), e -> true);
		assertEquals(1, uno.size());
		// The new phase refuses damage at first and accepts it 15 ticks later.
		assertFalse(uno.get(0).hurt(colpo, 5));
		m.tick(15);
		assertTrue(uno.get(0).hurt(colpo, 5));
		assertFalse(sei.isRemoved());
		assertEquals(0, dato(sei, "stfu"));
		// Phase 6 never enters the change, even after 100 damage, and a second hit of 100 kills
		// it.
		sei.hurt(colpo, 100);
		assertTrue(sei.isDeadOrDying());
	}

	@Test
	void uccidendoAumentaYumEDeponeUnUovoMaIlBabyNonLoPuntaMaiNeNascondeAltrePrede() {
		Mondo m = mondo();
		CyroMexEntity rav = m.evoca(CyroMexModEntities.THE_RAVENOUS.get(), 0.5, 64, 0.5);
		Villager v = m.evoca(EntityType.VILLAGER, 3.5, 64, 0.5);
		BabyRavenousEntity baby = m.evoca(CyroMexModEntities.BABY_RAVENOUS.get(), 0.5, 64, 4.5);
		for (int i = 0; i < 400 && !v.isDeadOrDying(); i++)
			m.tick(1);
		assertTrue(v.isDeadOrDying());
		// Killing the villager sets "yum" to 10.
		assertEquals(10, dato(rav, "yum"));
		// For the next 100 ticks the Baby is never targeted, and it stays at full health.
		for (int i = 0; i < 100; i++) {
			m.tick(1);
			assertFalse(rav.getTarget() instanceof BabyRavenousEntity);
		}
		assertEquals(baby.getMaxHealth(), baby.getHealth());
		rav.setNoAi(true);
		for (int i = 0; i < 40; i++) {
			Wolf lupo = m.evoca(EntityType.WOLF, rav.getX() + 1, 64, rav.getZ());
			lupo.setHealth(1);
			rav.doHurtTarget(lupo);
		}
		// The value 90 is 10 from the villager plus 80 from the forty one-health wolves. 41 ticks
		// later an egg lies in the 3 × 3 area around the Ravenous.
		assertEquals(90, dato(rav, "yum"));
		m.tick(41);
		int uova = 0;
		for (int x = -1; x <= 1; x++)
			for (int z = -1; z <= 1; z++)
				if (m.level.getBlockState(rav.blockPosition().offset(x, 0, z)).is(CyroMexModBlocks.RAV_EGG.get()))
					uova++;
		assertTrue(uova > 0);
		// il Baby più vicino non nasconde un altro animale
		rav.setNoAi(false);
		// The Baby, now 4 blocks away, is closer than the wolf at 8 blocks, yet the wolf still
		// becomes the target.
		baby.moveTo(rav.getX() - 4, rav.getY(), rav.getZ());
		Wolf lontano = m.evoca(EntityType.WOLF, rav.getX() + 8, rav.getY(), rav.getZ());
		lontano.setNoAi(true);
		for (int i = 0; i < 100 && rav.getTarget() != lontano; i++)
			m.tick(1);
		assertSame(lontano, rav.getTarget());
	}

	@Test
	void senzaGiocatoriEntro128OSenzaBersaglioPer3600TickSparisce() {
		Mondo m = new Mondo();
		// The player at z 120.5 is 130.5 blocks from the Ravenous at z -10, beyond 128, so it is
		// removed on the first tick. The other two stand within range.
		m.giocatore(0, GameType.CREATIVE, 0.5, 64, 120.5);
		CyroMexEntity lontano = m.evoca(CyroMexModEntities.THE_RAVENOUS.get(), 0.5, 64, -10);
		CyroMexEntity vicino = fermo(m, CyroMexModEntities.THE_RAVENOUS.get(), 0.5);
		CyroMexEntity caccia = fermo(m, CyroMexModEntities.THE_RAVENOUS.get(), 38.5);
		caccia.setTarget(m.evoca(EntityType.VILLAGER, 40.5, 64, 0.5));
		m.tick(1);
		assertTrue(lontano.isRemoved());
		// The idle Ravenous without a target lasts 3599 ticks and is gone at tick 3600. The one
		// with a villager target stays.
		m.tick(3598);
		assertFalse(vicino.isRemoved());
		m.tick(1);
		assertTrue(vicino.isRemoved());
		assertFalse(caccia.isRemoved());
	}

	@Test
	void esceDalMuroEScendeDaCavallo() {
		Mondo m = mondo();
		CyroMexEntity murato = fermo(m, CyroMexModEntities.THE_RAVENOUS.get(), -20.5);
		// The stone placed at y 67 in the column of the Ravenous at x -20.5 leaves it at y 66
		// after one tick, and it is still there at tick 39.
		m.level.setBlock(new BlockPos(-21, 67, 0), Blocks.STONE.defaultBlockState(), 3);
		CyroMexEntity cavaliere = fermo(m, CyroMexModEntities.THE_RAVENOUS.get(), 20.5);
		cavaliere.startRiding(m.evoca(EntityType.VILLAGER, 20.5, 64, 0.5));
		m.tick(1);
		assertEquals(66, murato.getY());
		m.tick(38);
		assertEquals(66, murato.getY());
		// The rider is still mounted at tick 39 and dismounts on tick 40.
		assertTrue(cavaliere.isPassenger());
		m.tick(1);
		assertFalse(cavaliere.isPassenger());
	}

	@Test
	void allaPrimaComparsaEInvisibileDueTickPoiRallentatoEAnimato() {
		Mondo m = mondo();
		// A natural spawn is invisible, with the effect, for two ticks. It is then visible and
		// slowed, and the spawn animation runs on the third tick.
		CyroMexEntity rav = CyroMexModEntities.THE_RAVENOUS.get().spawn(m.level, new BlockPos(0, 64, 0), MobSpawnType.NATURAL);
		assertTrue(rav.isInvisible());
		assertTrue(rav.hasEffect(MobEffects.INVISIBILITY));
		m.tick(1);
		assertTrue(rav.isInvisible());
		m.tick(1);
		assertFalse(rav.isInvisible());
		assertTrue(rav.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
		m.tick(1);
		assertEquals("animation.spawn", rav.animationprocedure);
	}

	@Test
	void lAnimazioneRichiestaSuonaUnaVoltaPoiFermoPassoOCorsa() {
		Mondo m = mondo();
		CyroMexEntity rav = fermo(m, CyroMexModEntities.THE_RAVENOUS.get(), 0.5);
		CyroMexRenderer r = new CyroMexRenderer(new EntityRendererProvider.Context());
		rav.setAnimation("animation.block.eat");
		m.tick(1);
		// The synced value still reads "undefined", yet the renderer plays the requested
		// animation.
		assertEquals("undefined", rav.getSyncedAnimation());
		assertEquals("animation.block.eat", suona(r, rav));
		m.tick(19);
		assertEquals("animation.block.eat", suona(r, rav));
		// The requested animation keeps playing through tick 20 and gives way to idle on tick 21.
		m.tick(1);
		assertEquals("animation.idle", suona(r, rav));
		// A 0.1-block move without a target renders as walk; with a target, the same move renders
		// as run.
		rav.setPos(rav.getX() + 0.1, 64, 0.5);
		assertEquals("animation.walk", suona(r, rav));
		rav.setTarget(m.evoca(EntityType.VILLAGER, 5.5, 64, 0.5));
		m.tick(1);
		assertEquals("animation.idle", suona(r, rav));
		rav.setPos(rav.getX() + 0.1, 64, 0.5);
		assertEquals("animation.run", suona(r, rav));
	}

	private static Mondo mondo() {
		Mondo m = new Mondo();
		// The player stands at (0, 64, -30), within 128 blocks of every spot the tests use, so the
		// despawn rule does not remove their mobs.
		m.giocatore(0, GameType.CREATIVE, 0, 64, -30);
		return m;
	}

	private static <T extends Mob> T fermo(Mondo m, EntityType<T> tipo, double x) {
		T rav = m.evoca(tipo, x, 64, 0.5);
		rav.setNoAi(true);
		return rav;
	}

	private static <T extends Mob> T inGabbia(Mondo m, EntityType<T> tipo, int x) {
		// Builds four layers (y 64 to 67) of the 8-block ring around the column, leaving the
		// centre open for the mob. Its target is a survival player standing above at y 70.
		for (int y = 64; y <= 67; y++)
			for (int dx = -1; dx <= 1; dx++)
				for (int dz = -1; dz <= 1; dz++)
					if (dx != 0 || dz != 0)
						m.level.setBlock(new BlockPos(x + dx, y, dz), Blocks.STONE.defaultBlockState(), 3);
		T rav = fermo(m, tipo, x + 0.5);
		rav.setTarget(m.giocatore(0, GameType.SURVIVAL, x + 0.5, 70, 0.5));
		return rav;
	}

	private static int pietre(Mondo m, int x, int y) {
		// Counts non-air blocks in the 3 × 3 layer at height y. A full cage ring gives 8.
		int n = 0;
		for (int dx = -1; dx <= 1; dx++)
			for (int dz = -1; dz <= 1; dz++)
				if (!m.level.getBlockState(new BlockPos(x + dx, y, dz)).isAir())
					n++;
		return n;
	}

	private static double dato(Mob rav, String chiave) {
		return rav.getPersistentData().getDouble(chiave);
	}

	private static int particelle(Mondo m, ParticleType<?> tipo) {
		return (int) m.level.particles.stream().filter(p -> p.type() == tipo).count();
	}

	private static long suoni(Mondo m, String id) {
		return m.level.sounds.stream().filter(s -> s.sound().getLocation().toString().equals(id)).count();
	}

	private static long urli(Mondo m) {
		return suoni(m, "the_ravenous:ravenousscream1") + suoni(m, "the_ravenous:ravenous_scream2");
	}

	private static String suona(CyroMexRenderer r, CyroMexEntity rav) {
		// Renders once with no buffer source. The first stage name of the "movement" controller's
		// current animation is the animation being played.
		r.render(rav, 0, 0, new PoseStack(), t -> null, 0);
		return rav.getAnimatableInstanceCache().getManagerForId(rav.getId()).getAnimationControllers().get("movement")
				.getCurrentRawAnimation().getAnimationStages().get(0).animationName();
	}
}
