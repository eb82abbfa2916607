// Stand-in for NeoForge 20.4: the physical side, plain, for running the mod without the game.
package net.neoforged.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
