// Stand-in for Minecraft 1.20.4: turns a mob to look at a point, plain, for running the mod without the game.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
	protected final Mob mob;
	protected double wantedX, wantedY, wantedZ;
	private boolean looking;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	/**
	 * The stub ignores deltaYaw and deltaPitch, and tick snaps to the point at once, unlike the
	 * game, which turns the head at most that much per tick.
	 */
	public void setLookAt(Entity entity, float deltaYaw, float deltaPitch) {
		setLookAt(entity.getX(), entity.getEyeY(), entity.getZ());
	}

	public void setLookAt(double x, double y, double z) {
		wantedX = x;
		wantedY = y;
		wantedZ = z;
		looking = true;
	}

	public void tick() {
		if (!looking)
			return;
		looking = false;
		double dx = wantedX - mob.getX(), dy = wantedY - mob.getEyeY(), dz = wantedZ - mob.getZ();
		if (dx * dx + dz * dz < 1.0E-7)
			return;
		float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
		mob.setYHeadRot(yaw);
		mob.setYRot(yaw);
		mob.setXRot((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
	}
}
