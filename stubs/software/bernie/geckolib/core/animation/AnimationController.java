// Stand-in for GeckoLib 4: an animation controller that keeps the animation its predicate gave it, its speed and
// its start tick (no keyframes are applied), plain, for running the mod without the game.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.model.GeoModel;

public class AnimationController<T extends GeoAnimatable> {
	protected final T animatable;
	protected final String name;
	protected final AnimationStateHandler<T> stateHandler;
	protected RawAnimation currentRawAnimation;
	protected double animationSpeed = 1;
	protected boolean needsAnimationReload = false;
	protected boolean stopped = true;
	// Tick of the last process call, and tick at which the current animation started.
	protected double tick, startTick;
	// The model whose animation file gives the lengths; null until a renderer processes this controller.
	protected GeoModel<T> model;

	public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> stateHandler) {
		this.animatable = animatable;
		this.name = name;
		this.stateHandler = stateHandler;
	}

	public String getName() {
		return name;
	}

	public RawAnimation getCurrentRawAnimation() {
		return currentRawAnimation;
	}

	public void setAnimationSpeed(double speed) {
		this.animationSpeed = speed;
	}

	public void forceAnimationReset() {
		this.needsAnimationReload = true;
	}

	public void stop() {
		this.stopped = true;
		this.needsAnimationReload = true;
	}

	public void setAnimation(RawAnimation rawAnimation) {
		if (rawAnimation == null || rawAnimation.getStageCount() == 0) {
			stop();
			return;
		}
		if (needsAnimationReload || !rawAnimation.equals(currentRawAnimation)) {
			currentRawAnimation = rawAnimation;
			startTick = tick;
			needsAnimationReload = false;
		}
		stopped = false;
	}

	// Runs the predicate at the given tick; the model (may be null) gives the animation lengths.
	public void process(GeoModel<T> model, AnimationState<T> state, double seekTime) {
		this.model = model;
		this.tick = seekTime;
		if (stateHandler.handle(state.withController(this)) == PlayState.STOP)
			stop();
	}

	// Stopped, or every stage plays once and their lengths have run out at the current speed.
	public boolean hasAnimationFinished() {
		if (currentRawAnimation == null)
			return false;
		if (stopped)
			return true;
		if (model == null)
			return false;
		double length = 0;
		for (RawAnimation.Stage stage : currentRawAnimation.getAnimationStages()) {
			Animation animation = model.getAnimation(animatable, stage.animationName());
			Animation.LoopType loop = stage.loopType() == Animation.LoopType.DEFAULT && animation != null ? animation.loopType() : stage.loopType();
			if (loop == Animation.LoopType.LOOP || loop == Animation.LoopType.HOLD_ON_LAST_FRAME)
				return false;
			length += animation == null ? 0 : animation.length();
		}
		return (tick - startTick) * animationSpeed >= length;
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}
}
