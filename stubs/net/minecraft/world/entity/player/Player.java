// Stand-in for Minecraft Forge 1.19.2, the host, which no registry serves here.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	/** totalExperience */
	public int f_36079_;

	protected Player(Level level) {
		super(level);
	}

	/** giveExperiencePoints: a negative amount takes points away. */
	public void m_6756_(int amount) {
		// Only the total moves; Minecraft's also updates level and progress.
		f_36079_ = Math.max(0, f_36079_ + amount);
	}
}
