// Stand-in for Minecraft 1.20.4: a source of random numbers, plain, for running the mod without the game.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	static RandomSource create() { return create(new Random().nextLong()); }

	static RandomSource create(long seed) {
		Random r = new Random(seed);
		return new RandomSource() {
			public int nextInt(int bound) { return r.nextInt(bound); }
			public boolean nextBoolean() { return r.nextBoolean(); }
			public float nextFloat() { return r.nextFloat(); }
			public double nextDouble() { return r.nextDouble(); }
		};
	}

	int nextInt(int bound);

	boolean nextBoolean();

	float nextFloat();

	double nextDouble();

}
