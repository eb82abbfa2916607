/*
 * Renders the trophy's item form through GeckoLib's item renderer, using
 * RavenousTrophyDisplayModel for its resources and a translucent render type.
 */
package net.cyromex.block.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.cyromex.block.display.RavenousTrophyDisplayItem;
import net.cyromex.block.model.RavenousTrophyDisplayModel;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class RavenousTrophyDisplayItemRenderer extends GeoItemRenderer<RavenousTrophyDisplayItem> {

    public RavenousTrophyDisplayItemRenderer() {
        super(new RavenousTrophyDisplayModel());
    }

    /**
     * Builds the render type from the animatable's texture rather than the texture argument, so
     * partly transparent pixels blend instead of being cut out.
     */
    @Override
    public RenderType getRenderType(RavenousTrophyDisplayItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.entityTranslucent(getTextureLocation(animatable));
    }

}
