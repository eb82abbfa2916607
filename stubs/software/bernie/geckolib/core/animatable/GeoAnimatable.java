// Stand-in for GeckoLib 4: an object that GeckoLib animates, plain, for running the mod without the game.
package software.bernie.geckolib.core.animatable;

import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

public interface GeoAnimatable {
	void registerControllers(AnimatableManager.ControllerRegistrar controllers);

	AnimatableInstanceCache getAnimatableInstanceCache();

	// The tick the animations are timed by.
	double getTick(Object object);
}
