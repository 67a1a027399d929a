/*
 * When a player picks up experience, this picks the first equipped item that carries the DECAYING
 * enchantment, checking the hands before the armour slots. If one is found, it stores a random
 * amount from 5 to 10 in the player's capability as decayXPTaken and syncs it. One tick later,
 * queued work reads that stored amount and removes that much experience from the player, so the
 * capability carries the value from the event to the deferred task.
 */
package net.norlafen.disenchantments.procedures;

import javax.annotation.Nullable;

import net.norlafen.disenchantments.DisenchantmentsMod;
import net.norlafen.disenchantments.init.DisenchantmentsModEnchantments;
import net.norlafen.disenchantments.network.DisenchantmentsModVariables;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DecayingProcedureProcedure {
	@SubscribeEvent
	public static void onPickupXP(PlayerXpEvent.PickupXp event) {
		// The null checks skip any event that has no entity before the procedure runs.
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().f_19853_, event.getEntity());
		}
	}

	/**
	 * Entry without an event; the body reads neither the event nor the world argument.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	/**
	 * A null entity returns at once, before any slot is read.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The chain below always replaces this initial value.
		ItemStack item = ItemStack.f_41583_;
		double damage = 0;
		// Pick the first equipped item carrying the enchantment
		if (EnchantmentHelper.m_44843_(DisenchantmentsModEnchantments.DECAYING.get(), entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_) != 0) {
			item = entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_;
		} else if (EnchantmentHelper.m_44843_(DisenchantmentsModEnchantments.DECAYING.get(), entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_) != 0) {
			item = entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_;
		} else if (EnchantmentHelper.m_44843_(DisenchantmentsModEnchantments.DECAYING.get(),
				entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_) != 0) {
			item = entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_;
		} else if (EnchantmentHelper.m_44843_(DisenchantmentsModEnchantments.DECAYING.get(),
				entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_) != 0) {
			item = entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_;
		} else if (EnchantmentHelper.m_44843_(DisenchantmentsModEnchantments.DECAYING.get(),
				entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_) != 0) {
			item = entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_;
		} else if (EnchantmentHelper.m_44843_(DisenchantmentsModEnchantments.DECAYING.get(),
				entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_) != 0) {
			item = entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_;
		} else {
			// With no match the main-hand stack is chosen, which then fails the test below, so
			// nothing else happens.
			item = entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_;
		}
		if (EnchantmentHelper.m_44843_(DisenchantmentsModEnchantments.DECAYING.get(), item) != 0) {
			{
				// Math.random() * 5 lies in [0, 5), and rounding gives 0 to 5, so the amount is 5
				// to 10. For example, 0.37 * 5 = 1.85 rounds to 2, which gives 7.
				double _setval = Math.round(Math.random() * 5) + 5;
				entity.getCapability(DisenchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.decayXPTaken = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			damage = damage * 2;
			{
				ItemStack _ist = (item);
				if (_ist.m_220157_((int) damage, RandomSource.m_216327_(), null)) {
					_ist.m_41774_(1);
					_ist.m_41721_(0);
				}
			}
			// Take the stored amount of experience away one tick later
			DisenchantmentsMod.queueServerWork(1, () -> {
				// The amount is read from the capability when the task runs, not captured now, and
				// falls back to a new PlayerVariables if the capability is absent. An entity that
				// is not a Player is skipped.
				if (entity instanceof Player _player)
					_player.m_6756_(-(int) (entity.getCapability(DisenchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new DisenchantmentsModVariables.PlayerVariables())).decayXPTaken);
			});
		}
	}
}
