// Stand-in for Minecraft Forge 1.19.2, the host, which no registry serves here.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.enchantment.Enchantment.Rarity;

/**
 * Each constant here is a bare anonymous enchantment in no registry, unlike Minecraft, where each
 * is a registered entry.
 */
public class Enchantments {
	/** SHARPNESS */
	public static final Enchantment f_44977_ = new Enchantment(Rarity.COMMON, EnchantmentCategory.WEAPON) {};
	/** SMITE */
	public static final Enchantment f_44978_ = new Enchantment(Rarity.UNCOMMON, EnchantmentCategory.WEAPON) {};
	/** BANE_OF_ARTHROPODS */
	public static final Enchantment f_44979_ = new Enchantment(Rarity.UNCOMMON, EnchantmentCategory.WEAPON) {};
	/** FIRE_ASPECT */
	public static final Enchantment f_44981_ = new Enchantment(Rarity.RARE, EnchantmentCategory.WEAPON) {};
	/** UNBREAKING */
	public static final Enchantment f_44986_ = new Enchantment(Rarity.UNCOMMON, EnchantmentCategory.BREAKABLE) {};
	/** MENDING */
	public static final Enchantment f_44962_ = new Enchantment(Rarity.RARE, EnchantmentCategory.BREAKABLE) {};
}
