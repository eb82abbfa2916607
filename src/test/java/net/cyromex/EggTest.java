/*
 * Tests the Ravenous egg block and the night-egg mechanic on a fresh server. uovo places an egg
 * with zero to five meat blocks around it. The tests then tick the server and check that the egg
 * becomes air and the expected entity appears inside the egg's block box. Hatch progress is read
 * from the block entity's persistent data ("hatch" counts finished rounds, "hatchTempo" marks
 * where the current round started), while EggSpeed and the NightEgg settings are written directly
 * into MapVariables.
 */
package net.cyromex;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.cyromex.entity.GrubPhase0Entity;
import net.cyromex.entity.MiniRavEntity;
import net.cyromex.init.CyroMexModBlocks;
import net.cyromex.network.CyroMexModVariables;

/** L'uovo del Ravenous cova a giri di 600 / EggSpeed tick e schiude un Grub o uno Screecher; l'uovo nella notte. */
class EggTest {
	/**
	 * A minimal CREATURE animal the test can build its own entity type for. It returns no
	 * offspring, and the test never breeds it.
	 */
	static class Bestia extends Animal {
		Bestia(EntityType<Bestia> tipo, Level level) {
			super(tipo, level);
		}

		@Override
		public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob altro) {
			return null;
		}
	}

	@Test
	void cinqueFacceDiCarneFannoUnGrubQuattroUnoScreecher() {
		Mondo m = new Mondo();
		BlockPos cinque = uovo(m, 0, 5), quattro = uovo(m, 10, 4);
		// Both eggs hatch on tick 6000, which is ten rounds of 600 ticks, the same ten rounds the
		// speed-10 test needs.
		m.tick(5999);
		assertTrue(m.level.getBlockState(cinque).is(CyroMexModBlocks.RAV_EGG.get()));
		m.tick(1);
		assertTrue(m.level.getBlockState(cinque).isAir());
		assertTrue(m.level.getBlockState(quattro).isAir());
		// Five meat faces give a Grub at that spot, four give a MiniRav, and the five-face egg
		// gives no MiniRav.
		assertEquals(1, m.level.getEntitiesOfClass(GrubPhase0Entity.class, new AABB(cinque)).size());
		assertEquals(1, m.level.getEntitiesOfClass(MiniRavEntity.class, new AABB(quattro)).size());
		assertTrue(m.level.getEntitiesOfClass(MiniRavEntity.class, new AABB(cinque)).isEmpty());
	}

	@Test
	void fermoAVelocitaZeroESeicentoTickAVelocitaDieci() {
		Mondo m = new Mondo();
		CyroMexModVariables.MapVariables vars = CyroMexModVariables.MapVariables.get(m.level);
		// At speed 0 nothing advances: 7000 ticks leave "hatch" at 0.
		vars.EggSpeed = 0;
		BlockPos pos = uovo(m, 0, 0);
		m.tick(7000);
		assertEquals(0, m.level.getBlockEntity(pos).getPersistentData().getDouble("hatch"));
		vars.EggSpeed = 10;
		// At speed 10 a round lasts 600 / 10 = 60 ticks. So 599 ticks are 9 whole rounds (540
		// ticks) plus 59, which gives hatch 9 and a mark 59 ticks behind the game time.
		m.tick(599);
		assertEquals(9, m.level.getBlockEntity(pos).getPersistentData().getDouble("hatch"));
		assertEquals(m.level.getGameTime() - 59, m.level.getBlockEntity(pos).getPersistentData().getDouble("hatchTempo"));
		vars.EggSpeed = 0;
		m.tick(1500);
		// fermo, il segno resta 59 tick indietro: la lettura dello scanner non conta l'attesa
		assertEquals(m.level.getGameTime() - 59, m.level.getBlockEntity(pos).getPersistentData().getDouble("hatchTempo"));
		vars.EggSpeed = 10;
		// The frozen wait is not counted, so a single tick finishes the 60-tick round. The tenth
		// round hatches an egg with no meat into a MiniRav.
		m.tick(1);
		assertTrue(m.level.getBlockState(pos).isAir());
		assertEquals(1, m.level.getEntitiesOfClass(MiniRavEntity.class, new AABB(pos)).size());
	}

	@Test
	void dormendoUnAnimaleDiventaUovo() {
		Mondo m = new Mondo();
		CyroMexModVariables.MapVariables vars = CyroMexModVariables.MapVariables.get(m.level);
		// Nights and chance at 100 make the conversion certain, and a maximum of 1 limits it to
		// one animal.
		vars.NightEggNights = 100;
		vars.NightEggChance = 100;
		vars.NightEggMax = 1;
		EntityType<Bestia> tipo = EntityType.Builder.<Bestia>of(Bestia::new, MobCategory.CREATURE).sized(0.9F, 1.4F).build("bestia");
		// The two animals stand at the same distance on either side of the sleeping player, and AI
		// is off so they stay put.
		Bestia a = m.evoca(tipo, 5.5, 64, 0.5), b = m.evoca(tipo, -5.5, 64, 0.5);
		a.setNoAi(true);
		b.setNoAi(true);
		ServerPlayer p = m.giocatore(0, GameType.SURVIVAL, 0.5, 64, 0.5);
		p.startSleeping(p.blockPosition());
		// No animal changes during the first 100 ticks of sleep. On the next tick the player
		// wakes, exactly one of the two is removed, and an egg stands at its block.
		m.tick(100);
		assertFalse(a.isRemoved() || b.isRemoved());
		m.tick(1);
		assertFalse(p.isSleeping());
		assertTrue(a.isRemoved() != b.isRemoved());
		BlockPos dove = a.isRemoved() ? a.blockPosition() : b.blockPosition();
		assertTrue(m.level.getBlockState(dove).is(CyroMexModBlocks.RAV_EGG.get()));
	}

	/** Un uovo a (x, 64, 0) con tanti blocchi di carne attorno: i quattro lati, poi sopra. */
	private static BlockPos uovo(Mondo m, int x, int carni) {
		// y 64 sits directly on Mondo's stone floor at y 63.
		BlockPos pos = new BlockPos(x, 64, 0);
		m.level.setBlock(pos, CyroMexModBlocks.RAV_EGG.get().defaultBlockState(), 3);
		// The four sides come first, so a count of 4 leaves the top uncovered and 5 covers every
		// face the helper uses.
		Direction[] facce = { Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST, Direction.UP };
		for (int i = 0; i < carni; i++)
			m.level.setBlock(pos.relative(facce[i]), CyroMexModBlocks.MEAT_BLOCK.get().defaultBlockState(), 3);
		return pos;
	}
}
