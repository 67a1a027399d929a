// Stand-in for Minecraft Forge 1.19.2, the host, which no registry serves here.
package net.minecraft.world.effect;

public class MobEffects {
	/** MOVEMENT_SLOWDOWN */
	public static final MobEffect f_19596_ = new MobEffect();
}
