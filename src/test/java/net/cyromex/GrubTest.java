/*
 * Tests grub growth and feeding through the real interaction path: a player holding meat calls
 * interactOn on the grub. Each phase is a separate entity class (phase 0, 1, 2), and the next
 * phase's entity replaces the previous one. The final result is a Baby Ravenous or a Ravenous.
 * aspetta ticks the server until a live entity of the wanted class shows up near an x position, so
 * the tests do not depend on exact phase lengths; EggSpeed 25 keeps those phases short. Grub state
 * is read from the persistent keys "fetusEta" and "fetusSenzaScelta" and from the synced
 * FASI_SEGNATE.
 */
package net.cyromex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.AABB;
import net.cyromex.entity.BabyRavenousEntity;
import net.cyromex.entity.CyroMexEntity;
import net.cyromex.entity.GrubEntity;
import net.cyromex.entity.GrubPhase0Entity;
import net.cyromex.entity.GrubPhase1Entity;
import net.cyromex.entity.GrubPhase2Entity;
import net.cyromex.init.CyroMexModEntities;
import net.cyromex.network.CyroMexModVariables;

/** I Grub crescono, si nutrono col clic del giocatore e schiudono un Ravenous o un Baby. */
class GrubTest {
	@Test
	void nutritoInTutteLeFasiNasceUnBabyDiChiLoNutreSelvaticoSeEUscito() {
		// Two grubs 20 blocks apart are each fed in all three phases by a different survival
		// player holding 3 beef.
		Mondo m = new Mondo();
		CyroMexModVariables.MapVariables.get(m.level).EggSpeed = 25;
		ServerPlayer p = m.giocatore(0, GameType.SURVIVAL, 3, 64, 0);
		p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BEEF, 3));
		ServerPlayer q = m.giocatore(0, GameType.SURVIVAL, 23, 64, 0);
		q.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BEEF, 3));
		m.evoca(CyroMexModEntities.GRUB_PHASE_0.get(), 0.5, 64, 0.5);
		m.evoca(CyroMexModEntities.GRUB_PHASE_0.get(), 20.5, 64, 0.5);
		// The first feeding reports SUCCESS.
		assertEquals(InteractionResult.SUCCESS, p.interactOn(aspetta(m, GrubPhase0Entity.class, 0), InteractionHand.MAIN_HAND));
		q.interactOn(aspetta(m, GrubPhase0Entity.class, 20), InteractionHand.MAIN_HAND);
		p.interactOn(aspetta(m, GrubPhase1Entity.class, 0), InteractionHand.MAIN_HAND);
		q.interactOn(aspetta(m, GrubPhase1Entity.class, 20), InteractionHand.MAIN_HAND);
		p.interactOn(aspetta(m, GrubPhase2Entity.class, 0), InteractionHand.MAIN_HAND);
		q.interactOn(aspetta(m, GrubPhase2Entity.class, 20), InteractionHand.MAIN_HAND);
		// chi ha nutrito il secondo esce prima della schiusa: quel Baby resta selvatico
		m.server.getPlayerList().getPlayers().remove(q);
		BabyRavenousEntity baby = aspetta(m, BabyRavenousEntity.class, 0);
		// The Baby of the player who is still present is tamed and owned by that player.
		assertTrue(baby.isTame());
		assertTrue(baby.isOwnedBy(p));
		assertFalse(aspetta(m, BabyRavenousEntity.class, 20).isTame());
		// Three phases fed and three beef gone means each feeding takes exactly one item.
		assertTrue(p.getMainHandItem().isEmpty());
		// No Ravenous appears anywhere on the floor area.
		assertTrue(m.level.getEntitiesOfClass(CyroMexEntity.class, new AABB(-40, 0, -40, 40, 300, 40)).isEmpty());
		m.tick(12);
		// Twelve ticks after hatching, no grub entity of any phase is left.
		assertTrue(m.level.getEntitiesOfClass(GrubEntity.class, new AABB(-40, 0, -40, 40, 300, 40)).isEmpty());
	}

	@Test
	void dueFasiNutriteOSenzaSceltaNasceUnRavenous() {
		// The grub at -20 is fed in phases 0 and 2 only. The grub at 20 is fed in all three phases
		// but carries the "fetusSenzaScelta" flag. Both still end as a Ravenous.
		Mondo m = new Mondo();
		CyroMexModVariables.MapVariables.get(m.level).EggSpeed = 25;
		ServerPlayer p = m.giocatore(0, GameType.CREATIVE, 0, 64, 0);
		p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.PORKCHOP));
		m.evoca(CyroMexModEntities.GRUB_PHASE_0.get(), -20.5, 64, 0.5);
		m.evoca(CyroMexModEntities.GRUB_PHASE_0.get(), 20.5, 64, 0.5).getPersistentData().putDouble("fetusSenzaScelta", 1);
		for (int x : new int[] { -20, 20 }) {
			p.interactOn(aspetta(m, GrubPhase0Entity.class, x), InteractionHand.MAIN_HAND);
			p.interactOn(aspetta(m, GrubPhase0Entity.class, x), InteractionHand.MAIN_HAND);
		}
		p.interactOn(aspetta(m, GrubPhase1Entity.class, 20), InteractionHand.MAIN_HAND);
		p.interactOn(aspetta(m, GrubPhase2Entity.class, -20), InteractionHand.MAIN_HAND);
		p.interactOn(aspetta(m, GrubPhase2Entity.class, 20), InteractionHand.MAIN_HAND);
		aspetta(m, CyroMexEntity.class, -20);
		aspetta(m, CyroMexEntity.class, 20);
		assertTrue(m.level.getEntitiesOfClass(BabyRavenousEntity.class, new AABB(-40, 0, -40, 40, 300, 40)).isEmpty());
		// The creative player's single porkchop is never used up.
		assertEquals(1, p.getMainHandItem().getCount());
	}

	@Test
	void ilPastoAnticipaDi500FinoAFineFaseEAVelocitaZeroNullaCresce() {
		// With EggSpeed 0 the grub cannot grow on its own, so only feeding changes "fetusEta".
		Mondo m = new Mondo();
		CyroMexModVariables.MapVariables vars = CyroMexModVariables.MapVariables.get(m.level);
		vars.EggSpeed = 0;
		ServerPlayer p = m.giocatore(0, GameType.SURVIVAL, 3, 64, 0);
		p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BEEF, 5));
		ServerPlayer c = m.giocatore(0, GameType.CREATIVE, -3, 64, 0);
		c.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.CHICKEN));
		GrubPhase0Entity grub = m.evoca(CyroMexModEntities.GRUB_PHASE_0.get(), 0.5, 64, 0.5);
		p.interactOn(grub, InteractionHand.MAIN_HAND);
		m.tick(50);
		// One feeding adds 500, and 50 frozen ticks add nothing.
		assertEquals(500, grub.getPersistentData().getDouble("fetusEta"));
		assertEquals(4, p.getMainHandItem().getCount());
		for (int i = 0; i < 3; i++)
			p.interactOn(grub, InteractionHand.MAIN_HAND);
		c.interactOn(grub, InteractionHand.MAIN_HAND);
		// Three more survival feedings take the value from 500 to 2000. The creative feeding adds
		// nothing past that point, the end of the phase.
		assertEquals(2000, grub.getPersistentData().getDouble("fetusEta"));
		assertEquals(1, p.getMainHandItem().getCount());
		// The survival stack drops from 5 to 1 after four feedings. The creative stack stays at 1.
		assertEquals(1, c.getMainHandItem().getCount());
		m.tick(50);
		assertFalse(grub.isRemoved());
		vars.EggSpeed = 1;
		// Once speed is restored, a single tick completes the phase, because the meal already
		// filled it. The grub is then replaced by phase 1, with one fed phase recorded in
		// FASI_SEGNATE.
		m.tick(1);
		assertTrue(grub.isRemoved());
		assertEquals(1, grub.getEntityData().get(GrubEntity.FASI_SEGNATE));
		aspetta(m, GrubPhase1Entity.class, 0);
	}

	/** Fa girare il server finché compare un'entità della classe vicino a x, e la torna. */
	static <T extends Entity> T aspetta(Mondo m, Class<T> classe, double x) {
		// The loop gives up after 7000 ticks. fail is generic, so it can serve as the method's
		// return value.
		for (int i = 0; i < 7000; i++) {
			// The search box is x ± 2, y 60 to 70 and z ± 2. Removed entities are skipped so that
			// a phase entity that was just replaced is not returned.
			List<T> trovate = m.level.getEntitiesOfClass(classe, new AABB(x - 2, 60, -2, x + 2, 70, 2), e -> !e.isRemoved());
			if (!trovate.isEmpty())
				return trovate.get(0);
			m.tick(1);
		}
		return fail("nessun " + classe.getSimpleName());
	}
}
