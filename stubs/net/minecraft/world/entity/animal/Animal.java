// Stand-in for Minecraft 1.20.4: an animal, plain, for running the mod without the game.
package net.minecraft.world.entity.animal;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
	private int inLove;

	protected Animal(EntityType<? extends Animal> type, Level level) {
		super(type, level);
	}

	public boolean isFood(ItemStack stack) {
		return false;
	}

	// Fed its food as a grown-up, it takes one (none from a creative player) and falls in love for 600 ticks.
	@Override
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		if (!isFood(stack) || getAge() != 0 || inLove > 0 || level().isClientSide())
			return super.mobInteract(player, hand);
		if (!player.getAbilities().instabuild)
			stack.shrink(1);
		inLove = 600;
		return InteractionResult.SUCCESS;
	}

	@Override
	public void aiStep() {
		super.aiStep();
		if (inLove > 0)
			inLove--;
	}
}
