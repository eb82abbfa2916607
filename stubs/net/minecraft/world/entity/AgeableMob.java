// Stand-in for Minecraft 1.20.4: a mob with an age (below 0 a baby), plain, for running the mod without the game.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
	protected int age;

	protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
		super(type, level);
	}

	@Nullable
	public abstract AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent);

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	@Override
	public boolean isBaby() {
		return age < 0;
	}

	@Override
	public void aiStep() {
		super.aiStep();
		if (isAlive() && age != 0)
			setAge(age < 0 ? age + 1 : age - 1);
	}
}
