/*
 * Renders the placed trophy block entity with GeckoLib, paired with RavenousTrophyBlockModel. It
 * draws translucent like the trophy's item renderer, so both forms blend their texture's alpha the
 * same way.
 */
package net.cyromex.block.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.cyromex.block.entity.RavenousTrophyTileEntity;
import net.cyromex.block.model.RavenousTrophyBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class RavenousTrophyTileRenderer extends GeoBlockRenderer<RavenousTrophyTileEntity> {

	public RavenousTrophyTileRenderer() {
		super(new RavenousTrophyBlockModel());
	}

	@Override
	public RenderType getRenderType(RavenousTrophyTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Only the texture affects the choice; bufferSource and partialTick are ignored.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}

}
