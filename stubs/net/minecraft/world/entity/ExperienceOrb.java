// Stand-in for Minecraft 1.20.4: an experience orb, plain, for running the mod without the game.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
	private static final int[] SIZES = { 2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3 };
	private int value;

	public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) {
		super(type, level);
	}

	public ExperienceOrb(Level level, double x, double y, double z, int value) {
		this(EntityType.EXPERIENCE_ORB, level);
		setPos(x, y, z);
		this.value = value;
	}

	// Splits the amount into orbs of the vanilla sizes.
	public static void award(ServerLevel level, Vec3 pos, int amount) {
		while (amount > 0) {
			int value = getExperienceValue(amount);
			amount -= value;
			level.addFreshEntity(new ExperienceOrb(level, pos.x, pos.y, pos.z, value));
		}
	}

	private static int getExperienceValue(int amount) {
		for (int size : SIZES)
			if (amount >= size)
				return size;
		return 1;
	}

	public int getValue() {
		return value;
	}
}
