/*
 * Declares an uncommon weapon-category enchantment whose three overrides return a constant 5, a
 * constant true and a compatibility answer.
 */
package net.norlafen.disenchantments.enchantment;

import java.util.List;

import net.norlafen.disenchantments.init.DisenchantmentsModEnchantments;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class BluntnessEnchantment extends Enchantment {
    public BluntnessEnchantment(EquipmentSlot... slots) {
        super(Rarity.UNCOMMON, EnchantmentCategory.WEAPON, slots);
    }

    public int m_6586_() {
        return 5;
    }

    /**
     * Rejects the same five entries as BlessingOfArthropodsEnchantment, so each of the pair lists
     * both itself and the other. Every enchantment outside the list gets true.
     */
    protected boolean m_5975_(Enchantment ench) {
        return !List.of(Enchantments.f_44977_, Enchantments.f_44978_, Enchantments.f_44979_, DisenchantmentsModEnchantments.BLUNTNESS.get(), DisenchantmentsModEnchantments.BLESSING_OF_ARTHROPODS.get()).contains(ench);
    }

    public boolean m_6589_() {
        return true;
    }
}
