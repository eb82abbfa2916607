// Stand-in for Minecraft 1.20.4: the item renderer; an item's model is custom-rendered when its client extensions give a renderer of
// their own, plain, for running the mod without the game.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
	private final BlockEntityWithoutLevelRenderer blockEntityRenderer = new BlockEntityWithoutLevelRenderer();

	public BakedModel getModel(ItemStack stack, @Nullable Level level, @Nullable LivingEntity entity, int seed) {
		List<BlockEntityWithoutLevelRenderer> renderers = new ArrayList<>();
		stack.getItem().initializeClient(extensions -> renderers.add(extensions.getCustomRenderer()));
		boolean custom = renderers.stream().anyMatch(renderer -> renderer != blockEntityRenderer);
		return () -> custom;
	}

	public BlockEntityWithoutLevelRenderer getBlockEntityRenderer() {
		return blockEntityRenderer;
	}
}
