/*
 * Loads the mod as a client once for the whole class and checks what client registration produces.
 * Renderer and particle-provider events are posted on the mod bus, then every provider is built
 * and run once against harness levels and a fake buffer. Other tests check the creative tab's
 * order, the grub's two render passes, the item the baby holds while chewing, and the start and
 * end of a stun on a phase-3 Ravenous.
 */
package net.cyromex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.cyromex.client.renderer.BabyRavenousRenderer;
import net.cyromex.client.renderer.GrubPhase0Renderer;
import net.cyromex.entity.BabyRavenousEntity;
import net.cyromex.entity.CyroMex3Entity;
import net.cyromex.init.*;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.layer.BlockAndItemGeoLayer;

/** Caricato come client (renderer, particelle, scheda creativa) e lo stun. */
@SuppressWarnings({"rawtypes", "unchecked"})
class ClientTest {
	static final IEventBus BUS = ModLoader.load(true);
	static final EntityRendererProvider.Context CTX = new EntityRendererProvider.Context();
	// Each render type gets a consumer whose text is the type's text before the first '[', so a
	// type printing as entity_translucent[...] names its consumer entity_translucent; the grub
	// test compares these names.
	static final MultiBufferSource BUF = t -> new VertexConsumer() {
		@Override
		public String toString() {
			return t.toString().split("\\[")[0];
		}
	};

	@Test
	void comeClientOgniEntitaBloccoEParticellaHaChiLaDisegna() {
		Mondo m = new Mondo();
		EntityRenderersEvent.RegisterRenderers r = BUS.post(new EntityRenderersEvent.RegisterRenderers());
		Set<EntityType<?>> nostri = new HashSet<>();
		// Every entity type in the mod's namespace must have a renderer and no other type may have
		// one; thirteen are expected.
		for (EntityType<?> t : BuiltInRegistries.ENTITY_TYPE)
			if (BuiltInRegistries.ENTITY_TYPE.getKey(t).getNamespace().equals("the_ravenous"))
				nostri.add(t);
		assertEquals(13, nostri.size());
		assertEquals(nostri, r.entityRenderers.keySet());
		// Each renderer is created and draws a freshly created entity; the test passes if none
		// throws.
		r.entityRenderers.forEach((t, p) -> ((EntityRenderer) p.create(CTX)).render(t.create(m.level), 0, 0, new PoseStack(), BUF, 0));
		assertEquals(Set.of(CyroMexModBlockEntities.RAV_EGG.get(), CyroMexModBlockEntities.RAVENOUS_TROPHY.get()), r.blockEntityRenderers.keySet());
		BlockPos pos = new BlockPos(0, 64, 0);
		// Each block is placed with flag 3 and its block entity drawn by the renderer registered
		// for its type.
		for (var b : List.of(CyroMexModBlocks.RAV_EGG, CyroMexModBlocks.RAVENOUS_TROPHY)) {
			m.level.setBlock(pos, b.get().defaultBlockState(), 3);
			BlockEntity be = m.level.getBlockEntity(pos);
			((BlockEntityRenderer) r.blockEntityRenderers.get(be.getType()).create(new BlockEntityRendererProvider.Context()))
					.render(be, 0, new PoseStack(), BUF, 0, 0);
		}
		RegisterParticleProvidersEvent pp = BUS.post(new RegisterParticleProvidersEvent());
		assertEquals(Set.of(CyroMexModParticleTypes.RAV_ECHO_NORMAL.get(), CyroMexModParticleTypes.RAV_ECHO_WARNING.get(),
				CyroMexModParticleTypes.SCREAM.get()), pp.providers.keySet());
		// Each of the three particles is created at the origin with zero speed and must be dead
		// after 20 ticks, so its lifetime is at most 20.
		pp.providers.forEach((t, p) -> {
			Particle x = ((ParticleProvider) p).createParticle((ParticleOptions) t, new ClientLevel(), 0, 0, 0, 0, 0, 0);
			for (int i = 0; i < 20; i++)
				x.tick();
			assertFalse(x.isAlive());
		});
	}

	@Test
	void laSchedaCreativaHaLeDiciottoVociInOrdine() {
		// Item paths in display order: eighteen entries, blocks and organs first, spawn eggs last.
		List<String> voci = CyroMexModTabs.THE_RAVENOUS_TAB.get().getDisplayItems().stream()
				.map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList();
		assertEquals(List.of("meat_block", "rav_egg", "ravenous_trophy", "screecher_echolocation_organ", "the_ravenous_echolocation_organ",
				"anti_ravenous", "the_ravenous_spawn_egg", "the_ravenous_1_spawn_egg", "the_ravenous_2_spawn_egg", "the_ravenous_3_spawn_egg",
				"the_ravenous_4_spawn_egg", "the_ravenous_5_spawn_egg", "the_ravenous_6_spawn_egg", "the_screecher_spawn_egg",
				"grub_phase_0_spawn_egg", "grub_phase_1_spawn_egg", "grub_phase_2_spawn_egg", "baby_ravenous_spawn_egg"), voci);
	}

