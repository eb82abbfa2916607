// Stand-in for Minecraft 1.20.4: a stroll avoiding water, plain, for running the mod without the game.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
	public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
		super(mob, speedModifier);
	}

	@Nullable
	@Override
	protected Vec3 getPosition() {
		Vec3 pos = super.getPosition();
		return pos != null && mob.level().getFluidState(BlockPos.containing(pos.x, pos.y, pos.z)).isEmpty() ? pos : null;
	}
}
