// Stand-in for GeckoLib 4: what a controller's predicate answers, plain, for running the mod without the game.
package software.bernie.geckolib.core.object;

public enum PlayState {
	CONTINUE,
	STOP
}
