// Stand-in for Minecraft 1.20.4: a level accessor that knows its server level, plain, for running the mod without the game.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends LevelAccessor {
	ServerLevel getLevel();

}
