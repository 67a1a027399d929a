/*
 * Loads the mod once through the host, then checks the registered enchantments. The registry must
 * hold five under the mod's namespace, each with its expected max level and each a curse. Each
 * enchantment must also refuse itself and the listed vanilla or mod enchantments paired with it.
 */
package net.norlafen.disenchantments.init;

import static net.norlafen.disenchantments.init.DisenchantmentsModEnchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import host.ForgeHost;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DisenchantmentsModEnchantmentsTest {
	@BeforeAll
	static void load() {
		ForgeHost.load();
	}

	@Test
	void loadingRegistersTheFiveCurses() {
		Map<String, Integer> maxLevels = Map.of("fire_absence", 2, "bluntness", 5, "decaying", 1, "breaking", 3, "blessing_of_arthropods", 5);
		assertEquals(5, ForgeRegistries.ENCHANTMENTS.getKeys().size());
		maxLevels.forEach((name, maxLevel) -> {
			Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("disenchantments", name));
			// The name is passed as the assertion message, so a failure shows which enchantment
			// broke.
			assertEquals(maxLevel, enchantment.m_6586_(), name);
			assertTrue(enchantment.m_6589_(), name);
		});
	}

	@Test
	void eachRefusesItselfAndItsPartners() {
		Map<Enchantment, List<Enchantment>> partners = Map.of(FIRE_ABSENCE.get(), List.of(Enchantments.f_44981_),
				BLUNTNESS.get(), List.of(Enchantments.f_44977_, Enchantments.f_44978_, Enchantments.f_44979_, BLESSING_OF_ARTHROPODS.get()),
				BLESSING_OF_ARTHROPODS.get(), List.of(Enchantments.f_44977_, Enchantments.f_44978_, Enchantments.f_44979_, BLUNTNESS.get()),
				BREAKING.get(), List.of(Enchantments.f_44986_), DECAYING.get(), List.of(Enchantments.f_44962_));
		partners.forEach((enchantment, refused) -> {
			// m_44695_ needs both sides to allow the pair, so partner.m_44695_(enchantment) fails
			// if either side refuses.
			assertFalse(enchantment.m_44695_(enchantment));
			for (Enchantment partner : refused)
				assertFalse(partner.m_44695_(enchantment));
		});
		// Breaking and Decaying must accept each other, since neither appears in the other's
		// refusal list.
		assertTrue(BREAKING.get().m_44695_(DECAYING.get()));
	}
}
