// Stand-in for NeoForge 20.4: the list of loaded mods, plain, for running the mod without the game.
package net.neoforged.fml;

import java.util.HashSet;
import java.util.Set;

public class ModList {
	private static final ModList INSTANCE = new ModList();
	private final Set<String> mods = new HashSet<>();

	private ModList() {
		mods.add("the_ravenous");
		try {
			Class.forName("net.wanmine.bioscanner.lettura.Letture", false, ModList.class.getClassLoader());
			mods.add("bioscanner");
		} catch (ClassNotFoundException e) {
			// the scanner is not on the classpath
		}
	}

	public static ModList get() {
		return INSTANCE;
	}

	public boolean isLoaded(String modid) {
		return mods.contains(modid);
	}
}
