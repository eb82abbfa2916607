// Stand-in for Minecraft 1.20.4: the wolf, plain, for running the mod without the game.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

public class Wolf extends TamableAnimal {
	public Wolf(EntityType<? extends Wolf> type, Level level) {
		super(type, level);
	}

	@Override
	public Wolf getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
		return EntityType.WOLF.create(level);
	}
}
