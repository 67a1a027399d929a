/*
 * Declares an uncommon weapon-category enchantment whose overrides return a constant 2, a constant
 * true, and false from the check for one vanilla entry plus FIRE_ABSENCE.
 */
package net.norlafen.disenchantments.enchantment;

import java.util.List;

import net.norlafen.disenchantments.init.DisenchantmentsModEnchantments;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class FireAbsenceEnchantment extends Enchantment {
    public FireAbsenceEnchantment(EquipmentSlot... slots) {
        super(Rarity.UNCOMMON, EnchantmentCategory.WEAPON, slots);
    }

    /**
     * This is the smallest constant among the mod's classes that override this method; the others
     * return 3 or 5.
     */
    public int m_6586_() {
        return 2;
    }

    protected boolean m_5975_(Enchantment ench) {
        return !List.of(Enchantments.f_44981_, DisenchantmentsModEnchantments.FIRE_ABSENCE.get()).contains(ench);
    }

    public boolean m_6589_() {
        return true;
    }
}
