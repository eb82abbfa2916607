// Stand-in for GeckoLib 4: a layer drawing an item (or block) on a bone; drawn items are recorded, plain, for running the mod without the game.
package software.bernie.geckolib.renderer.layer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

public class BlockAndItemGeoLayer<T extends GeoAnimatable> extends GeoRenderLayer<T> {
	protected final BiFunction<GeoBone, T, ItemStack> stackForBone;
	// What the item renderer was given: the bone, the stack and its display context.
	public final List<Drawn> drawn = new ArrayList<>();

	public BlockAndItemGeoLayer(GeoRenderer<T> renderer, BiFunction<GeoBone, T, ItemStack> stackForBone, BiFunction<GeoBone, T, BlockState> blockForBone) {
		super(renderer);
		// blockForBone is dropped here, so no block is ever drawn, while GeckoLib's layer also
		// draws the block it returns for a bone.
		this.stackForBone = stackForBone;
	}

	protected ItemDisplayContext getTransformTypeForStack(GeoBone bone, ItemStack stack, T animatable) {
		return ItemDisplayContext.NONE;
	}

	@Override
	public void renderForBone(PoseStack poseStack, T animatable, GeoBone bone, RenderType renderType, MultiBufferSource bufferSource,
			VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
		ItemStack stack = stackForBone.apply(bone, animatable);
		if (stack == null)
			return;
		poseStack.pushPose();
		renderStackForBone(poseStack, bone, stack, animatable, bufferSource, partialTick, packedLight, packedOverlay);
		poseStack.popPose();
	}

	protected void renderStackForBone(PoseStack poseStack, GeoBone bone, ItemStack stack, T animatable, MultiBufferSource bufferSource,
			float partialTick, int packedLight, int packedOverlay) {
		if (!stack.isEmpty())
			drawn.add(new Drawn(bone.getName(), stack, getTransformTypeForStack(bone, stack, animatable)));
	}

	public record Drawn(String bone, ItemStack stack, ItemDisplayContext context) {
	}
}
