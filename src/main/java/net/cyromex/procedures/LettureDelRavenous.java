/*
 * Supplies the bio-scanner with readout lines and branch strings for this mod's egg and meat
 * blocks and its creatures. agganciaAlloScanner registers one instance with Letture, along with
 * the branch figures whose names appear as nodes in the branch strings. As a Letture.Lettore,
 * perBlocco and perEntita build the readout, while ramoPerBlocco and ramoPerEntita build the path
 * string. Egg logic counts neighbouring faces in one block tag against FACCE_NECESSARIE. Grub
 * logic picks synced data keys by the phase that fasegrub derives from the entity class. Every
 * countdown goes through conto and tempo, which turn ticks into text.
 */
package net.cyromex.procedures;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.cyromex.entity.BabyRavenousEntity;
import net.cyromex.entity.GrubPhase0Entity;
import net.cyromex.entity.GrubPhase1Entity;
import net.cyromex.entity.GrubPhase2Entity;
import net.cyromex.entity.MiniRavEntity;
import net.cyromex.entity.CyroMex1Entity;
import net.cyromex.entity.CyroMex2Entity;
import net.cyromex.entity.CyroMex3Entity;
import net.cyromex.entity.CyroMex4Entity;
import net.cyromex.entity.CyroMex6Entity;
import net.cyromex.entity.CyroMexEntity;
import net.cyromex.entity.Cyromex5Entity;
import net.cyromex.init.CyroMexModBlocks;
import net.cyromex.network.CyroMexModVariables;
import net.wanmine.bioscanner.lettura.FigureDelRamo;
import net.wanmine.bioscanner.lettura.Letture;

// Il bio-scanner per questo mod.
public class LettureDelRavenous implements Letture.Lettore {

    // La soglia che sceglie la cucciolata: 5 facce coperte di carne.
    private static final int FACCE_NECESSARIE = 5;
    /**
     * Counted against the egg's persisted "hatch" value; perBlocco subtracts the rounds already
     * done from this to get the rounds left.
     */
    private static final int GIRI_SCHIUSA = 10; // l'uovo si apre dopo 10 giri

    /**
     * perBlocco divides this by the world EggSpeed, but never by less than 1: speed 2 gives
     * 300-tick rounds, and speed 0.5 still gives 600.
     */
    private static final int GIRO_BASE = 600; // i tick di un giro a velocità 1

    /**
     * Registers this reader with Letture, then seven figures named after the nodes used in the
     * strings from ramoPerBlocco and ramoPerEntita.
     */
    public static void agganciaAlloScanner() {
        Letture.registra(new LettureDelRavenous());

        figura("egg", "egg", 38, 45, 1.1f);
        figura("screech", "screech", 60, 42, 0.8f);
        figura("grub1", "grub1", 56, 65, 1.1f);
        figura("grub2", "grub2", 59, 74, 1.25f);
        figura("grub3", "grub3", 72, 89, 1.4f);
        figura("baby", "baby", 68, 110, 2f);
        figura("ravenous", "ravenous", 88, 178, 3.5f);
    }

    /**
     * Registers one figure under nome, with its texture at
     * the_ravenous:textures/gui/ramo/<png>.png; width, height and scale pass straight to
     * FigureDelRamo. Every call above gives the same text for nome and png.
     */
    private static void figura(String nome, String png, int largo, int alto, float scala) {
        FigureDelRamo.registra(nome,
            new ResourceLocation("the_ravenous", "textures/gui/ramo/" + png + ".png"), largo, alto, scala);
    }

    @Override
    public int priorita() {
        return 100;
    }

    // ------------------------------------------------------------------- blocchi

