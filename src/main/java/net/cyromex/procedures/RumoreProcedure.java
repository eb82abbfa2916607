package net.cyromex.procedures;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.entity.player.ArrowLooseEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerContainerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;

/**
 * L'udito dei Ravenous.
 *
 * Un rumore ha un punto, una forza e chi l'ha fatto. La forza che arriva a ciascuno
 * dipende da lana, pioggia e distanza, e diventa un livello: 0 niente,
 * 1 lo va a guardare camminando, 2 corre, 3 insegue chi l'ha fatto.
 *
 * Arrivati alla fonte si fermano e il livello cala piano piano da solo.
 */
@Mod.EventBusSubscriber
public class RumoreProcedure {

    // -- volume di ciascuna sorgente di rumore (portata massima 35 blocchi) --
    public static final int ESPLOSIONE = 12;
    public static final int CAMPANA = 10;
    public static final int NOTE_BLOCK = 8;
    public static final int FUOCO_ARTIFICIO = 8;
    public static final int SPRINT = 7;
    public static final int ROMPERE = 7;
    public static final int COLPIRE = 7;
    public static final int INCUDINE = 7;
    public static final int PROIETTILE = 6;
    public static final int CADUTA = 6;
    public static final int PIAZZARE = 5;
    public static final int PORTA = 4;
    public static final int CASSA = 4;
    public static final int ARCO = 3;
    public static final int NUOTARE = 3;
    public static final int MANGIARE = 2;
    public static final int LETTO = 2;

    /**
     * PORTATA matches the 70-block search box in fai, which reaches 35 blocks on each side of the
     * source.
     */
    private static final double PORTATA = 35.0;
    /**
     * This is a straight 4-block range in fai and penalita. In vaiAlRumore it is compared with a
     * squared distance, where it means 2 blocks.
     */
    private static final double TROPPO_VICINO = 4.0;
    private static final int SCONTO_LANA = 3;

    // ogni quanti tick di corsa o nuoto il giocatore si fa sentire (cfr. onCorsaENuoto)
    private static final int PASSO_SPRINT = 10;

    // -- livelli di allerta --
    public static final int NIENTE = 0;
    /**
     * Levels must stay one apart and in this order. segna compares them as numbers, and cala
     * lowers them by subtracting 1.
     */
    public static final int CAMMINA = 1;
    public static final int CORRE = 2;
    public static final int ADDOSSO = 3;

    // Velocità verso il rumore: livello 1 cammina, livello 2 corre.
    public static final double VELOCITA_CAMMINA = 0.55;
    public static final double VELOCITA_CORRE = 1.4;

    // Dopo quanti tick fermo il livello cala di uno.
    private static final int TICK_PER_CALO = 20;

    // -- dove tengono scritto quanto ne sanno tra un tick e l'altro --
    static final String LIVELLO = "rumoreLivello"; // 0 niente · 1 va a indagare · 2 corre · 3 caccia
    private static final String X = "rumoreX", Y = "rumoreY", Z = "rumoreZ";
    /**
     * Only a player source is stored. Any other source leaves an empty string, and a level-3
     * listener then falls back to level 2 on its next tick.
     */
    private static final String CHI = "rumoreChi"; // UUID del giocatore che l'ha fatto, vuoto se non è un giocatore
    // Tick passati fermo dopo aver raggiunto la fonte.
    private static final String CALO = "rumoreCalo";
    // gameTime dell'ultimo rumore fatto dal giocatore correndo o nuotando.
    private static final String ULTIMO_SPRINT = "rumoreUltimoSprint";

    /** Solo i Ravenous ascoltano. */
    private static boolean ascolta(Mob m) {
        return RavUrloComune.isRavenous(m);
    }

    // Fa rumore solo il giocatore in sopravvivenza.
    // Le fonti senza giocatore (esplosioni, proiettili di dispenser...) passano comunque.
    private static boolean inSurvival(Player p) {
        // Creative, spectator and adventure players make no noise, and neither does a Player that
        // is not a ServerPlayer.
        return p instanceof ServerPlayer sp && sp.gameMode.getGameModeForPlayer() == GameType.SURVIVAL;
    }

    // -----------------------------------------------------------------
    // Fanno il rumore
    // -----------------------------------------------------------------

