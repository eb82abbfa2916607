package net.cyromex.spawn;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.TickEvent;
import net.cyromex.entity.MiniRavEntity;
import net.cyromex.init.CyroMexModEntities;
import net.cyromex.network.CyroMexModVariables;
import net.cyromex.procedures.MiniRavNaturalEntitySpawningConditionProcedure;
import net.cyromex.procedures.CyroMexNaturalEntitySpawningConditionProcedure;

/**
 * Spawn di Ravenous e The Screecher guidato dal Rav Spawn Rate
 * ({@link CyroMexModVariables.MapVariables#RavSpawnRate}).
 * <p>
 * Attivo solo con RavSpawnRate sopra 100. Ogni {@code P} tick di server,
 * P = max(1, (int) (COSTANTE_PERIODO / RavSpawnRate)), viene effettuato un
 * tentativo di spawn per ogni giocatore non spettatore del livello, con
 * 50% Ravenous / 50% Screecher. Il contatore dei tick è globale.
 * <p>
 * La posizione è scelta a caso tra {@link #RAGGIO_MIN} e {@link #RAGGIO_MAX}
 * blocchi dal giocatore, sulla superficie, in un chunk caricato e con due
 * blocchi d'aria sopra un blocco che non è aria; poi vanno rispettate le condizioni
 * di spawn naturale della creatura. Per lo Screecher c'è inoltre un cap locale
 * di {@link #MAX_SCREECHER_VICINI} attorno al punto di spawn.
 */
@Mod.EventBusSubscriber
public class RavSpawnRateSpawner {
	/** Costante nella formula di periodicità: P = max(1, (int) (COSTANTE_PERIODO / RavSpawnRate)). */
	private static final int COSTANTE_PERIODO = 8000;
	/** Raggio minimo dal giocatore in cui si prova lo spawn. */
	private static final int RAGGIO_MIN = 24;
	/** Raggio massimo dal giocatore in cui si prova lo spawn. */
	private static final int RAGGIO_MAX = 48;
	/** Numero massimo di {@code MiniRavEntity} tollerate nel box di lato {@link #LATO_CONTEGGIO_SCREECHER} attorno al punto di spawn. */
	private static final int MAX_SCREECHER_VICINI = 6;
	/**
	 * AABB.ofSize takes full edge lengths centred on the point, so this covers ±64 blocks on each
	 * axis.
	 */
	private static final double LATO_CONTEGGIO_SCREECHER = 128.0;

	/**
	 * Shared by all levels and never reset. It advances once per server tick.
	 */
	private static int contatore = 0;

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		// ServerTickEvent fires in both START and END phases. Counting only END gives one
		// increment per tick.
		if (event.phase != TickEvent.Phase.END)
			return;
		contatore++;
		for (ServerLevel livello : event.getServer().getAllLevels()) {
			double rate = CyroMexModVariables.MapVariables.get(livello).RavSpawnRate;
			// A rate of 100 or lower disables this spawner for the level.
			if (rate <= 100.0)
				continue;
			// Example: rate 200 gives a period of 40 ticks, and rate 150 gives 53. Any rate of
			// 8000 or more gives 1, meaning every tick.
			int periodo = Math.max(1, (int) (COSTANTE_PERIODO / rate));
			if (contatore % periodo != 0)
				continue;
			for (ServerPlayer giocatore : livello.players()) {
				if (giocatore.isSpectator())
					continue;
				// One attempt per player, so attempts grow with the number of players in the
				// level.
				if (livello.getRandom().nextBoolean())
					provaRavenous(livello, giocatore);
				else
					provaScreecher(livello, giocatore);
			}
		}
	}

	private static void provaRavenous(ServerLevel livello, ServerPlayer giocatore) {
		BlockPos pos = posizioneCandidata(livello, giocatore);
		if (pos == null)
			return;
		if (!CyroMexNaturalEntitySpawningConditionProcedure.execute(livello, pos.getX(), pos.getY(), pos.getZ()))
			return;
		CyroMexModEntities.THE_RAVENOUS.get().spawn(livello, pos, MobSpawnType.NATURAL);
	}

	private static void provaScreecher(ServerLevel livello, ServerPlayer giocatore) {
		BlockPos pos = posizioneCandidata(livello, giocatore);
		if (pos == null)
			return;
		if (!MiniRavNaturalEntitySpawningConditionProcedure.execute(livello, pos.getX(), pos.getY(), pos.getZ()))
			return;
		// Cap locale: troppi Screecher attorno al punto di spawn, niente spawn.
		if (livello.getEntitiesOfClass(MiniRavEntity.class, AABB.ofSize(new Vec3(pos.getX(), pos.getY(), pos.getZ()),
				LATO_CONTEGGIO_SCREECHER, LATO_CONTEGGIO_SCREECHER, LATO_CONTEGGIO_SCREECHER), e -> true).size() >= MAX_SCREECHER_VICINI)
			return;
		CyroMexModEntities.THE_SCREECHER.get().spawn(livello, pos, MobSpawnType.NATURAL);
	}

	private static BlockPos posizioneCandidata(ServerLevel livello, ServerPlayer giocatore) {
		double angolo = livello.getRandom().nextDouble() * Math.PI * 2.0;
		// Distance is uniform between 24 and 48, not uniform by area, so points near the inner
		// radius are denser.
		double distanza = RAGGIO_MIN + livello.getRandom().nextDouble() * (RAGGIO_MAX - RAGGIO_MIN);
		int x = (int) Math.round(giocatore.getX() + Math.cos(angolo) * distanza);
		int z = (int) Math.round(giocatore.getZ() + Math.sin(angolo) * distanza);
		// This keeps the heightmap and block reads inside chunks that are already loaded.
		if (!livello.isLoaded(new BlockPos(x, livello.getMinBuildHeight(), z)))
			return null;
		// Leaves are ignored by this heightmap, so under trees pos can sit inside foliage and fail
		// the air checks below.
		int y = livello.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
		BlockPos pos = new BlockPos(x, y, z);
		// Rejects columns with air under the surface point. Only air is rejected, so a fluid there
		// passes.
		if (livello.getBlockState(pos.below()).isAir())
			return null;
		if (!livello.getBlockState(pos).isAir() || !livello.getBlockState(pos.above()).isAir())
			return null;
		return pos;
	}
}
