// Stand-in for Minecraft Forge 1.19.2, the host, which no registry serves here.
package net.minecraft.util;

public class Mth {
	/** nextDouble: a value from min to max. */
	public static double m_216263_(RandomSource random, double min, double max) {
		return min >= max ? min : min + random.m_188500_() * (max - min);
	}
}