    public static void fai(Level mondo, Vec3 dove, int volume, Entity chi) {
        if (mondo.isClientSide()) return;
        if (chi instanceof Player p && !inSurvival(p)) return;

        // Cover is computed once for all listeners. Listeners within 4 blocks ignore it.
        int base = volume - copertura(mondo, dove);

        // The box corners lie farther than 35 blocks away, so the distance check below is still
        // needed.
        for (Mob orecchio : mondo.getEntitiesOfClass(Mob.class,
                AABB.ofSize(dove, 70, 70, 70), RumoreProcedure::ascolta)) {
            // The source never hears its own noise, for example a Ravenous that falls.
            if (orecchio == chi) continue;
            double distanza = orecchio.position().distanceTo(dove);
            if (distanza > PORTATA) continue;

            // da vicino lana e pioggia non coprono nulla
            int arrivato = (distanza <= TROPPO_VICINO ? volume : base) - penalita(distanza);
            int livello = livello(arrivato);
            if (livello == NIENTE) continue;

            segna(orecchio, dove, livello, chi);
        }
    }

    public static void fai(Level mondo, BlockPos dove, int volume, Entity chi) {
        fai(mondo, Vec3.atCenterOf(dove), volume, chi);
    }

    /**
     * Quanto del rumore viene coperto: lana nel punto o sotto, poi temporale o pioggia.
     */
    private static int copertura(Level mondo, Vec3 dove) {
        int sconto = 0;
        BlockPos pos = BlockPos.containing(dove);
        if (lana(mondo.getBlockState(pos)) || lana(mondo.getBlockState(pos.below()))) sconto += SCONTO_LANA;
        // Thunder counts 2 in place of rain's 1. The two never add up.
        if (mondo.isThundering()) sconto += 2;
        else if (mondo.isRaining()) sconto += 1;
        return sconto;
    }

    private static boolean lana(BlockState stato) {
        return stato.is(BlockTags.WOOL) || stato.is(BlockTags.WOOL_CARPETS);
    }

    // Perdita con la distanza: nulla da vicino, 1 entro 10 blocchi, 5 oltre.
    private static int penalita(double distanza) {
        // Up to 4 blocks costs 0, over 4 up to 10 costs 1, and over 10 up to 35 costs 5.
        if (distanza <= TROPPO_VICINO) return 0;
        if (distanza <= 10.0) return 1;
        return 5;
    }

    private static int livello(int arrivato) {
        // A noise that arrives at 6 or more means a chase, 3 to 5 means running, 1 to 2 means
        // walking, and 0 or less is ignored.
        if (arrivato >= 6) return ADDOSSO;
        if (arrivato >= 3) return CORRE;
        if (arrivato >= 1) return CAMMINA;
        return NIENTE;
    }

    // Un rumore più debole non prende il posto di uno più forte già segnato.
    private static void segna(Mob orecchio, Vec3 dove, int livello, Entity chi) {
        // The check is strict, so a noise of equal level replaces the stored spot and source. CALO
        // restarts, so the decay starts over.
        if (orecchio.getPersistentData().getDouble(LIVELLO) > livello) return;
        orecchio.getPersistentData().putDouble(LIVELLO, livello);
        orecchio.getPersistentData().putDouble(X, dove.x);
        orecchio.getPersistentData().putDouble(Y, dove.y);
        orecchio.getPersistentData().putDouble(Z, dove.z);
        orecchio.getPersistentData().putDouble(CALO, 0);
        orecchio.getPersistentData().putString(CHI, chi instanceof Player ? chi.getStringUUID() : "");
    }

    // -----------------------------------------------------------------
    // La reazione dei Ravenous
    // -----------------------------------------------------------------

