// Stand-in for GeckoLib 4: an animated item (one animation manager per stack), plain, for running the mod without the game.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoItem extends GeoAnimatable {
	// Items have no clock here; their animations stay at their start.
	@Override
	default double getTick(Object itemStack) {
		return 0;
	}
}
