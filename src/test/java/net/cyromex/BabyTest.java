/*
 * Drives a BabyRavenousEntity through the Mondo harness and checks its behaviours by their visible
 * effects. Owner interaction heals it with food and toggles patrol and follow mode with a chat
 * message, while offers made sneaking are chewed back into recipe ingredients or refused. A thrown
 * enchanted item is stripped of all but curses and turned into experience. A scream sends a nearby
 * monster away only while fresh, and fear of a Ravenous rises with closeness and is cleared in
 * patrol mode.
 */
package net.cyromex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.cyromex.entity.BabyRavenousEntity;
import net.cyromex.init.CyroMexModEntities;

/** Il Baby Ravenous guarisce, cambia modo, mastica, rifiuta, raccoglie, urla e ha paura. */
class BabyTest {
	/**
	 * A bare Monster subclass; its type below is built outside any registry and gets attributes
	 * only in the test that spawns it.
	 */
	static class Mostro extends Monster {
		Mostro(EntityType<Mostro> tipo, Level level) {
			super(tipo, level);
		}
	}

	static final EntityType<Mostro> MOSTRO = EntityType.Builder.<Mostro>of(Mostro::new, MobCategory.MONSTER).sized(0.6F, 1.8F).build("mostro");

	@Test
	void curaEModoSoloPerIlPadrone() {
		Mondo m = new Mondo();
		ServerPlayer padrone = m.giocatore(0, GameType.SURVIVAL, 2, 64, 0);
		ServerPlayer altro = m.giocatore(0, GameType.SURVIVAL, -2, 64, 0);
		BabyRavenousEntity baby = m.evoca(CyroMexModEntities.BABY_RAVENOUS.get(), 0.5, 64, 0.5);
		baby.tame(padrone);
		baby.setHealth(10);
		padrone.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.MUTTON, 2));
		padrone.interactOn(baby, InteractionHand.MAIN_HAND);
		// Two mutton and one interaction: health goes from 10 to 14 and one item is used.
		assertEquals(14, baby.getHealth());
		assertEquals(1, padrone.getMainHandItem().getCount());
		padrone.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		// A non-owner's click leaves the mode unchanged; each of the owner's two empty-hand clicks
		// flips it, and only those two send a message.
		altro.interactOn(baby, InteractionHand.MAIN_HAND);
		assertFalse(baby.pattuglia());
		padrone.interactOn(baby, InteractionHand.MAIN_HAND);
		assertTrue(baby.pattuglia());
		padrone.interactOn(baby, InteractionHand.MAIN_HAND);
		assertFalse(baby.pattuglia());
		assertEquals(List.of("Mode: patrol", "Mode: follow"), padrone.messages.stream().map(c -> c.getString()).toList());
	}

	@Test
	void masticaFornaceESpadaIncantataERifiutaCioCheNonHaRicetta() {
		Mondo m = new Mondo();
		Ingredient c = Ingredient.of(Blocks.COBBLESTONE);
		// A shaped recipe of eight cobblestone around an empty centre, giving the furnace a recipe
		// to reverse.
		m.server.getRecipeManager().addRecipe(new RecipeHolder<>(new ResourceLocation("furnace"),
				new ShapedRecipe(List.of(c, c, c, c, Ingredient.EMPTY, c, c, c, c), new ItemStack(Blocks.FURNACE))));
		ServerPlayer p = m.giocatore(0, GameType.SURVIVAL, 2, 64, 0);
		p.setShiftKeyDown(true);
		BabyRavenousEntity baby = m.evoca(CyroMexModEntities.BABY_RAVENOUS.get(), 0.5, 64, 0.5);
		p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STICK));
		// For a stick the baby sets its refusal flag, sends the no-recipe message and leaves the
		// stick in hand.
		p.interactOn(baby, InteractionHand.MAIN_HAND);
		assertTrue(baby.getEntityData().get(BabyRavenousEntity.NEGA));
		assertEquals("No crafting table recipe for this: nothing to give back.", p.messages.get(p.messages.size() - 1).getString());
		assertEquals(1, p.getMainHandItem().getCount());
		m.tick(60);
		p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Blocks.FURNACE, 2));
		// One furnace of the two is taken; after the chewing time it comes back as four of the
		// eight cobblestone in one spat stack.
		p.interactOn(baby, InteractionHand.MAIN_HAND);
		assertEquals(1, p.getMainHandItem().getCount());
		m.tick(BabyRavenousEntity.TICK_MASTICA);
		assertEquals(List.of("4 minecraft:cobblestone"), sputi(m, baby));

		ItemStack spada = new ItemStack(Items.IRON_SWORD);
		EnchantmentHelper.setEnchantments(Map.of(Enchantments.SHARPNESS, 3, Enchantments.BINDING_CURSE, 1), spada);
		ItemEntity gettata = new ItemEntity(m.level, baby.getX(), baby.getY(), baby.getZ(), spada);
		// Thrown by the player with no pickup delay, so the baby may take it straight away.
		gettata.setThrower(p);
		gettata.setPickUpDelay(0);
		m.level.addFreshEntity(gettata);
		m.tick(BabyRavenousEntity.TICK_MASTICA + 1);
		assertTrue(gettata.isRemoved());
		ItemStack pulita = m.level.getEntitiesOfClass(ItemEntity.class, baby.getBoundingBox().inflate(5),
				e -> e.getItem().is(Items.IRON_SWORD)).get(0).getItem();
		// Sharpness III is removed and Curse of Binding kept; the orbs nearby sum to Sharpness's
		// minimum cost at level 3, which is 23.
		assertEquals(Map.of(Enchantments.BINDING_CURSE, 1), EnchantmentHelper.getEnchantments(pulita));
		int xp = m.level.getEntitiesOfClass(ExperienceOrb.class, baby.getBoundingBox().inflate(5)).stream().mapToInt(ExperienceOrb::getValue).sum();
		assertEquals(Enchantments.SHARPNESS.getMinCost(3), xp);
	}

	@Test
	void urlaAiMostriCheFuggonoFinchéLUrloÈFresco() {
		Mondo m = new Mondo();
		DefaultAttributes.put(MOSTRO, Monster.createMonsterAttributes().build());
		BabyRavenousEntity baby = m.evoca(CyroMexModEntities.BABY_RAVENOUS.get(), 0.5, 64, 0.5);
		// With its AI off the baby still screams after one tick, so the scream does not come from
		// its AI goals.
		baby.setNoAi(true);
		Mostro mostro = m.evoca(MOSTRO, 6.5, 64, 0.5);
		assertFalse(baby.urloFresco());
		m.tick(1);
		assertTrue(baby.getEntityData().get(BabyRavenousEntity.URLA));
		assertTrue(m.level.sounds.stream().anyMatch(s -> s.sound().getLocation().getPath().equals("baby_ravenous_scream")));
		// The monster, six blocks east, now paths past x 12, away from the baby.
		assertTrue(mostro.getNavigation().getTargetPos().getX() > 12);
		// Once TICK_PAURA ticks pass, a monster moved within four blocks and stopped gets no new
		// escape path.
		m.tick(BabyRavenousEntity.TICK_PAURA);
		mostro.moveTo(4.5, 64, 0.5);
		mostro.getNavigation().stop();
		m.tick(1);
		assertTrue(mostro.getNavigation().isDone());
	}

	@Test
	void paureDelRavenousSpentaInPattuglia() {
		Mondo m = new Mondo();
		ServerPlayer padrone = m.giocatore(0, GameType.CREATIVE, -30, 64, 0);
		BabyRavenousEntity baby = m.evoca(CyroMexModEntities.BABY_RAVENOUS.get(), 0.5, 64, 0.5);
		baby.tame(padrone);
		// A Ravenous 12 blocks away gives fear 1, and at 3.5 blocks fear 2 without a scream; the
		// owner's click, switching the tamed baby from follow to patrol, brings it to 0.
		var rav = m.evoca(CyroMexModEntities.THE_RAVENOUS.get(), 12.5, 64, 0.5);
		rav.setNoAi(true);
		m.tick(1);
		assertEquals(1, baby.getEntityData().get(BabyRavenousEntity.PAURA));
		rav.moveTo(4, 64, 0.5);
		m.tick(1);
		assertEquals(2, baby.getEntityData().get(BabyRavenousEntity.PAURA));
		assertFalse(baby.getEntityData().get(BabyRavenousEntity.URLA));
		padrone.interactOn(baby, InteractionHand.MAIN_HAND);
		m.tick(1);
		assertEquals(0, baby.getEntityData().get(BabyRavenousEntity.PAURA));
	}

	/**
	 * Lists nearby item entities tagged sputoRavenous as count and item id text, sorted so spawn
	 * order does not matter.
	 */
	private static List<String> sputi(Mondo m, BabyRavenousEntity baby) {
		List<String> s = new java.util.ArrayList<>(m.level.getEntitiesOfClass(ItemEntity.class, baby.getBoundingBox().inflate(5),
				e -> e.getPersistentData().getBoolean("sputoRavenous")).stream().map(e -> e.getItem().toString()).toList());
		Collections.sort(s);
		return s;
	}
}
