// Stand-in for Minecraft 1.20.4: a navigation walking straight (no path search), plain, for running the mod without the game.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	protected final Mob mob;
	@Nullable
	private Vec3 target;
	@Nullable
	private BlockPos targetPos;
	protected double speedModifier;

	public PathNavigation(Mob mob, Level level) {
		this.mob = mob;
	}

	public boolean moveTo(double x, double y, double z, double speed) {
		target = new Vec3(x, y, z);
		targetPos = BlockPos.containing(x, y, z);
		speedModifier = speed;
		return true;
	}

	public boolean moveTo(Entity entity, double speed) {
		return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed);
	}

	public void stop() {
		target = null;
	}

	public boolean isDone() {
		return target == null;
	}

	// The last place it was sent to, kept after arriving or stopping.
	@Nullable
	public BlockPos getTargetPos() {
		return targetPos;
	}

	public void setSpeedModifier(double speed) {
		speedModifier = speed;
	}

	// Each tick a step of movement speed times the speed modifier, facing the way it goes; done within half a block.
	public void tick() {
		if (target == null)
			return;
		double dx = target.x - mob.getX(), dz = target.z - mob.getZ();
		double distance = Math.sqrt(dx * dx + dz * dz);
		double step = speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED);
		if (distance < 0.5) {
			target = null;
			return;
		}
		if (step <= 0)
			return;
		float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
		mob.setYRot(yaw);
		mob.setYHeadRot(yaw);
		double k = Math.min(step, distance) / distance;
		mob.setPos(mob.getX() + dx * k, mob.getY(), mob.getZ() + dz * k);
	}
}
