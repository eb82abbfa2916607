package net.cyromex.procedures;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.cyromex.CyroMexMod;
import net.cyromex.entity.BabyRavenousEntity;
import net.cyromex.entity.GrubPhase0Entity;
import net.cyromex.entity.GrubPhase1Entity;
import net.cyromex.entity.GrubPhase2Entity;
import net.cyromex.init.CyroMexModEntities;
import net.cyromex.network.CyroMexModVariables;

/**
 * Ciclo dei feti Grub. Ogni tick l'et\u00e0 avanza di {@code EggSpeed} (mai sotto 0);
 * raggiunto {@link #DURATA_FASE} la fase 0 diventa fase 1, la fase 1 diventa fase 2 e
 * la fase 2 esplode, facendo nascere un The Ravenous o un Baby Ravenous.
 *
 * <p>Nutrire un feto col cibo del tag {@code minecraft:cibo_fetus} anticipa l'et\u00e0 di
 * {@link #SCONTO_PASTO}, ne segna il padrone e conta per la nascita del Baby.
 */
@Mod.EventBusSubscriber
public class FetusCicloProcedure {
	/** Et\u00e0 necessaria per passare alla fase successiva. */
	private static final int DURATA_FASE = 2000;

	/** Et\u00e0 aggiunta a ogni pasto. */
	private static final int SCONTO_PASTO = 500;

	/** Tick tra l'inizio dell'esplosione e la rimozione del feto. */
	private static final int TICK_EXPLODE = 12;

	private static final String ETA = "fetusEta";
	private static final String NUTRITA = "fetusNutrita"; // nutrito nella fase attuale
	private static final String NUTRITE = "fetusNutriteTotali";  // numero di fasi in cui \u00e8 stato nutrito
	private static final String SEGNATE = "fetusNutriteSegno";   // bit-mask delle fasi nutrite
	private static final String PADRONE = "fetusPadrone";   // stringa UUID di chi lo ha nutrito
	/** Se vale 1, dall'esplosione nasce sempre un The Ravenous. */
	static final String SENZA_SCELTA = "fetusSenzaScelta";
	private static final String STA_ESPLODENDO = "fetusEsplode";

	/** Durata dell'animazione di espansione. */
	private static final double DURATA_ESPANSIONE = 1.6369;

	/** Velocit\u00e0 dell'animazione di espansione perch\u00e9 duri quanto mezza fase
	 *  al ritmo attuale; 0 se il feto non avanza. */
	public static double velocitaTrasformazione(Level mondo) {
		double passo = velocita(mondo);
		if (passo <= 0.0) return 0.0;
		// With DURATA_FASE 2000 and 20 ticks per second, a step of 1 gives 1000 / 20 = 50 s for
		// half a phase, so the speed is 1.6369 / 50 ≈ 0.0327.
		double secondiDiMezzaFase = (DURATA_FASE / 2.0) / (20.0 * passo);
		return DURATA_ESPANSIONE / secondiDiMezzaFase;
	}

	/** Vero quando l'et\u00e0 ha raggiunto met\u00e0 fase. */
	private static boolean nellaSecondaMeta(LivingEntity fetus) {
		// A missing key reads as 0, so a new fetus starts in the first half.
		return fetus.getPersistentData().getDouble(ETA) >= DURATA_FASE / 2.0;
	}

	/** Scrive i tick rimanenti sul DataTracker della fase del mob. */
	private static void scriviRimanenti(LivingEntity fetus, int tick) {
		if (fetus instanceof GrubPhase0Entity) fetus.getEntityData().set(GrubPhase0Entity.RIMANENTI, tick);
		else if (fetus instanceof GrubPhase1Entity) fetus.getEntityData().set(GrubPhase1Entity.RIMANENTI, tick);
		else if (fetus instanceof GrubPhase2Entity) fetus.getEntityData().set(GrubPhase2Entity.RIMANENTI, tick);
	}