    @Override
    public List<Component> perBlocco(BlockGetter mondo, BlockPos pos) {
        // Builds the readout for the block at pos. RAV_EGG and MEAT_BLOCK each get their own
        // lines, and any other block gets Letture.nessuna() instead of this list.
        List<Component> righe = new ArrayList<>();
        Block b = mondo.getBlockState(pos).getBlock();

        if (b == CyroMexModBlocks.RAV_EGG.get()) {
            int facce = 0;
            // Checks all six neighbours, so facce runs from 0 to 6. ramoPerBlocco repeats this
            // loop, so the readout and the branch agree only while both use the same tag and
            // threshold.
            for (Direction d : Direction.values()) {
                if (mondo.getBlockState(pos.relative(d)).is(tagRamo()))
                    facce++;
            }
            boolean fetus = facce >= FACCE_NECESSARIE;

            righe.add(titolo("Ravenous Egg"));
            // Capped at the threshold, so six covered faces still read 5 / 5.
            righe.add(dato("Covered with Meat", Math.min(facce, FACCE_NECESSARIE) + " / " + FACCE_NECESSARIE));

            // Tick alla schiusa: i giri mancanti, meno il tempo passato dall'ultimo segno.
            double vel = velocita(mondo, pos);
            // Ticks per round at the current speed, at least 1. A speed of 0 or less counts as 1
            // here, while conto then shows FROZEN instead of a time.
            int giro = (int) Math.max(1, GIRO_BASE / Math.max(1.0, vel));
            BlockEntity be = mondo.getBlockEntity(pos);
            // Without a block entity or a real Level there is no hatch progress or game time to
            // read, so the countdown line is left out.
            if (be != null && mondo instanceof Level livello) {
                int fatti = (int) be.getPersistentData().getDouble("hatch");
                long segnato = (long) be.getPersistentData().getDouble("hatchTempo");
                // A mark of 0 or less means no round is being timed, so nothing is subtracted; a
                // game time before the mark is clamped to 0.
                long trascorsi = (segnato <= 0) ? 0 : Math.max(0, livello.getGameTime() - segnato);
                // Example: hatch 3, speed 2 (300-tick rounds), 100 ticks since the mark gives 7 *
                // 300 - 100 = 2000 ticks.
                long mancano = (long) (GIRI_SCHIUSA - fatti) * giro - trascorsi;
                righe.add(conto("Hatches in", (int) Math.max(0, mancano), vel));
            }

            righe.add(dato("Will hatch into", fetus ? "Grub" : "Screecher"));
            // Faces still missing; it only matters in the Screecher note, where 3 covered faces
            // read "Needs 2 more faces".
            int mancano = FACCE_NECESSARIE - facce;
            righe.add(fetus
                ? nota("Enough meat: this egg will grow into a Grub.")
                : nota("Needs " + mancano + (mancano == 1 ? " more face" : " more faces")
                    + " covered with Meat Block to become a Grub."));
            return righe;
        }

        if (b == CyroMexModBlocks.MEAT_BLOCK.get()) {
            righe.add(titolo("Meat Block"));
            // A fixed hint; the Meat Block readout does not look at its neighbours.
            righe.add(nota("Wall an egg in with five of these to grow a Grub instead of a Screecher."));
            return righe;
        }

        return Letture.nessuna();
    }

    // ------------------------------------------------------------------ creature

    @Override
    public List<Component> perEntita(Entity e) {
        // Tests grubs first, then Baby Ravenous, Screecher and the Ravenous phases, returning at
        // the first match; any other entity gets this empty list.
        List<Component> righe = new ArrayList<>();
        int fase = fasegrub(e);

        if (fase >= 0) {
            // fase comes from fasegrub, so every read below uses the accessor of the entity's own
            // grub class.
            boolean senzaScelta = leggiBool(e, fase, false);
            boolean nutritaOra = leggiBool(e, fase, true);
            int nutrite = leggiNutrite(e, fase);

            righe.add(titolo("Grub - phase " + (fase + 1) + " of 3"));
            // Phases 0 and 1 count down to the next phase, the last phase to hatching.
            righe.add(conto(fase < 2 ? "Next phase in" : "Hatches in",
                leggiRimanenti(e, fase), velocita(e)));

            // A grub with no choice skips the feeding lines, since its outcome does not depend on
            // them.
            if (senzaScelta) {
                righe.add(dato("Will become", "Ravenous"));
                righe.add(nota("Born from a Screecher: the outcome is already set. Feeding changes nothing."));
                return righe;
            }

            righe.add(dato("Fed this phase", nutritaOra ? "yes" : "NOT YET"));
            // Adds the current phase once it is fed: nutrite 1 in phase 1 with nutritaOra true
            // shows "2 of 3".
            righe.add(dato("Phases fed", nutrite + (nutritaOra ? 1 : 0) + " of 3"));

            // Fewer fed phases than the current index means an earlier phase went unfed: in phase
            // 2 with nutrite 1 the Baby outcome is lost.
            if (nutrite < fase) {
                righe.add(dato("Will become", "Ravenous"));
                righe.add(nota("A phase was skipped: the good outcome is gone."));
            } else {
                righe.add(dato("Will become", "Baby Ravenous, if fed to the end"));
                righe.add(nota(nutritaOra
                    ? "This phase is done. Feed it again in the next one."
                    : "Feed it raw meat before this phase runs out."));
            }
            return righe;
        }

        if (e instanceof BabyRavenousEntity baby) {
            righe.add(titolo("Baby Ravenous"));
            righe.add(dato("Owner", baby.getOwner() != null ? baby.getOwner().getName().getString() : "none"));
            righe.add(nota("Sneak + right click to feed it an item."));
            righe.add(nota("Enchanted gear: it chews the enchants off, like a grindstone."));
            // Read from the world's BabyGiveback and truncated to int; 0 or less switches the note
            // to "giveback is off".
            int resa = givebackPercento(baby);
            righe.add(resa > 0
                ? nota("Plain gear: it gives back " + resa + "% of the crafting materials.")
                : nota("Plain gear: giveback is off."));
            righe.add(nota("Defends its owner. The family will not touch it."));
            return righe;
        }

        if (e instanceof MiniRavEntity) {
            righe.add(titolo("Screecher"));
            // The Screecher countdown reads MiniRavEntity.RIMANENTI straight from synced data and
            // goes through the same speed check.
            righe.add(conto("Becomes a Grub in",
                e.getEntityData().get(MiniRavEntity.RIMANENTI), velocita(e)));
            righe.add(nota("Calls the Ravenous. Then it becomes a Grub with no choice left."));
            return righe;
        }

        String faseRav = faseravenous(e);
        if (faseRav != null) {
            righe.add(titolo("The Ravenous"));
            righe.add(dato("Phase", faseRav));
            // rumoreLivello is stored as a double in persistent data and truncated before umore
            // maps it.
            righe.add(dato("Right now", umore((int) e.getPersistentData().getDouble("rumoreLivello"))));
            righe.add(nota("Changes phase below half health."));
            return righe;
        }

        // Altre mob: nessuna riga.
        return righe;
    }

