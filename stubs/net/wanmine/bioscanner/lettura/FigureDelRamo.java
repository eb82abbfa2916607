// Stand-in for the bio-scanner: the pictures of a branch's stages, by name, plain, for running the mod without the game.
package net.wanmine.bioscanner.lettura;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class FigureDelRamo {
	public record Figura(ResourceLocation texture, int largo, int alto, float scala) {
	}

	private static final Map<String, Figura> FIGURE = new HashMap<>();

	public static void registra(String nome, ResourceLocation texture, int largo, int alto, float scala) {
		FIGURE.put(nome, new Figura(texture, largo, alto, scala));
	}

	public static Figura get(String nome) {
		return FIGURE.get(nome);
	}
}
