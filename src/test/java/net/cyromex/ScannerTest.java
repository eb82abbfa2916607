/*
 * Checks the scanner's readings for eggs, grubs, the Screecher, the Baby and phase 6.
 * Letture.leggiBlocco and leggiEntita return text lines as Components, which righe turns into
 * strings. ramoBlocco and ramoEntita return a branch of stages joined by ">". On grub stages, ":v"
 * marks a fed phase, "-" one not fed yet, and "x" a phase that was skipped. Each test builds the
 * state directly (meat blocks, EggSpeed, fresh entities) and compares exact lines.
 */
package net.cyromex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.AABB;
import net.wanmine.bioscanner.lettura.FigureDelRamo;
import net.wanmine.bioscanner.lettura.Letture;
import net.cyromex.entity.GrubEntity;
import net.cyromex.entity.GrubPhase1Entity;
import net.cyromex.entity.GrubPhase2Entity;
import net.cyromex.init.CyroMexModBlocks;
import net.cyromex.init.CyroMexModEntities;
import net.cyromex.network.CyroMexModVariables;

/** Il bio-scanner (stand-in) chiede le righe e il ramo a LettureDelRavenous, agganciato da CyroMexMod. */
class ScannerTest {
	static final BlockPos UOVO = new BlockPos(0, 64, 0);

	@Test
	void uovoCon3FacceDiCarneDiventaScreecher() {
		Mondo m = new Mondo();
		m.level.setBlock(UOVO, CyroMexModBlocks.RAV_EGG.get().defaultBlockState(), 3);
		for (Direction d : List.of(Direction.NORTH, Direction.SOUTH, Direction.EAST))
			carne(m, UOVO.relative(d));
		// 5m 0s is 6000 ticks at 20 ticks a second, the hatch time EggTest measures. Three faces
		// give a Screecher and need two more for a Grub.
		assertEquals(List.of("Ravenous Egg", "Covered with Meat: 3 / 5", "Hatches in: 5m 0s", "Will hatch into: Screecher",
				"Needs 2 more faces covered with Meat Block to become a Grub."), righe(Letture.leggiBlocco(m.level, UOVO)));
		assertEquals("egg>screech", Letture.ramoBlocco(m.level, UOVO));
		carne(m, UOVO.relative(Direction.WEST));
		carne(m, UOVO.above());
		assertTrue(righe(Letture.leggiBlocco(m.level, UOVO)).contains("Will hatch into: Grub"));
		assertEquals("egg>grub1>baby", Letture.ramoBlocco(m.level, UOVO));
		// The block below replaces the stone floor. With six meat neighbours the count still reads
		// 5 / 5.
		carne(m, UOVO.below());
		assertTrue(righe(Letture.leggiBlocco(m.level, UOVO)).contains("Covered with Meat: 5 / 5"));
	}

	@Test
	void grubNutritoDueVolteSuTre() {
		Mondo m = new Mondo();
		// EggSpeed 25 makes 61 ticks enough for a fed phase to give way to the next one.
		CyroMexModVariables.MapVariables.get(m.level).EggSpeed = 25;
		ServerPlayer p = m.giocatore(0, GameType.CREATIVE, 2, 64, 0);
		p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BEEF));
		p.interactOn(m.evoca(CyroMexModEntities.GRUB_PHASE_0.get(), 0, 64, 0), InteractionHand.MAIN_HAND);
		m.tick(61);
		p.interactOn(unico(m, GrubPhase1Entity.class), InteractionHand.MAIN_HAND);
		m.tick(61);
		GrubPhase2Entity g = unico(m, GrubPhase2Entity.class);
		List<String> righe = righe(Letture.leggiEntita(g));
		assertEquals("Grub - phase 3 of 3", righe.get(0));
		assertTrue(righe.containsAll(List.of("Fed this phase: NOT YET", "Phases fed: 2 of 3", "Will become: Baby Ravenous, if fed to the end")));
		String ramo = Letture.ramoEntita(g);
		// Phases one and two were fed; phase three is still pending.
		assertEquals("grub1:v>grub2:v>grub3:->baby", ramo);
		// Each stage name before ":" must have a figure in FigureDelRamo.
		for (String tappa : ramo.split(">"))
			assertNotNull(FigureDelRamo.get(tappa.split(":")[0]), tappa);
	}

	@Test
	void ravenousFase6() {
		Mondo m = new Mondo();
		Entity rav = m.evoca(CyroMexModEntities.THE_RAVENOUS_6.get(), 0, 64, 0);
		assertEquals(List.of("The Ravenous", "Phase: 6 - final", "Right now: calm - it has heard nothing", "Changes phase below half health."),
				righe(Letture.leggiEntita(rav)));
	}

	@Test
	void gliAltriRami() {
		Mondo m = new Mondo();
		CyroMexModVariables.MapVariables vars = CyroMexModVariables.MapVariables.get(m.level);
		Entity baby = m.evoca(CyroMexModEntities.BABY_RAVENOUS.get(), 5, 64, 0);
		// An unowned Baby reports the default 50% giveback. Setting BabyGiveback to 0 changes that
		// line.
		assertTrue(righe(Letture.leggiEntita(baby)).containsAll(List.of("Owner: none", "Plain gear: it gives back 50% of the crafting materials.")));
		vars.BabyGiveback = 0;
		assertTrue(righe(Letture.leggiEntita(baby)).contains("Plain gear: giveback is off."));
		Entity screech = m.evoca(CyroMexModEntities.THE_SCREECHER.get(), -5, 64, 0);
		m.tick(1);
		// One tick in, 5999 ticks are left, 299.95 seconds, shown truncated as 4m 59s.
		assertTrue(righe(Letture.leggiEntita(screech)).contains("Becomes a Grub in: 4m 59s"));
		assertEquals("screech>grub1", Letture.ramoEntita(screech));
		vars.EggSpeed = 0;
		assertTrue(righe(Letture.leggiEntita(screech)).contains("Becomes a Grub in: FROZEN"));
		// A grub spawned straight at phase 1 never went through the first phase, so that stage is
		// marked "x" and it heads for a Ravenous.
		Entity saltato = m.evoca(CyroMexModEntities.GRUB_PHASE_1.get(), 0, 64, 5);
		assertTrue(righe(Letture.leggiEntita(saltato)).contains("Will become: Ravenous"));
		assertEquals("grub1:x>grub2:->grub3:->ravenous", Letture.ramoEntita(saltato));
		carne(m, UOVO);
		assertEquals("Meat Block", righe(Letture.leggiBlocco(m.level, UOVO)).get(0));
		assertEquals("", Letture.ramoBlocco(m.level, UOVO));
		// A lone meat block has a title but no branch. The stone floor block below gives no lines
		// at all.
		assertTrue(Letture.leggiBlocco(m.level, UOVO.below()).isEmpty());
	}

	static void carne(Mondo m, BlockPos pos) {
		m.level.setBlock(pos, CyroMexModBlocks.MEAT_BLOCK.get().defaultBlockState(), 3);
	}

	static <T extends GrubEntity> T unico(Mondo m, Class<T> tipo) {
		// Exactly one grub of the class must be in the box x ± 3, y 60 to 70, z ± 3.
		List<T> trovati = m.level.getEntitiesOfClass(tipo, new AABB(-3, 60, -3, 3, 70, 3), e -> true);
		assertEquals(1, trovati.size());
		return trovati.get(0);
	}

	static List<String> righe(List<Component> righe) {
		return righe.stream().map(Component::getString).toList();
	}
}