    @SubscribeEvent
    public static void onTickRavenous(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof Mob orecchio) || event.getEntity().level().isClientSide()) return;
        if (!RavUrloComune.isRavenous(orecchio)) return;

        // The level is stored as a double and cast back here. A missing key reads 0.
        int livello = (int) orecchio.getPersistentData().getDouble(LIVELLO);
        if (livello <= 0) {
            // A mob that has a target of its own stays aggressive.
            if (orecchio.getTarget() == null) orecchio.setAggressive(false);
            return;
        }

        if (livello >= CORRE) orecchio.setAggressive(true);
        else if (orecchio.getTarget() == null) orecchio.setAggressive(false);

        // Il livello 3 insegue chi ha fatto il rumore; se non lo trova più scende a 2.
        if (livello >= ADDOSSO) {
            Player preda = chi(orecchio);
            if (preda != null && preda.isAlive() && inSurvival(preda)) {
                orecchio.setTarget(preda);
            } else {
                orecchio.getPersistentData().putDouble(LIVELLO, CORRE);
            }
            return;
        }

        // When the source cannot be reached, cala runs twice in the tick. The counter then climbs
        // by 2, and the level drops about every 10 ticks instead of 20.
        if (!vaiAlRumore(orecchio, livello == CORRE ? VELOCITA_CORRE : VELOCITA_CAMMINA)) {
            // Non riesce a raggiungere la fonte: conta anche questo, e il rumore si spegne prima.
            cala(orecchio);
        }
        cala(orecchio);
    }

    /** Vero se è già a meno di due blocchi dalla fonte, altrimenti l'esito di Inseguimento.vai. */
    private static boolean vaiAlRumore(Mob orecchio, double velocita) {
        double x = orecchio.getPersistentData().getDouble(X);
        double y = orecchio.getPersistentData().getDouble(Y);
        double z = orecchio.getPersistentData().getDouble(Z);

        // The distance is squared, so 4.0 here means closer than 2 blocks.
        if (orecchio.position().distanceToSqr(x, y, z) < TROPPO_VICINO) return true;

        return Inseguimento.vai(orecchio, x, y, z, velocita);
    }

    /**
     * Conta i tick passati fermo: ogni TICK_PER_CALO il livello scende di uno.
     * Finché sta ancora navigando non conta.
     */
    private static void cala(Mob orecchio) {
        // Decay counts only while standing still. A long walk to the source does not use up the
        // level.
        if (!orecchio.getNavigation().isDone()) return; // si sta ancora muovendo: niente da dimenticare
        double calo = orecchio.getPersistentData().getDouble(CALO) + 1;
        if (calo < TICK_PER_CALO) {
            orecchio.getPersistentData().putDouble(CALO, calo);
            return;
        }
        orecchio.getPersistentData().putDouble(CALO, 0);
        // A level of 1 becomes 0 here. After that onTickRavenous returns early and cala is not
        // reached again.
        orecchio.getPersistentData().putDouble(LIVELLO, orecchio.getPersistentData().getDouble(LIVELLO) - 1);
    }

    // Il giocatore che ha fatto il rumore, se è ancora nel mondo.
    private static Player chi(Mob orecchio) {
        String id = orecchio.getPersistentData().getString(CHI);
        if (id.isEmpty()) return null;
        try {
            // A malformed string throws and gives null. A player who is not in this level also
            // gives null.
            return orecchio.level().getPlayerByUUID(UUID.fromString(id));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // -----------------------------------------------------------------
    // Il giocatore che corre o nuota fa rumore come tutti gli altri
    // -----------------------------------------------------------------

    @SubscribeEvent
    public static void onCorsaENuoto(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof Player p) || p.level().isClientSide()) return;
        if (!p.isSprinting() && !p.isSwimming()) return;
        // A missing key reads 0, so the first sprint is heard at once.
        double ultimo = p.getPersistentData().getDouble(ULTIMO_SPRINT);
        // At most one noise every 10 ticks, about two per second at 20 ticks per second.
        if (p.level().getGameTime() - ultimo < PASSO_SPRINT) return;
        p.getPersistentData().putDouble(ULTIMO_SPRINT, p.level().getGameTime());
        // Swimming wins over sprinting when both are true.
        fai(p.level(), p.position(), p.isSwimming() ? NUOTARE : SPRINT, p);
    }

    // -----------------------------------------------------------------
    // Cosa fa rumore nel mondo
    // -----------------------------------------------------------------

    @SubscribeEvent
    public static void onRompe(BlockEvent.BreakEvent event) {
        // fai needs a Level, not a LevelAccessor. Wool is silent both when broken and when placed.
        if (event.getLevel() instanceof Level l && !lana(event.getState())) {
            fai(l, event.getPos(), ROMPERE, event.getPlayer());
        }
    }

    @SubscribeEvent
    public static void onPiazza(BlockEvent.EntityPlaceEvent event) {
        if (event.getLevel() instanceof Level l && !lana(event.getPlacedBlock())) {
            fai(l, event.getPos(), PIAZZARE, event.getEntity());
        }
    }

    @SubscribeEvent
    public static void onColpisce(AttackEntityEvent event) {
        // The noise comes from the attacker's position, not from the target.
        fai(event.getEntity().level(), event.getEntity().position(), COLPIRE, event.getEntity());
    }

    @SubscribeEvent
    public static void onCassa(PlayerContainerEvent.Open event) {
        fai(event.getEntity().level(), event.getEntity().position(), CASSA, event.getEntity());
    }

    @SubscribeEvent
    public static void onFinisceDiUsare(LivingEntityUseItemEvent.Finish event) {
        // Non c'è una lista di cose edibili: si controlla il gesto che si fa davvero.
        UseAnim gesto = event.getItem().getUseAnimation();
        // Finish fires once per completed use, so an interrupted meal makes no noise.
        if (event.getItem().isEdible() || gesto == UseAnim.EAT || gesto == UseAnim.DRINK) {
            fai(event.getEntity().level(), event.getEntity().position(), MANGIARE, event.getEntity());
        }
    }

    @SubscribeEvent
    public static void onArco(ArrowLooseEvent event) {
        fai(event.getEntity().level(), event.getEntity().position(), ARCO, event.getEntity());
    }

    @SubscribeEvent
    public static void onProiettile(ProjectileImpactEvent event) {
        Entity p = event.getProjectile();
        // The owner may be null or not a player. Then no survival filter applies and no listener
        // can chase it.
        fai(p.level(), p.position(), PROIETTILE, event.getProjectile().getOwner());
    }

    @SubscribeEvent
    public static void onEsplosione(ExplosionEvent.Detonate event) {
        // With no source, an explosion that reaches level 3 still drops to 2 on the next tick.
        fai(event.getLevel(), event.getExplosion().center(), ESPLOSIONE, null);
    }

    @SubscribeEvent
    public static void onCaduta(LivingFallEvent event) {
        // Falls under 3 blocks are silent. Any living entity counts, mobs included.
        if (event.getDistance() >= 3.0F) {
            fai(event.getEntity().level(), event.getEntity().position(), CADUTA, event.getEntity());
        }
    }

    // Ogni razzo fa rumore dove compare nel mondo.
    @SubscribeEvent
    public static void onFuocoArtificio(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof FireworkRocketEntity f) {
            fai(f.level(), f.position(), FUOCO_ARTIFICIO, null);
        }
    }

    // Campane, note block, porte, botole, cancelli, incudini e letti fanno rumore quando
    // li tocchi. Porte e botole di ferro no: a mano non si aprono.
    @SubscribeEvent
    public static void onTocca(PlayerInteractEvent.RightClickBlock event) {
        Level mondo = event.getLevel();
        // This event fires on both sides. Only the server reads the block.
        if (mondo.isClientSide()) return;
        BlockState stato = mondo.getBlockState(event.getPos());

        // Iron doors and iron trapdoors are tested before the tags because they belong to DOORS
        // and TRAPDOORS.
        if (stato.is(Blocks.BELL)) fai(mondo, event.getPos(), CAMPANA, event.getEntity());
        else if (stato.is(Blocks.NOTE_BLOCK)) fai(mondo, event.getPos(), NOTE_BLOCK, event.getEntity());
        else if (stato.is(Blocks.IRON_DOOR) || stato.is(Blocks.IRON_TRAPDOOR)) return;
        else if (stato.is(BlockTags.DOORS) || stato.is(BlockTags.TRAPDOORS) || stato.is(BlockTags.FENCE_GATES)) {
            fai(mondo, event.getPos(), PORTA, event.getEntity());
        } else if (stato.is(Blocks.ANVIL) || stato.is(Blocks.CHIPPED_ANVIL) || stato.is(Blocks.DAMAGED_ANVIL)) {
            fai(mondo, event.getPos(), INCUDINE, event.getEntity());
        } else if (stato.is(BlockTags.BEDS)) {
            fai(mondo, event.getPos(), LETTO, event.getEntity());
        }
    }
}
