// Stand-in for Minecraft 1.20.4: targets what the owner hurt, plain, for running the mod without the game.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class OwnerHurtTargetGoal extends TargetGoal {
	private final TamableAnimal tameAnimal;
	private LivingEntity ownerLastHurt;
	private int timestamp;

	public OwnerHurtTargetGoal(TamableAnimal tameAnimal) {
		super(tameAnimal, false);
		this.tameAnimal = tameAnimal;
		setFlags(EnumSet.of(Flag.TARGET));
	}

	@Override
	public boolean canUse() {
		LivingEntity owner = tameAnimal.getOwner();
		// The game also refuses while the pet is ordered to sit; this stub has no such check.
		if (!tameAnimal.isTame() || owner == null)
			return false;
		ownerLastHurt = owner.getLastHurtMob();
		return owner.getLastHurtMobTimestamp() != timestamp && canAttack(ownerLastHurt, true) && tameAnimal.wantsToAttack(ownerLastHurt, owner);
	}

	@Override
	public void start() {
		mob.setTarget(ownerLastHurt);
		LivingEntity owner = tameAnimal.getOwner();
		if (owner != null)
			timestamp = owner.getLastHurtMobTimestamp();
		super.start();
	}
}
