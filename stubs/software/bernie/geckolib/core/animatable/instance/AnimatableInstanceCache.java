// Stand-in for GeckoLib 4: the animation managers of an animatable, plain, for running the mod without the game.
package software.bernie.geckolib.core.animatable.instance;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class AnimatableInstanceCache {
	protected final GeoAnimatable animatable;
	private final boolean perInstance;
	private final Map<Long, AnimatableManager<?>> managers = new HashMap<>();

	// perInstance: one manager per id (items); otherwise one manager whatever the id.
	public AnimatableInstanceCache(GeoAnimatable animatable, boolean perInstance) {
		this.animatable = animatable;
		this.perInstance = perInstance;
	}

	@SuppressWarnings("unchecked")
	public <T extends GeoAnimatable> AnimatableManager<T> getManagerForId(long uniqueId) {
		return (AnimatableManager<T>) managers.computeIfAbsent(perInstance ? uniqueId : 0L, id -> new AnimatableManager<>(animatable));
	}
}
