// Stand-in for Minecraft 1.20.4: the villager, plain, for running the mod without the game.
package net.minecraft.world.entity.npc;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Villager extends AgeableMob {
	public Villager(EntityType<? extends Villager> type, Level level) {
		super(type, level);
	}

	@Override
	public Villager getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
		return EntityType.VILLAGER.create(level);
	}
}
