/*
 * Vanilla mob renderer for the screech wave. It draws RavScreechEntity through
 * Modelravenous_screech.
 */
package net.cyromex.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.cyromex.client.model.Modelravenous_screech;
import net.cyromex.entity.RavScreechEntity;

/**
 * Rav Scream: l'onda dell'urlo, senza ombra.
 */
public class RavScreechRenderer extends MobRenderer<RavScreechEntity, Modelravenous_screech> {
	public RavScreechRenderer(EntityRendererProvider.Context context) {
		// The third argument is the shadow radius.
		super(context, new Modelravenous_screech(), 0.0F);
	}

	@Override
	public ResourceLocation getTextureLocation(RavScreechEntity entity) {
		// Builds the location on each call. The path is resolved inside the mod's the_ravenous
		// assets namespace.
		return new ResourceLocation("the_ravenous", "textures/entities/ravenous_screech.png");
	}
}
