package net.cyromex.procedures;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.cyromex.entity.BabyRavenousEntity;
import net.cyromex.network.CyroMexModVariables;

/**
 * Feeding logic for the Baby. Items with non-curse enchantments lose those enchantments and give
 * XP. Other items are broken back into crafting ingredients at the world's giveback percentage.
 */
public class BabySgranocchiaProcedure {

	private static final double DISTANZA_SPUTO = 1.0D;

	// ── Verifiche ────────────────────────────────────────────────────
	private static boolean maledizione(Enchantment e) {
		return e.isCurse(); // le maledizioni restano sull'oggetto
	}

	/** Il Baby accetta il pezzo se è incantato o se ne ricava almeno
	 *  un materiale da sputare. */
	public static boolean puoMangiare(Level mondo, ItemStack pezzo) {
		if (pezzo.isEmpty()) return false;
		// Enchantment is checked before recipes. An enchanted item is therefore accepted even at
		// 0% giveback or with no recipe.
		if (incantato(pezzo)) return true;
		// Uses the live percentage, so an item whose scaled yield rounds to zero is refused.
		return !materiali(mondo, pezzo, percentuale(mondo)).isEmpty();
	}

	private static boolean incantato(ItemStack pezzo) {
		// Curses do not count. An item carrying only curses is treated as unenchanted.
		return EnchantmentHelper.getEnchantments(pezzo).keySet().stream()
				.anyMatch(e -> !maledizione(e));
	}

	/** Percentuale di giveback, clampata 0–100. */
	static int percentuale(Level mondo) {
		double v = CyroMexModVariables.MapVariables.get(mondo).BabyGiveback;
		// Clamped and then truncated: 150 gives 100, -5 gives 0, 42.9 gives 42.
		return (int) Math.max(0, Math.min(100, v));
	}

	/** Spiega al giocatore perché il pezzo è rifiutato. */
	public static void spiegaRifiuto(Player giocatore, ItemStack pezzo) {
		int p = percentuale(giocatore.level());
		String perche;
		if (p <= 0) perche = "The Baby is not hungry (giveback is off).";
		else if (materiali(giocatore.level(), pezzo, 100).isEmpty())
			perche = "No crafting table recipe for this: nothing to give back.";
		else perche = "Too little to give back at " + p + "%.";
		// true sends the message to the action bar instead of chat.
		giocatore.displayClientMessage(Component.literal(perche), true);
	}

	// ── Azione ───────────────────────────────────────────────────────
	/** Toglie un pezzo dalla mano del giocatore e avvia la masticata
	 *  del Baby. */
	public static void mangia(BabyRavenousEntity baby, Player giocatore, InteractionHand mano) {
		// The copy is taken before consuma shrinks the held stack. In creative mode the hand is
		// left untouched.
		ItemStack pezzo = giocatore.getItemInHand(mano).copyWithCount(1);
		consuma(giocatore, mano);
		baby.iniziaMasticata(pezzo, giocatore);
	}

	/** Fine della masticata (chiamato dal Baby): o trasformazione
	 *  reverse (spezza la recipe) o disincantamento (toglie il buono). */
	public static void concludi(BabyRavenousEntity baby, ItemStack pezzo, Player giocatore) {
		if (pezzo == null || pezzo.isEmpty()) return; // niente da restituire
		// Enchanted wins over reversal. An enchanted crafted item is disenchanted, not broken
		// down.
		if (incantato(pezzo)) disincanta(baby, giocatore, pezzo);
		else restituisci(baby, giocatore, pezzo);
	}

	// ── Disincantamento: sputa l'oggetto pulito e dà XP ──────────────
	private static void disincanta(BabyRavenousEntity baby, Player giocatore, ItemStack pezzo) {
		Map<Enchantment, Integer> avevano = EnchantmentHelper.getEnchantments(pezzo);
		int esperienza = 0;
		Map<Enchantment, Integer> restano = new HashMap<>();
		for (Map.Entry<Enchantment, Integer> e : avevano.entrySet()) {
			if (maledizione(e.getKey())) { restano.put(e.getKey(), e.getValue()); continue; }
			// XP is the sum of each removed enchantment's minimum cost at its level.
			esperienza += e.getKey().getMinCost(e.getValue()); // l'incantesimo tolto diventa XP
		}
		ItemStack pulito = pezzo.copy();
		// Both tags are removed, one for gear and one for enchanted books. Curses are written back
		// just after.
		pulito.removeTagKey("Enchantments");      // strappa i buoni
		pulito.removeTagKey("StoredEnchantments");
		if (!restano.isEmpty()) EnchantmentHelper.setEnchantments(restano, pulito); // tieni i maledetti
		// A book left with no enchantments becomes a plain book. Its count is 1.
		if (pulito.getItem() == Items.ENCHANTED_BOOK && restano.isEmpty()) {
			pulito = new ItemStack(Items.BOOK);   // libro senza incantesimi: torna libro normale
		}
		dai(baby, giocatore, pulito);
		if (baby.level() instanceof ServerLevel mondo && esperienza > 0) {
			ExperienceOrb.award(mondo, baby.position(), esperienza);
		}
		baby.level().playSound(null, baby.blockPosition(),
				SoundEvents.GRINDSTONE_USE, SoundSource.NEUTRAL, 0.8F, 1.2F);
		if (baby.level() instanceof ServerLevel mondo) {
			mondo.sendParticles(ParticleTypes.ENCHANT,
					baby.getX(), baby.getEyeY(), baby.getZ(), 12, 0.3, 0.3, 0.3, 0.4);
		}
	}