	/** Legge il flag {@code MUTA} dal DataTracker della fase del mob. Solo fasi 0/1. */
	private static boolean leggiTrasforma(LivingEntity fetus) {
		// Phase 2 has no MUTA and reads as false, so in its second half the write below is tried
		// each tick but changes nothing.
		if (fetus instanceof GrubPhase0Entity) return fetus.getEntityData().get(GrubPhase0Entity.MUTA);
		if (fetus instanceof GrubPhase1Entity) return fetus.getEntityData().get(GrubPhase1Entity.MUTA);
		return false;
	}

	/** Scrive il flag {@code MUTA}. Solo fasi 0/1. */
	private static void scriviTrasforma(LivingEntity fetus, boolean acceso) {
		if (fetus instanceof GrubPhase0Entity) fetus.getEntityData().set(GrubPhase0Entity.MUTA, acceso);
		else if (fetus instanceof GrubPhase1Entity) fetus.getEntityData().set(GrubPhase1Entity.MUTA, acceso);
	}

	/** Ogni tick: fa avanzare {@link #ETA}; raggiunto {@link #DURATA_FASE} fa evolvere
	 *  (Fase 0\u21921, Fase 1\u21922) o esplodere (Fase 2) il feto. */
	@SubscribeEvent
	public static void onTick(LivingEvent.LivingTickEvent event) {
		LivingEntity fetus = event.getEntity();
		// Age, evolution and hatching run only on the server; the pattern binds the ServerLevel
		// used below.
		if (fetus.level().isClientSide() || !(fetus.level() instanceof ServerLevel mondo)) return;

		int fase = fase(fetus);
		if (fase < 0) return;

		// Gi\u00e0 in esplosione: non avanza pi\u00f9, attende di essere rimosso.
		if (fetus.getPersistentData().getDouble(STA_ESPLODENDO) == 1.0) return;

		// Runs before the speed check, so the DataTracker still mirrors stored data while EggSpeed
		// is 0.
		sincronizza(fetus);

		double passo = velocita(fetus.level());
		// Ritmo a zero: il feto non avanza.
		if (passo <= 0.0) return;

		// Age is a double because EggSpeed may be fractional.
		double eta = fetus.getPersistentData().getDouble(ETA) + passo;
		fetus.getPersistentData().putDouble(ETA, eta);

		// MUTA acceso dalla seconda met\u00e0 della fase; scritto solo quando cambia.
		boolean trasforma = nellaSecondaMeta(fetus);
		if (trasforma != leggiTrasforma(fetus)) scriviTrasforma(fetus, trasforma);

		// Tick rimanenti alla fine della fase.
		scriviRimanenti(fetus, (int) Math.max(0, Math.ceil((DURATA_FASE - eta) / passo)));

		// Remaining ticks above are ceil((2000 - eta) / step): eta 1500 at step 3 gives 167.
		if (eta < DURATA_FASE) return;

		// NUTRITA is never copied to the next phase, so it marks only the current one and counts
		// at most once per phase.
		boolean nutrita = fetus.getPersistentData().getDouble(NUTRITA) == 1.0;
		// Conta anche il pasto della fase attuale.
		double nutriteFinora = fetus.getPersistentData().getDouble(NUTRITE) + (nutrita ? 1 : 0);
		// In phase 2 STA_ESPLODENDO stops later ticks, so this runs once per fetus.
		avanza(mondo, fetus, fase, nutriteFinora);
	}

