// Stand-in for Minecraft Forge 1.19.2, the host, which no registry serves here.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.enchantment.Enchantment;

public final class ItemStack {
	/** EMPTY */
	public static final ItemStack f_41583_ = new ItemStack(0, 0);
	private final Map<Enchantment, Integer> enchantments = new HashMap<>();
	private final int maxDamage;
	private int count;
	private int damage;

	public ItemStack(int maxDamage, int count) {
		this.maxDamage = maxDamage;
		this.count = count;
	}

	/** isEmpty */
	public boolean m_41619_() {
		return count <= 0;
	}

	/** getCount */
	public int m_41613_() {
		return count;
	}

	/** shrink */
	public void m_41774_(int amount) {
		count -= amount;
	}

	/** getDamageValue */
	public int m_41773_() {
		return damage;
	}

	/** setDamageValue */
	public void m_41721_(int damage) {
		// No floor at 0, unlike Minecraft's setDamageValue.
		this.damage = damage;
	}

	/** hurt: true once the damage reaches the max damage. No Unbreaking roll: Breaking and Unbreaking exclude each other. */
	public boolean m_220157_(int amount, RandomSource random, ServerPlayer player) {
		if (maxDamage <= 0)
			return false;
		damage += amount;
		return damage >= maxDamage;
	}

	/** enchant */
	public void m_41663_(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	public Map<Enchantment, Integer> getAllEnchantments() {
		return enchantments;
	}
}
