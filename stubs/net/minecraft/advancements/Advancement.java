// Stand-in for Minecraft 1.20.4: an advancement (the names of its criteria, all needed), plain, for running the mod without the game.
package net.minecraft.advancements;

import java.util.Set;

public record Advancement(Set<String> criteria) {
}
