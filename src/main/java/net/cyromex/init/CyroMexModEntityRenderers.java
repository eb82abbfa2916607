/*
 * Binds each of the mod's thirteen entity types to a client renderer when the client fires the
 * renderer registration event on the mod bus. The handler calls get() on each entity holder, and
 * this works because the entity registry is filled before the event fires. Each line pairs one
 * type with one renderer factory. A type's lookup returns the renderer it was paired with here, so
 * moving a factory to another line changes how that type is drawn.
 */
package net.cyromex.init;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.cyromex.client.renderer.BabyRavenousRenderer;
import net.cyromex.client.renderer.GrubPhase0Renderer;
import net.cyromex.client.renderer.GrubPhase1Renderer;
import net.cyromex.client.renderer.GrubPhase2Renderer;
import net.cyromex.client.renderer.MiniRavRenderer;
import net.cyromex.client.renderer.RavScreechRenderer;
import net.cyromex.client.renderer.CyroMex1Renderer;
import net.cyromex.client.renderer.CyroMex2Renderer;
import net.cyromex.client.renderer.CyroMex3Renderer;
import net.cyromex.client.renderer.CyroMex4Renderer;
import net.cyromex.client.renderer.CyroMex6Renderer;
import net.cyromex.client.renderer.CyroMexRenderer;
import net.cyromex.client.renderer.Cyromex5Renderer;

/**
 * Subscribing only on the client keeps this class, and the client renderer classes it references,
 * from loading on a dedicated server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CyroMexModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The ::new references are factories that take a renderer context. The game calls them
		// later to build the renderers; nothing is constructed inside this method.
		event.registerEntityRenderer(CyroMexModEntities.THE_RAVENOUS.get(), CyroMexRenderer::new);
		event.registerEntityRenderer(CyroMexModEntities.THE_RAVENOUS_1.get(), CyroMex1Renderer::new);
		// Pairings follow the code, not the names: RAV_SCREAM is drawn by RavScreechRenderer and
		// THE_SCREECHER by MiniRavRenderer. Check the renderer class before changing either line.
		event.registerEntityRenderer(CyroMexModEntities.RAV_SCREAM.get(), RavScreechRenderer::new);
		event.registerEntityRenderer(CyroMexModEntities.THE_SCREECHER.get(), MiniRavRenderer::new);
		event.registerEntityRenderer(CyroMexModEntities.THE_RAVENOUS_2.get(), CyroMex2Renderer::new);
		event.registerEntityRenderer(CyroMexModEntities.THE_RAVENOUS_3.get(), CyroMex3Renderer::new);
		event.registerEntityRenderer(CyroMexModEntities.THE_RAVENOUS_4.get(), CyroMex4Renderer::new);
		event.registerEntityRenderer(CyroMexModEntities.THE_RAVENOUS_5.get(), Cyromex5Renderer::new);
		event.registerEntityRenderer(CyroMexModEntities.THE_RAVENOUS_6.get(), CyroMex6Renderer::new);
		event.registerEntityRenderer(CyroMexModEntities.GRUB_PHASE_0.get(), GrubPhase0Renderer::new);
		event.registerEntityRenderer(CyroMexModEntities.GRUB_PHASE_1.get(), GrubPhase1Renderer::new);
		event.registerEntityRenderer(CyroMexModEntities.GRUB_PHASE_2.get(), GrubPhase2Renderer::new);
		event.registerEntityRenderer(CyroMexModEntities.BABY_RAVENOUS.get(), BabyRavenousRenderer::new);
	}
}