	@Test
	void ilGrubDisegnaIlCorpoPoiIlSaccoELoLasciaNascosto() {
		Mondo m = new Mondo();
		List<String> disegnati = new ArrayList<>();
		// Records each bone that is visible when drawn, together with its consumer's name.
		GrubPhase0Renderer r = new GrubPhase0Renderer(CTX) {
			@Override
			public void renderCubesOfBone(PoseStack p, GeoBone osso, VertexConsumer v, int l, int o, float rr, float g, float b, float a) {
				if (!osso.isHidden())
					disegnati.add(v + ":" + osso.getName());
			}
		};
		r.render(m.evoca(CyroMexModEntities.GRUB_PHASE_0.get(), 0, 64, 0), 0, 0, new PoseStack(), BUF, 0);
		// The root goes through the cutout pass and the grub bone through a translucent pass, and
		// the grub bone is left hidden after the render.
		assertEquals(List.of("entity_cutout_no_cull:root", "entity_translucent:grub"), disegnati);
		assertTrue(r.getGeoModel().getBone("grub").get().isHidden());
		assertFalse(r.getGeoModel().getBone("root").get().isHidden());
	}

	@Test
	void ilBabyTieneIlBocconeSulleDita() {
		Mondo m = new Mondo();
		BabyRavenousEntity baby = m.evoca(CyroMexModEntities.BABY_RAVENOUS.get(), 0, 64, 0);
		ServerPlayer p = m.giocatore(0, GameType.SURVIVAL, 1, 64, 0);
		ItemStack spada = new ItemStack(Items.IRON_SWORD);
		spada.enchant(Enchantments.SHARPNESS, 2);
		p.setItemInHand(InteractionHand.MAIN_HAND, spada);
		p.setShiftKeyDown(true);
		p.interactOn(baby, InteractionHand.MAIN_HAND);
		BabyRavenousRenderer r = new BabyRavenousRenderer(CTX);
		// Layer 0 records each item it draws; the sword offered while sneaking is drawn on the
		// Lfingers bone in the third-person right-hand context.
		List<BlockAndItemGeoLayer.Drawn> disegnati = ((BlockAndItemGeoLayer) r.getRenderLayers().get(0)).drawn;
		r.render(baby, 0, 0, new PoseStack(), BUF, 0);
		assertEquals(1, disegnati.size());
		assertEquals("Lfingers", disegnati.get(0).bone());
		assertSame(Items.IRON_SWORD, disegnati.get(0).stack().getItem());
		assertEquals(ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, disegnati.get(0).context());
		// Twenty ticks later a second render leaves the list at one entry.
		m.tick(20);
		r.render(baby, 0, 0, new PoseStack(), BUF, 0);
		assertEquals(1, disegnati.size());
	}

	@Test
	void loStunAzzeraIlSuonoEAllaFineChiedeEmpty() {
		Mondo m = new Mondo();
		m.giocatore(0, GameType.SURVIVAL, 100, 64, 0);
		CyroMex3Entity rav = m.evoca(CyroMexModEntities.THE_RAVENOUS_3.get(), 0, 64, 0);
		rav.getPersistentData().putDouble("stunned_sound", 7);
		rav.setShiftKeyDown(true);
		rav.animationprocedure = "animation.stun";
		// Applying a 10-tick stun resets stunned_sound at once.
		rav.addEffect(new MobEffectInstance(CyroMexModMobEffects.STUN.get(), 10));
		assertEquals(0, rav.getPersistentData().getDouble("stunned_sound"));
		m.tick(9);
		// After nine ticks the shift flag set above still holds; the tenth tick ends the effect,
		// clears the flag and sets the synced animation to empty, while the animationprocedure
		// field only follows one tick later.
		assertTrue(rav.isShiftKeyDown());
		m.tick(1);
		assertFalse(rav.hasEffect(CyroMexModMobEffects.STUN.get()));
		assertFalse(rav.isShiftKeyDown());
		assertEquals("empty", rav.getSyncedAnimation());
		m.tick(1);
		assertEquals("empty", rav.animationprocedure);
	}
}
