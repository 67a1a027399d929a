/*
 * Adds a chance of extra wear to equipped items that carry the BREAKING enchantment, once per tick
 * for each player. Each run first checks every slot's stack against the one kept in the player's
 * capability, and reseeds the stored damage when the stack object has changed. It then goes
 * through head, legs, chest, feet, main hand and off hand, and compares each item's current damage
 * with the stored value. When the damage has risen and a random roll passes, the same rise is
 * applied to the stack a second time. At the end it stores every slot's damage again and syncs the
 * capability, so the next tick compares against values taken after this tick's extra wear.
 */
package net.norlafen.disenchantments.procedures;

import javax.annotation.Nullable;

import net.norlafen.disenchantments.init.DisenchantmentsModEnchantments;
import net.norlafen.disenchantments.network.DisenchantmentsModVariables;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed on the Forge event bus, so it runs for every player once per tick, on the server side
 * alone, which owns the stacks.
 */
@Mod.EventBusSubscriber
public class BreakingProcedureProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Forge fires PlayerTickEvent in both a START and an END phase, so filtering on END limits
		// the procedure to one run per tick.
		if (event.phase == TickEvent.Phase.END && !event.player.f_19853_.m_5776_()) {
			execute(event, event.player);
		}
	}

	/**
	 * Entry for callers that have no event; the body never reads the event, so passing null
	 * changes nothing.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * Rule: the stored damage fields hold each slot's damage from the previous run, or the damage
	 * that a newly equipped stack brought. Any rise since then counts as fresh wear.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		// A null entity returns before any capability is read or written.
		if (entity == null)
			return;
		// random is redrawn inside each slot block that has the enchantment, so the six rolls are
		// independent of one another.
		double random = 0;
		double percentScale = 0;
		double armourFloorPercent = 0;
		double armourLevelPercent = 0;
		// percentScale (100) turns the percent figures below into a 0..1 threshold.
		percentScale = 100;
		// Armour threshold is (armourFloorPercent + armourLevelPercent / (level + 1)) /
		// percentScale, which falls from 0.8 at level 1 toward 0.6 as the level grows; hand slots
		// use a separate formula further down.
		armourFloorPercent = 60;
		armourLevelPercent = 40;
		// A stack that was not in its slot at the last run, as at login or when another item is
		// equipped, brings its own damage, which is no fresh wear: the stored value starts from it
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			// A non-living entity gets ItemStack.f_41583_ here, as in every other slot lookup in
			// this method.
			ItemStack _ist = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(slot) : ItemStack.f_41583_);
			entity.getCapability(DisenchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				// The value that put returns is compared by reference with the current stack, so a
				// stack object that stays in its slot keeps its stored damage, while any other
				// object reseeds it from its own damage.
				if (capability.breakingStacks.put(slot, _ist) != _ist) {
					double _setval = _ist.m_41773_();
					// The switch has no default, so a slot outside these six cases is written to
					// breakingStacks but sets no damage field.
					switch (slot) {
						case HEAD -> capability.breakingHeadDurability = _setval;
						case LEGS -> capability.breakingLeggingsDurability = _setval;
						case CHEST -> capability.breakingChestDurability = _setval;
						case FEET -> capability.breakingBootsDurability = _setval;
						case MAINHAND -> capability.breakingMainDurability = _setval;
						case OFFHAND -> capability.breakingOffDurability = _setval;
					}
				}
			});
		}
		// If an item lost durability since the last tick, by chance apply that loss once more
		if (EnchantmentHelper.m_44843_(DisenchantmentsModEnchantments.BREAKING.get(),
				entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_) != 0) {
			// Used only for this slot's roll; the same variable is overwritten by each later slot
			// block.
			random = Math.random();
			// Both parts must hold: the stored damage is below the current damage, and the roll is
			// at or above the threshold. For example, level 1 gives (60 + 40 / 2) / 100 = 0.8, so
			// about 20% of rises repeat, and level 3 gives (60 + 10) / 100 = 0.7, about 30%. If
			// this tick's first loop has just reseeded a stack, the stored damage equals its
			// current damage and the check fails.
			if ((entity.getCapability(DisenchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new DisenchantmentsModVariables.PlayerVariables())).breakingHeadDurability < (entity instanceof LivingEntity _entGetArmor
					? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41773_()
					&& (random >= ((armourFloorPercent + armourLevelPercent / (EnchantmentHelper.m_44843_(DisenchantmentsModEnchantments.BREAKING.get(),
							entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_) + 1)) / percentScale))) {
				{
					// The stack is fetched again rather than reused from the condition, and this
					// same object is the one passed to m_220157_.
					ItemStack _ist = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
					// The amount is the current damage minus the stored damage, cast to int. For
					// example, a stored value of 12 and a current value of 15 give 3, so the rise
					// of 3 is applied once more.
					if (_ist.m_220157_((int) ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41773_()
							- (entity.getCapability(DisenchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new DisenchantmentsModVariables.PlayerVariables())).breakingHeadDurability),
							RandomSource.m_216327_(), null)) {
						_ist.m_41774_(1);
						_ist.m_41721_(0);
					}
				}
			}
		}
		// Same check and threshold as the head block, applied to the LEGS slot and
		// breakingLeggingsDurability.
		if (EnchantmentHelper.m_44843_(DisenchantmentsModEnchantments.BREAKING.get(),
				entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_) != 0) {
			random = Math.random();
			if ((entity.getCapability(DisenchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new DisenchantmentsModVariables.PlayerVariables())).breakingLeggingsDurability < (entity instanceof LivingEntity _entGetArmor
					? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41773_()
					&& (random >= ((armourFloorPercent + armourLevelPercent / (EnchantmentHelper.m_44843_(DisenchantmentsModEnchantments.BREAKING.get(),
							entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_) + 1)) / percentScale))) {
				{
					ItemStack _ist = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_);
					// Example: a stored value of 40 and a current value of 41 pass 1 here.
					if (_ist.m_220157_(
							(int) ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41773_()
									- (entity.getCapability(DisenchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new DisenchantmentsModVariables.PlayerVariables())).breakingLeggingsDurability),
							RandomSource.m_216327_(), null)) {
						_ist.m_41774_(1);
						_ist.m_41721_(0);
					}
				}
			}
		}
		// Same check and threshold as the head block, applied to the CHEST slot and
		// breakingChestDurability.
		if (EnchantmentHelper.m_44843_(DisenchantmentsModEnchantments.BREAKING.get(),
				entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_) != 0) {
			random = Math.random();
			if ((entity.getCapability(DisenchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new DisenchantmentsModVariables.PlayerVariables())).breakingChestDurability < (entity instanceof LivingEntity _entGetArmor
					? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41773_()
					&& (random >= ((armourFloorPercent + armourLevelPercent / (EnchantmentHelper.m_44843_(DisenchantmentsModEnchantments.BREAKING.get(),
							entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_) + 1)) / percentScale))) {
				{
					ItemStack _ist = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_);
					if (_ist.m_220157_((int) ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41773_()
							- (entity.getCapability(DisenchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new DisenchantmentsModVariables.PlayerVariables())).breakingChestDurability),
							RandomSource.m_216327_(), null)) {
						_ist.m_41774_(1);
						_ist.m_41721_(0);
					}
				}
			}
		}
		// Same check and threshold as the head block, applied to the FEET slot and
		// breakingBootsDurability.
		if (EnchantmentHelper.m_44843_(DisenchantmentsModEnchantments.BREAKING.get(),
				entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_) != 0) {
			random = Math.random();
			if ((entity.getCapability(DisenchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new DisenchantmentsModVariables.PlayerVariables())).breakingBootsDurability < (entity instanceof LivingEntity _entGetArmor
					? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41773_()
					&& (random >= ((armourFloorPercent + armourLevelPercent / (EnchantmentHelper.m_44843_(DisenchantmentsModEnchantments.BREAKING.get(),
							entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_) + 1)) / percentScale))) {
				{
					ItemStack _ist = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_);
					if (_ist.m_220157_(
							(int) ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41773_()
									- (entity.getCapability(DisenchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new DisenchantmentsModVariables.PlayerVariables())).breakingBootsDurability),
							RandomSource.m_216327_(), null)) {
						_ist.m_41774_(1);
						_ist.m_41721_(0);
					}
				}
			}
		}
		// Hand slots are read through m_21205_ and m_21206_ instead of m_6844_ with a slot
		// argument.
		if (EnchantmentHelper.m_44843_(DisenchantmentsModEnchantments.BREAKING.get(), entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_) != 0) {
			random = Math.random();
			// The hand threshold is (percentScale / (level + 1)) / percentScale, which reduces to
			// 1 / (level + 1), so armourFloorPercent and armourLevelPercent play no part. For
			// example, level 1 gives 0.5 and about half of rises repeat, while level 3 gives 0.25
			// and about three quarters repeat.
			if ((entity.getCapability(DisenchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new DisenchantmentsModVariables.PlayerVariables())).breakingMainDurability < (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41773_()
					&& (random >= ((percentScale / (EnchantmentHelper.m_44843_(DisenchantmentsModEnchantments.BREAKING.get(), entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_) + 1)) / percentScale))) {
				{
					ItemStack _ist = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_);
					// Example: a stored value of 7 and a current value of 9 pass 2 here.
					if (_ist.m_220157_((int) ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41773_()
							- (entity.getCapability(DisenchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new DisenchantmentsModVariables.PlayerVariables())).breakingMainDurability),
							RandomSource.m_216327_(), null)) {
						_ist.m_41774_(1);
						_ist.m_41721_(0);
					}
				}
			}
		}
		// Same logic as the main-hand block, with the 1 / (level + 1) threshold, applied to the
		// off hand and breakingOffDurability.
		if (EnchantmentHelper.m_44843_(DisenchantmentsModEnchantments.BREAKING.get(), entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_) != 0) {
			random = Math.random();
			if ((entity.getCapability(DisenchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new DisenchantmentsModVariables.PlayerVariables())).breakingOffDurability < (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41773_()
					&& (random >= ((percentScale / (EnchantmentHelper.m_44843_(DisenchantmentsModEnchantments.BREAKING.get(), entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_) + 1)) / percentScale))) {
				{
					ItemStack _ist = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_);
					if (_ist.m_220157_((int) ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41773_()
							- (entity.getCapability(DisenchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new DisenchantmentsModVariables.PlayerVariables())).breakingOffDurability),
							RandomSource.m_216327_(), null)) {
						_ist.m_41774_(1);
						_ist.m_41721_(0);
					}
				}
			}
		}
		// Remember the current damage of every slot for the next tick's comparison
		{
			// The snapshot is taken after any extra wear above, so the next tick measures only
			// wear that arrives later, and repeated wear is never itself repeated.
			double _setval = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41773_();
			entity.getCapability(DisenchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.breakingHeadDurability = _setval;
				// The write and the sync both sit inside ifPresent, so a player without the
				// capability gets neither.
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41773_();
			entity.getCapability(DisenchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.breakingLeggingsDurability = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41773_();
			entity.getCapability(DisenchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.breakingChestDurability = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41773_();
			entity.getCapability(DisenchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.breakingBootsDurability = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// The MAINHAND and OFFHAND cases of the loop at the top of the method also write
			// breakingMainDurability and breakingOffDurability.
			double _setval = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41773_();
			entity.getCapability(DisenchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.breakingMainDurability = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// This is the last write of the run, so the off-hand value here is the one the next
			// tick's comparison reads.
			double _setval = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41773_();
			entity.getCapability(DisenchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.breakingOffDurability = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
