// Stand-in for Minecraft Forge 1.19.2, the host, which no registry serves here.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final Entity entity;

	/** entity: the attacker, null for damage with none. */
	public DamageSource(Entity entity) {
		this.entity = entity;
	}

	/** getEntity */
	public Entity m_7639_() {
		return entity;
	}
}
