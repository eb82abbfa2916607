// Stand-in for Minecraft 1.20.4: the cat, plain, for running the mod without the game.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

public class Cat extends TamableAnimal {
	public Cat(EntityType<? extends Cat> type, Level level) {
		super(type, level);
	}

	@Override
	public Cat getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
		return EntityType.CAT.create(level);
	}
}
