/*
 * Declares an uncommon enchantment for the breakable category. Its overrides return a constant 3
 * and a constant true, and the check returns false only for one vanilla entry and BREAKING.
 */
package net.norlafen.disenchantments.enchantment;

import java.util.List;

import net.norlafen.disenchantments.init.DisenchantmentsModEnchantments;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class BreakingEnchantment extends Enchantment {
    public BreakingEnchantment(EquipmentSlot... slots) {
        super(Rarity.UNCOMMON, EnchantmentCategory.BREAKABLE, slots);
    }

    public int m_6586_() {
        return 3;
    }

    /**
     * This list has just two entries, so any other enchantment, the mod's own others included,
     * returns true.
     */
    protected boolean m_5975_(Enchantment ench) {
        return !List.of(Enchantments.f_44986_, DisenchantmentsModEnchantments.BREAKING.get()).contains(ench);
    }

    public boolean m_6589_() {
        return true;
    }
}
