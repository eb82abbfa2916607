/*
 * Inventory form of the egg. It is a BlockItem that is also a GeckoLib animatable. Through the
 * client item extension it is drawn by RavEggDisplayItemRenderer, and it loops the same idle clip
 * as the placed egg's block entity.
 */
package net.cyromex.block.display;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.cyromex.block.renderer.RavEggDisplayItemRenderer;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class RavEggDisplayItem extends BlockItem implements GeoItem {
	/**
	 * Per-item animation state, which GeckoLib reaches through getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public RavEggDisplayItem(Block block, Properties settings) {
		super(block, settings);
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		super.initializeClient(consumer);
		consumer.accept(new IClientItemExtensions() {
			// One renderer is built with the extension and returned for every draw, instead of
			// being created per frame.
			private final BlockEntityWithoutLevelRenderer renderer = new RavEggDisplayItemRenderer();

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				return renderer;
			}
		});
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// A transition length of 0 enters the looping idle at once. This is the item's only
		// controller, so the idle is always playing.
		data.add(new AnimationController<>(this, "movimento", 0, state -> state.setAndContinue(RawAnimation.begin().thenLoop("animation.egg.idle"))));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}
}
