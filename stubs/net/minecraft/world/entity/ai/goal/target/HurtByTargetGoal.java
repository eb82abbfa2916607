// Stand-in for Minecraft 1.20.4: targets whoever last hurt the mob, plain, for running the mod without the game.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
	private final Class<?>[] toIgnoreDamage;
	private int timestamp;

	public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
		super(mob, true);
		this.toIgnoreDamage = toIgnoreDamage;
		setFlags(EnumSet.of(Flag.TARGET));
	}

	@Override
	public boolean canUse() {
		LivingEntity attacker = mob.getLastHurtByMob();
		if (mob.getLastHurtByMobTimestamp() == timestamp || attacker == null)
			return false;
		for (Class<?> ignored : toIgnoreDamage)
			if (ignored.isAssignableFrom(attacker.getClass()))
				return false;
		return canAttack(attacker, false);
	}

	@Override
	public void start() {
		mob.setTarget(mob.getLastHurtByMob());
		targetMob = mob.getTarget();
		timestamp = mob.getLastHurtByMobTimestamp();
		unseenMemoryTicks = 300;
		// The game may also alert nearby mobs of the same type here; this stub never does.
		super.start();
	}
}
