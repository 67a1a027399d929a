// Stand-in for Minecraft Forge 1.19.2, the host, which no registry serves here.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	/** nextDouble: from 0 to 1. */
	double m_188500_();

	/** create */
	static RandomSource m_216327_() {
		return new Random()::nextDouble;
	}
}