    /**
     * Remaining ticks of the current phase. fase 0 and 1 pick their own class's key, and any other
     * value falls to GrubPhase2Entity.
     */
    private static int leggiRimanenti(Entity e, int fase) {
        EntityDataAccessor<Integer> k = fase == 0 ? GrubPhase0Entity.RIMANENTI
                : fase == 1 ? GrubPhase1Entity.RIMANENTI : GrubPhase2Entity.RIMANENTI;
        return e.getEntityData().get(k);
    }

    /**
     * Fed-phase count, chosen by the same fase-to-class mapping.
     */
    private static int leggiNutrite(Entity e, int fase) {
        EntityDataAccessor<Integer> k = fase == 0 ? GrubPhase0Entity.FASI_NUTRITE
                : fase == 1 ? GrubPhase1Entity.FASI_NUTRITE : GrubPhase2Entity.FASI_NUTRITE;
        return e.getEntityData().get(k);
    }

    /**
     * Bit mask of marked phases; only ramoPerEntita reads it.
     */
    private static int leggiSegnate(Entity e, int fase) {
        EntityDataAccessor<Integer> k = fase == 0 ? GrubPhase0Entity.FASI_SEGNATE
                : fase == 1 ? GrubPhase1Entity.FASI_SEGNATE : GrubPhase2Entity.FASI_SEGNATE;
        return e.getEntityData().get(k);
    }

    /**
     * The flag picks the boolean: true reads NUTRITA_ORA, false reads SENZA_SCELTA.
     */
    private static boolean leggiBool(Entity e, int fase, boolean nutritaOra) {
        EntityDataAccessor<Boolean> k;
        if (nutritaOra) {
            k = fase == 0 ? GrubPhase0Entity.NUTRITA_ORA
                    : fase == 1 ? GrubPhase1Entity.NUTRITA_ORA : GrubPhase2Entity.NUTRITA_ORA;
        } else {
            k = fase == 0 ? GrubPhase0Entity.SENZA_SCELTA
                    : fase == 1 ? GrubPhase1Entity.SENZA_SCELTA : GrubPhase2Entity.SENZA_SCELTA;
        }
        return e.getEntityData().get(k);
    }

    // -1 se non è un grub.
    private static int fasegrub(Entity e) {
        if (e instanceof GrubPhase0Entity) return 0;
        if (e instanceof GrubPhase1Entity) return 1;
        if (e instanceof GrubPhase2Entity) return 2;
        return -1;
    }

    private static String umore(int livello) {
        // Any level at or above ADDOSSO counts as hunting, CORRE and CAMMINA must match exactly,
        // and every other level reads as calm.
        if (livello >= RumoreProcedure.ADDOSSO) return "HUNTING YOU - it knows where you are";
        if (livello == RumoreProcedure.CORRE) return "running to a noise";
        if (livello == RumoreProcedure.CAMMINA) return "walking to a noise";
        return "calm - it has heard nothing";
    }

