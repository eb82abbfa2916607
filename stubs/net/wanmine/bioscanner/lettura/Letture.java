// Stand-in for the bio-scanner: the readers the scanner asks for a block's or an entity's lines, plain, for running the mod without the game.
package net.wanmine.bioscanner.lettura;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;

public final class Letture {
	/** A mod's reader; the scanner takes the first non-empty answer, highest priority first. */
	public interface Lettore {
		int priorita();

		List<Component> perBlocco(BlockGetter mondo, BlockPos pos);

		List<Component> perEntita(Entity e);

		String ramoPerBlocco(BlockGetter mondo, BlockPos pos);

		String ramoPerEntita(Entity e);
	}

	private static final List<Lettore> LETTORI = new ArrayList<>();
	private static final List<Component> NESSUNA = Collections.emptyList();

	public static synchronized void registra(Lettore lettore) {
		LETTORI.add(lettore);
		LETTORI.sort(Comparator.comparingInt(Lettore::priorita).reversed());
	}

	/** The shared empty answer: "I know nothing of this". */
	public static List<Component> nessuna() {
		return NESSUNA;
	}

	public static List<Component> leggiBlocco(BlockGetter mondo, BlockPos pos) {
		return prima(l -> l.perBlocco(mondo, pos), List::isEmpty, NESSUNA);
	}

	public static List<Component> leggiEntita(Entity e) {
		return prima(l -> l.perEntita(e), List::isEmpty, NESSUNA);
	}

	public static String ramoBlocco(BlockGetter mondo, BlockPos pos) {
		return prima(l -> l.ramoPerBlocco(mondo, pos), String::isEmpty, "");
	}

	public static String ramoEntita(Entity e) {
		return prima(l -> l.ramoPerEntita(e), String::isEmpty, "");
	}

	private static <T> T prima(Function<Lettore, T> domanda, Predicate<T> vuota, T niente) {
		for (Lettore l : LETTORI) {
			T risposta = domanda.apply(l);
			if (risposta != null && !vuota.test(risposta))
				return risposta;
		}
		return niente;
	}
}
