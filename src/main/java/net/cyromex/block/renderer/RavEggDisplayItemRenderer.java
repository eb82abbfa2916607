package net.cyromex.block.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.cyromex.block.display.RavEggDisplayItem;
import net.cyromex.block.model.RavEggDisplayModel;

import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Renderer dell'item blocco dell'uovo quando e' in MANO o nell'INVENTARIO: e' un
 * renderer GeckoLib per ITEM (GeoItemRenderer).
 */
public class RavEggDisplayItemRenderer extends GeoItemRenderer<RavEggDisplayItem> {

    /**
     * Each renderer creates its own model instance. The texture that this model returns is the one
     * getRenderType uses.
     */
    public RavEggDisplayItemRenderer() {
        super(new RavEggDisplayModel());
    }



    /**
     * The texture parameter is ignored. The location comes from the model, so the render type
     * always uses raveggtexture.png with alpha blending.
     */
    @Override
    public RenderType getRenderType(RavEggDisplayItem animatable, ResourceLocation texture,
            MultiBufferSource bufferSource, float partialTick) {
        // Tipo di render TRASLUCIDO (texture con trasparenze), con la texture del modello
         return RenderType.entityTranslucent(getTextureLocation(animatable));
    }
}