	/** Fine fase: evolve il feto o, in fase 2, lo fa esplodere. */
	private static void avanza(ServerLevel mondo, LivingEntity fetus, int fase, double nutriteFinora) {
		BlockPos dove = fetus.blockPosition();

		if (fase < 2) {
			// Fase 0\u21921 e Fase 1\u21922: il nuovo feto eredita i dati del precedente.
			var nuovo = fase == 0 ? CyroMexModEntities.GRUB_PHASE_1 : CyroMexModEntities.GRUB_PHASE_2;
			// spawn may return null; data is carried over only when the new mob exists, but the
			// old fetus is discarded either way.
			Entity evoluto = nuovo.get().spawn(mondo, dove, MobSpawnType.MOB_SUMMONED);
			if (evoluto != null) {
				// ETA and NUTRITA are not copied, so age and the per-phase meal flag start again
				// from 0.
				evoluto.getPersistentData().putDouble(NUTRITE, nutriteFinora);
				evoluto.getPersistentData().putDouble(SEGNATE,
						fetus.getPersistentData().getDouble(SEGNATE));
				evoluto.getPersistentData().putString(PADRONE, fetus.getPersistentData().getString(PADRONE));
				evoluto.getPersistentData().putDouble(SENZA_SCELTA,
						fetus.getPersistentData().getDouble(SENZA_SCELTA));
				// Pushes the inherited counts to the DataTracker at once instead of waiting for
				// the new mob's first tick.
				sincronizza(evoluto);
			}
			mondo.playSound(null, dove, SoundEvents.SNIFFER_EGG_CRACK, SoundSource.NEUTRAL, 1, 1);
			fetus.discard();
			return;
		}

		// Fase 2: esplode, fa nascere l'esito e dopo TICK_EXPLODE tick sparisce.
		fetus.getPersistentData().putDouble(STA_ESPLODENDO, 1.0);
		if (fetus instanceof GrubPhase2Entity grub)
			grub.getEntityData().set(GrubPhase2Entity.ESPLODE, true); // animazione "explode"
		mondo.playSound(null, dove, SoundEvents.SNIFFER_EGG_CRACK, SoundSource.NEUTRAL, 1, 1);
		esito(mondo, fetus, dove, nutriteFinora);
		// Delaying the discard by 12 ticks lets the explode animation play; the flag set above
		// keeps onTick from hatching again meanwhile.
		CyroMexMod.queueServerWork(TICK_EXPLODE, fetus::discard);   // scompare a esplosione finita
	}

	/** Chi nasce dall'esplosione: un The Ravenous se il feto \u00e8 senza scelta o ha avuto
	 *  meno di 3 pasti, altrimenti un Baby Ravenous addomesticato da {@link #PADRONE}. */
	private static Entity esito(ServerLevel mondo, LivingEntity fetus, BlockPos dove, double nutrite) {
		// This flag wins over any number of meals.
		if (fetus.getPersistentData().getDouble(SENZA_SCELTA) == 1.0)
			return CyroMexModEntities.THE_RAVENOUS.get().spawn(mondo, dove, MobSpawnType.MOB_SUMMONED);
		// NUTRITE grows by at most one per phase, so a Baby needs a meal in each of the three
		// phases.
		if (nutrite < 3.0)
			return CyroMexModEntities.THE_RAVENOUS.get().spawn(mondo, dove, MobSpawnType.MOB_SUMMONED);
		Entity nato = CyroMexModEntities.BABY_RAVENOUS.get().spawn(mondo, dove, MobSpawnType.MOB_SUMMONED);
		if (nato instanceof BabyRavenousEntity baby) {
			String padrone = fetus.getPersistentData().getString(PADRONE);
			if (!padrone.isEmpty()) {
				try {
					// getPlayer finds only online players; a malformed string makes
					// UUID.fromString throw IllegalArgumentException.
					Player trovato = mondo.getServer().getPlayerList().getPlayer(UUID.fromString(padrone));
					if (trovato != null) // padrone non raggiungibile: resta selvatico
						baby.tame(trovato);
				} catch (IllegalArgumentException | NullPointerException ignored) {
					// UUID non valido: resta selvatico
				}
			}
		}
		return nato;
	}

