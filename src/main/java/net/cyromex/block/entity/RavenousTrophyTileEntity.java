/*
 * Block entity of the trophy block. Its only role is animation: it registers one GeckoLib
 * controller looping the trophy idle clip and supplies its per-instance cache. It stores no game
 * state, and the trophy block gives it no ticker.
 */
package net.cyromex.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.cyromex.init.CyroMexModBlockEntities;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class RavenousTrophyTileEntity extends BlockEntity implements GeoBlockEntity {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public RavenousTrophyTileEntity(BlockPos pos, BlockState state) {
		super(CyroMexModBlockEntities.RAVENOUS_TROPHY.get(), pos, state);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// A transition length of 0 starts the loop without blending, and no condition ever changes
		// the clip.
		data.add(new AnimationController<>(this, "movimento", 0, state -> state.setAndContinue(RawAnimation.begin().thenLoop("animation.trophy.idle"))));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}
}
