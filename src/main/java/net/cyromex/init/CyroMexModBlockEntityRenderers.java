/*
 * Hands the client renderer registration one factory per block entity type, the egg and the
 * trophy, so each placed block entity of those types is drawn by its matching renderer class.
 */
package net.cyromex.init;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.cyromex.block.renderer.RavEggTileRenderer;
import net.cyromex.block.renderer.RavenousTrophyTileRenderer;

/**
 * Solo client, sul bus del mod: l'uovo e il trofeo piazzati sono disegnati da GeckoLib.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CyroMexModBlockEntityRenderers {
	@SubscribeEvent
	public static void registerBlockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The provider context is ignored; each renderer is built with no arguments.
		event.registerBlockEntityRenderer(CyroMexModBlockEntities.RAV_EGG.get(), context -> new RavEggTileRenderer());
		event.registerBlockEntityRenderer(CyroMexModBlockEntities.RAVENOUS_TROPHY.get(), context -> new RavenousTrophyTileRenderer());
	}
}