	/** Click col cibo del tag {@code minecraft:cibo_fetus}: consuma il cibo, segna il pasto,
	 *  anticipa l'et\u00e0 di {@link #SCONTO_PASTO} e salva il padrone. */
	@SubscribeEvent
	public static void onInterazione(PlayerInteractEvent.EntityInteract event) {
		Entity fetus = event.getTarget();
		// Only the three fetus types react.
		if (fase(fetus) < 0) return;
		Player giocatore = event.getEntity();
		ItemStack inMano = giocatore.getItemInHand(event.getHand());
		if (!inMano.is(tagCibo())) return;

		// Cancelled on both sides so the client shows success too; the effects below run only on
		// the server.
		event.setCanceled(true);
		event.setCancellationResult(InteractionResult.SUCCESS);
		if (event.getLevel().isClientSide()) return;

		// Creative players keep the item.
		if (!giocatore.getAbilities().instabuild) inMano.shrink(1);
		fetus.getPersistentData().putDouble(NUTRITA, 1.0);
		// Bit della fase attuale.
		int segno = (int) fetus.getPersistentData().getDouble(SEGNATE);
		// Phases 0, 1, 2 set bits 1, 2, 4: fed in phases 0 and 2 gives 5.
		fetus.getPersistentData().putDouble(SEGNATE, segno | (1 << fase(fetus)));
		sincronizza(fetus);

		// Capped at DURATA_FASE so a meal never skips a phase: age 1800 becomes 2000, and the
		// change happens on the next tick if EggSpeed is above 0.
		fetus.getPersistentData().putDouble(ETA, Math.min(DURATA_FASE, fetus.getPersistentData().getDouble(ETA) + SCONTO_PASTO));
		// The last player to feed becomes the owner, replacing any earlier one.
		fetus.getPersistentData().putString(PADRONE, giocatore.getStringUUID());
		if (fetus.level() instanceof ServerLevel mondo) {
			mondo.playSound(null, fetus.blockPosition(), SoundEvents.GENERIC_EAT, SoundSource.NEUTRAL, 1, 1);
			mondo.sendParticles(ParticleTypes.HAPPY_VILLAGER, fetus.getX(), fetus.getY() + 0.5, fetus.getZ(), 6, 0.3, 0.3, 0.3, 0);
		}
	}

	/** Ritmo del feto: {@code CyroMexModVariables.EggSpeed}, mai sotto 0. */
	static double velocita(Level mondo) {
		double v = CyroMexModVariables.MapVariables.get(mondo).EggSpeed;
		// Negative values are treated as 0, which halts every fetus.
		return v < 0.0 ? 0.0 : v;
	}

	/** Copia i dati persistenti sul DataTracker della fase del mob. */
	private static void sincronizza(Entity fetus) {
		int fase = fase(fetus);
		if (fase < 0) return;
		// Stored as doubles, cast to int for the DataTracker.
		int nutrite = (int) fetus.getPersistentData().getDouble(NUTRITE);
		int segnate = (int) fetus.getPersistentData().getDouble(SEGNATE);
		boolean nutritaOra = fetus.getPersistentData().getDouble(NUTRITA) == 1.0;
		boolean senzaScelta = fetus.getPersistentData().getDouble(SENZA_SCELTA) == 1.0;
		if (fase == 0) {
			fetus.getEntityData().set(GrubPhase0Entity.FASI_NUTRITE, nutrite);
			fetus.getEntityData().set(GrubPhase0Entity.FASI_SEGNATE, segnate);
			fetus.getEntityData().set(GrubPhase0Entity.NUTRITA_ORA, nutritaOra);
			fetus.getEntityData().set(GrubPhase0Entity.SENZA_SCELTA, senzaScelta);
		} else if (fase == 1) {
			fetus.getEntityData().set(GrubPhase1Entity.FASI_NUTRITE, nutrite);
			fetus.getEntityData().set(GrubPhase1Entity.FASI_SEGNATE, segnate);
			fetus.getEntityData().set(GrubPhase1Entity.NUTRITA_ORA, nutritaOra);
			fetus.getEntityData().set(GrubPhase1Entity.SENZA_SCELTA, senzaScelta);
		} else {
			fetus.getEntityData().set(GrubPhase2Entity.FASI_NUTRITE, nutrite);
			fetus.getEntityData().set(GrubPhase2Entity.FASI_SEGNATE, segnate);
			fetus.getEntityData().set(GrubPhase2Entity.NUTRITA_ORA, nutritaOra);
			fetus.getEntityData().set(GrubPhase2Entity.SENZA_SCELTA, senzaScelta);
		}
	}

	/** 0/1/2 per i tre feti, -1 altrimenti. */
	private static int fase(Entity entity) {
		if (entity instanceof GrubPhase0Entity) return 0;
		if (entity instanceof GrubPhase1Entity) return 1;
		if (entity instanceof GrubPhase2Entity) return 2;
		return -1;
	}

	private static TagKey<Item> tagCibo() {
		// The tag is in the minecraft namespace, not the mod's.
		return ItemTags.create(new ResourceLocation("minecraft:cibo_fetus"));
	}
}
