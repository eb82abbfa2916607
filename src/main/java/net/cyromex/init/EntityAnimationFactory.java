/*
 * Moves a pending animation request from each mod entity's synced data into its animationprocedure
 * field on every living tick. A synced value of "undefined" means nothing is pending. Any other
 * value is copied over, and the synced value is then set back to "undefined", so each request is
 * handed off once and is not replayed on the next tick. Ten entity classes are handled by
 * identical blocks that differ only in the type they match.
 */
package net.cyromex.init;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.cyromex.entity.GrubPhase0Entity;
import net.cyromex.entity.GrubPhase1Entity;
import net.cyromex.entity.GrubPhase2Entity;
import net.cyromex.entity.CyroMex1Entity;
import net.cyromex.entity.CyroMex2Entity;
import net.cyromex.entity.CyroMex3Entity;
import net.cyromex.entity.CyroMex4Entity;
import net.cyromex.entity.CyroMex6Entity;
import net.cyromex.entity.CyroMexEntity;
import net.cyromex.entity.Cyromex5Entity;

/**
 * No bus is named, so the handler sits on the game event bus and runs for every ticking living
 * entity, not only this mod's.
 */
@Mod.EventBusSubscriber
public class EntityAnimationFactory {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		if (event != null && event.getEntity() != null) {
			String animation;
			// Example: a synced value of "x" makes animationprocedure "x" on this tick. The synced
			// value is then reset, so later ticks see "undefined" and skip the copy.
			if (event.getEntity() instanceof CyroMexEntity entity) {
				animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					// Without this reset, the same request would be copied into animationprocedure
					// again on every later tick.
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof CyroMex1Entity entity) {
				animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof CyroMex2Entity entity) {
				animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof CyroMex3Entity entity) {
				animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof CyroMex4Entity entity) {
				animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof Cyromex5Entity entity) {
				animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof CyroMex6Entity entity) {
				animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			// The grub phases use the same handoff. A new entity class needs its own block like
			// these for its requests to be picked up.
			if (event.getEntity() instanceof GrubPhase0Entity entity) {
				animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof GrubPhase1Entity entity) {
				animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof GrubPhase2Entity entity) {
				animation = entity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = animation;
				}
			}
		}
	}
}
