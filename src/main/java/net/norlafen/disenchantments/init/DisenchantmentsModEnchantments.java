/*
 * Holds the mod's deferred register of enchantments under the disenchantments namespace, with one
 * RegistryObject handle per custom enchantment. Each supplier builds its enchantment lazily, when
 * Forge runs registration. Because of that, the get() calls used by the compatibility checks and
 * the attack procedure only resolve once REGISTRY has been registered with an event bus.
 */
package net.norlafen.disenchantments.init;

import net.norlafen.disenchantments.enchantment.BlessingOfArthropodsEnchantment;
import net.norlafen.disenchantments.enchantment.BluntnessEnchantment;
import net.norlafen.disenchantments.enchantment.BreakingEnchantment;
import net.norlafen.disenchantments.enchantment.DecayingEnchantment;
import net.norlafen.disenchantments.enchantment.FireAbsenceEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class DisenchantmentsModEnchantments {
    /**
     * The second argument is the namespace, so entries get ids such as
     * disenchantments:fire_absence.
     */
    public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "disenchantments");
    /**
     * Each constructor is called with no arguments, so all five enchantments receive an empty
     * slots array.
     */
    public static final RegistryObject<Enchantment> FIRE_ABSENCE = REGISTRY.register("fire_absence", () -> new FireAbsenceEnchantment());
    public static final RegistryObject<Enchantment> BLUNTNESS = REGISTRY.register("bluntness", () -> new BluntnessEnchantment());
    public static final RegistryObject<Enchantment> DECAYING = REGISTRY.register("decaying", () -> new DecayingEnchantment());
    public static final RegistryObject<Enchantment> BREAKING = REGISTRY.register("breaking", () -> new BreakingEnchantment());
    public static final RegistryObject<Enchantment> BLESSING_OF_ARTHROPODS = REGISTRY.register("blessing_of_arthropods", () -> new BlessingOfArthropodsEnchantment());
}