	// ── Trasformazione reverse: sputa i materiali della recipe ───────
	private static void restituisci(BabyRavenousEntity baby, Player giocatore, ItemStack pezzo) {
		// The percentage is read again when chewing ends, so a change made during chewing applies.
		List<ItemStack> resa = materiali(baby.level(), pezzo, percentuale(baby.level()));
		for (ItemStack s : resa) dai(baby, giocatore, s);
		if (baby.level() instanceof ServerLevel mondo) {
			mondo.sendParticles(ParticleTypes.CRIT,
					baby.getX(), baby.getEyeY(), baby.getZ(), 8, 0.3, 0.2, 0.3, 0.1);
		}
	}

	/** Le recipe shaped hanno slot vuoti nella griglia: togli i vuoti. */
	private static List<Ingredient> ingredientiDi(Recipe<?> r) {
		List<Ingredient> lista = new ArrayList<>();
		// Empty ingredients are blank slots in a shaped grid. Counting them would inflate the
		// yield.
		for (Ingredient i : r.getIngredients()) if (!i.isEmpty()) lista.add(i);
		return lista;
	}

	/** Ingredienti che lasciano un resto nel crafting (es. secchi):
	 *  non si sputano come materiali. */
	private static boolean contenitore(ItemStack ingrediente) {
		// For example, a bucket used in a recipe leaves a bucket behind.
		return ingrediente.getItem().hasCraftingRemainingItem();
	}

	/** La resa: sceglie la recipe da crafting con più ingredienti per
	 *  oggetto prodotto, conta la prima scelta di ogni ingrediente per
	 *  tipo e scala ogni quantità per percentuale e prodotti. */
	static List<ItemStack> materiali(Level mondo, ItemStack pezzo, int percentuale) {
		List<ItemStack> resa = new ArrayList<>();
		if (percentuale <= 0) return resa;
		Recipe<?> migliore = null;
		List<Ingredient> migliorePezzi = null;
		int miglioreQuanti = 0;
		// Every recipe is scanned on each call, including the puoMangiare check when the Baby is
		// fed.
		for (RecipeHolder<?> holder : mondo.getRecipeManager().getRecipes()) {
			Recipe<?> r = holder.value();
			if (!(r instanceof CraftingRecipe)) continue;
			ItemStack esce = r.getResultItem(mondo.registryAccess());
			// Matches on item type only. Extra stack data and counts are ignored.
			if (esce.isEmpty() || esce.getItem() != pezzo.getItem()) continue;
			List<Ingredient> pezzi = ingredientiDi(r);
			int quanti = pezzi.size();
			// Skipping recipes with zero ingredients or zero output keeps the divisions below from
			// dividing by zero.
			if (quanti == 0 || esce.getCount() <= 0) continue;
			// Compares ingredients per output item without dividing. 9 for 1 beats 4 for 4 because
			// 9*4 > 4*1. On a tie the recipe found first is kept.
			if (migliore == null || quanti * migliore.getResultItem(mondo.registryAccess()).getCount()
					> miglioreQuanti * esce.getCount()) {
				migliore = r;
				migliorePezzi = pezzi;
				miglioreQuanti = quanti;
			}
		}
		if (migliore == null) return resa; // niente recipe: niente resa
		int prodotti = migliore.getResultItem(mondo.registryAccess()).getCount();
		Map<Item, Integer> conto = new LinkedHashMap<>();
		for (Ingredient i : migliorePezzi) {
			// Only the first listed choice counts. A tag ingredient yields whichever item it lists
			// first.
			ItemStack[] scelte = i.getItems();
			if (scelte.length == 0) continue;
			if (contenitore(scelte[0])) continue; // i contenitori non si sputano
			// The same item in several slots adds up, e.g. 8 slots of cobblestone count as 8.
			conto.merge(scelte[0].getItem(), 1, Integer::sum);
		}
		for (Map.Entry<Item, Integer> e : conto.entrySet()) {
			// count * pct / (100 * outputs), rounded. At 100%, 3 slots for 4 outputs gives
			// round(0.75) = 1. At 50%, 8 slots for 1 output gives 4.
			int quanti = Math.round(e.getValue() * (float) percentuale / (100.0F * prodotti));
			// Zero amounts are dropped. If all of them are zero, the list is empty and puoMangiare
			// refuses the item.
			if (quanti > 0) resa.add(new ItemStack(e.getKey(), quanti));
		}
		return resa;
	}

	// ── Meccanica ────────────────────────────────────────────────────
	private static void consuma(Player giocatore, InteractionHand mano) {
		if (giocatore.getAbilities().instabuild) return;
		giocatore.getItemInHand(mano).shrink(1);
	}

	/** Sputo davanti al Baby, nella direzione in cui guarda la testa. */
	private static void dai(BabyRavenousEntity baby, Player giocatore, ItemStack roba) {
		// Does nothing on the client. Only the server spawns the item.
		if (roba.isEmpty() || !(baby.level() instanceof ServerLevel mondo)) return;
		double radianti = Math.toRadians(baby.getYHeadRot());
		// Head yaw 0 faces +Z and yaw 90 faces -X, hence the negated sine.
		Vec3 avanti = new Vec3(-Math.sin(radianti), 0.0D, Math.cos(radianti));
		ItemEntity sputo = new ItemEntity(mondo,
				baby.getX() + avanti.x * DISTANZA_SPUTO,
				baby.getEyeY() - 0.2D,
				baby.getZ() + avanti.z * DISTANZA_SPUTO,
				roba);
		sputo.setDeltaMovement(avanti.x * 0.22D, 0.16D, avanti.z * 0.22D);
		// Delay in ticks before anyone can pick the item up.
		sputo.setPickUpDelay(10);
		sputo.getPersistentData().putBoolean("sputoRavenous", true);
		mondo.addFreshEntity(sputo);
	}
}
