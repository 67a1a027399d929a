/*
 * Declares a rare enchantment for the breakable category that overrides only the compatibility
 * check and the constant-true method. It leaves the value that its siblings set to a constant to
 * the Enchantment base.
 */
package net.norlafen.disenchantments.enchantment;

import java.util.List;

import net.norlafen.disenchantments.init.DisenchantmentsModEnchantments;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class DecayingEnchantment extends Enchantment {
    public DecayingEnchantment(EquipmentSlot... slots) {
        super(Rarity.RARE, EnchantmentCategory.BREAKABLE, slots);
    }

    /**
     * Returns false for one vanilla entry and for DECAYING itself, and true otherwise.
     */
    protected boolean m_5975_(Enchantment ench) {
        return !List.of(Enchantments.f_44962_, DisenchantmentsModEnchantments.DECAYING.get()).contains(ench);
    }

    public boolean m_6589_() {
        return true;
    }
}