    private static String faseravenous(Entity e) {
        // Maps each Ravenous class to its phase label; null tells perEntita the entity is not a
        // Ravenous.
        if (e instanceof CyroMexEntity) return "0 - just emerged";
        if (e instanceof CyroMex1Entity) return "1";
        if (e instanceof CyroMex2Entity) return "2";
        if (e instanceof CyroMex3Entity) return "3";
        if (e instanceof CyroMex4Entity) return "4";
        if (e instanceof Cyromex5Entity) return "5";
        if (e instanceof CyroMex6Entity) return "6 - final";
        return null;
    }

    // --------------------------------------------------------------------- util

    private static String tempo(int tick) {
        // Whole seconds at 20 ticks each, with negatives shown as 0: 1250 ticks is 62 s, printed
        // "1m 2s", while 59 s stays "59s".
        int secondi = Math.max(0, tick) / 20;
        return secondi < 60 ? secondi + "s" : (secondi / 60) + "m " + (secondi % 60) + "s";
    }

    // La velocità è del mondo.
    private static double velocita(Entity e) {
        return CyroMexModVariables.MapVariables.get(e.level()).EggSpeed;
    }

    private static double velocita(BlockGetter mondo, BlockPos pos) {
        // Block getters that are not a Level get speed 1.0, since there are no world variables to
        // read.
        return (mondo instanceof Level livello) ? CyroMexModVariables.MapVariables.get(livello).EggSpeed : 1.0;
    }

    private static Component conto(String etichetta, int tick, double velocita) {
        // A speed of zero or less shows FROZEN in place of the tick count.
        if (velocita <= 0)
            return dato(etichetta, "FROZEN");
        return dato(etichetta, tempo(tick));
    }

    private static int givebackPercento(Entity e) {
        return (int) CyroMexModVariables.MapVariables.get(e.level()).BabyGiveback;
    }

    // ------------------------------------------------------------------- il ramo

    @Override
    public String ramoPerBlocco(BlockGetter mondo, BlockPos pos) {
        // Blocks other than the egg get an empty branch string.
        if (mondo.getBlockState(pos).getBlock() != CyroMexModBlocks.RAV_EGG.get()) return "";

        int facce = 0;
        for (Direction d : Direction.values()) {
            if (mondo.getBlockState(pos.relative(d)).is(tagRamo()))
                facce++;
        }

        // Five or more covered faces give the Grub path through grub1 to baby; fewer give the
        // Screecher path.
        return facce >= FACCE_NECESSARIE ? "egg>grub1>baby" : "egg>screech";
    }

    @Override
    public String ramoPerEntita(Entity e) {
        int fase = fasegrub(e);
        if (fase >= 0) {
            boolean senzaScelta = leggiBool(e, fase, false);
            int nutrite = leggiNutrite(e, fase);
            // Bit i of segnate is set when phase i was marked as fed. For example, 0b101 means
            // phases 0 and 2 (grub1 and grub3) were fed.
            int segnate = leggiSegnate(e, fase);

            StringBuilder ramo = new StringBuilder();
            // Appends one "grubN:sign>" segment per phase. Example: phase 1, segnate 0b01, not
            // locked gives grub1:v>grub2:->grub3:->, then baby if nutrite is at least 1.
            for (int i = 0; i < 3; i++) {
                char segno;
                if (senzaScelta)
                    segno = '-'; // senza scelta: la via è una sola, le altre non esistono
                else if (i > fase)
                    segno = '-'; // il futuro non si disegna
                else if ((segnate & (1 << i)) != 0)
                    segno = 'v'; // nutrita
                else if (i == fase)
                    segno = '-'; // da scegliere adesso, ancora aperta
                else
                    segno = 'x'; // saltata: ormai chiusa

                ramo.append("grub").append(i + 1).append(':').append(segno).append('>');
            }

            // In coda il baby solo se la strada regge.
            ramo.append((!senzaScelta && nutrite >= fase) ? "baby" : "ravenous");
            return ramo.toString();
        }

        // A Screecher shows the single step to grub1; every other entity gets an empty string.
        if (e instanceof MiniRavEntity)
            return "screech>grub1";

        return "";
    }

    private static TagKey<Block> tagRamo() {
        // Builds the tag key anew on each call. Both face-count loops use it, so changing it moves
        // the readout and the branch together.
        return BlockTags.create(new ResourceLocation("minecraft:uovo_ramo_fetus"));
    }

    private static Component titolo(String t) {
        return Component.literal(t);
    }

    private static Component dato(String etichetta, String valore) {
        // Formats "label: value" lines, while titolo and nota return their text unchanged.
        return Component.literal(etichetta + ": " + valore);
    }

    private static Component nota(String t) {
        return Component.literal(t);
    }
}
