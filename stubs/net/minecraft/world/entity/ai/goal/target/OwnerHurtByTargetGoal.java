// Stand-in for Minecraft 1.20.4: targets who hurt the owner, plain, for running the mod without the game.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class OwnerHurtByTargetGoal extends TargetGoal {
	private final TamableAnimal tameAnimal;
	private LivingEntity ownerLastHurtBy;
	private int timestamp;

	public OwnerHurtByTargetGoal(TamableAnimal tameAnimal) {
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
		ownerLastHurtBy = owner.getLastHurtByMob();
		return owner.getLastHurtByMobTimestamp() != timestamp && canAttack(ownerLastHurtBy, true) && tameAnimal.wantsToAttack(ownerLastHurtBy, owner);
	}

	@Override
	public void start() {
		mob.setTarget(ownerLastHurtBy);
		LivingEntity owner = tameAnimal.getOwner();
		if (owner != null)
			timestamp = owner.getLastHurtByMobTimestamp();
		super.start();
	}
}
