/*
 * Drives the three procedures through posted Forge events on the stub host and checks their
 * effects. It covers Breaking's repeated wear and its sync of slot damage values, Decaying's
 * delayed experience loss, and Blessing of Arthropods' delayed heal and slowness. Each test builds
 * a ServerPlayer with items in slots and posts player ticks, experience pickups or attacks.
 * ForgeHost.tickServer advances server ticks so queued work runs. Random outcomes are checked by
 * looping many times and collecting the results in sets.
 */
package net.norlafen.disenchantments.procedures;

import static host.ForgeHost.enchanted;
import static host.ForgeHost.tickServer;
import static net.norlafen.disenchantments.init.DisenchantmentsModEnchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;

import host.ForgeHost;
import net.norlafen.disenchantments.network.DisenchantmentsModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ProceduresTest {
	@BeforeAll
	static void load() {
		ForgeHost.load();
	}

	static DisenchantmentsModVariables.PlayerVariables variables(Entity entity) {
		// Gives null when the entity has no holder. The client side is the host's single
		// LocalPlayer, whose values come only from the sync message.
		return entity.getCapability(DisenchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	static void playerTick(ServerPlayer player, TickEvent.Phase phase) {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, player));
	}

	static ServerPlayer holding(EquipmentSlot slot, ItemStack stack) {
		// Each new player gets fresh PlayerVariables through the attach event fired in the entity
		// constructor.
		ServerPlayer player = new ServerPlayer(ForgeHost.LEVEL);
		player.m_8061_(slot, stack);
		return player;
	}

	@Test
	void breakingDealsFreshWearOnceMoreOrNotAtAll() {
		ItemStack sword = enchanted(100000, BREAKING.get(), 3);
		ItemStack helmet = enchanted(100000, BREAKING.get(), 1);
		ServerPlayer player = holding(EquipmentSlot.MAINHAND, sword);
		player.m_8061_(EquipmentSlot.HEAD, helmet);
		Set<Integer> swordRepeats = new HashSet<>(), helmetRepeats = new HashSet<>();
		// Each round the game deals 3 wear. Breaking then adds the same 3 again or nothing, so the
		// extra damage is 0 or 3. Two hundred rounds make both outcomes near certain at levels 3
		// and 1.
		for (int i = 0; i < 200; i++) {
			int swordBefore = sword.m_41773_(), helmetBefore = helmet.m_41773_();
			sword.m_220157_(3, null, player);
			helmet.m_220157_(3, null, player);
			playerTick(player, TickEvent.Phase.END);
			swordRepeats.add(sword.m_41773_() - swordBefore - 3);
			helmetRepeats.add(helmet.m_41773_() - helmetBefore - 3);
			// Both the server holder and the client copy must equal the stack's damage after every
			// tick, which shows the sync message ran.
			for (Entity side : new Entity[] {player, Minecraft.m_91087_().f_91074_}) {
				assertEquals(sword.m_41773_(), variables(side).breakingMainDurability);
				assertEquals(helmet.m_41773_(), variables(side).breakingHeadDurability);
			}
		}
		assertEquals(Set.of(0, 3), swordRepeats);
		assertEquals(Set.of(0, 3), helmetRepeats);

		int damage = sword.m_41773_();
		// An END tick with no fresh wear must add nothing.
		playerTick(player, TickEvent.Phase.END);
		assertEquals(damage, sword.m_41773_());
		sword.m_220157_(3, null, player);
		// A START tick must neither repeat the wear nor update the recorded value, which stays at
		// the damage from before the 3.
		playerTick(player, TickEvent.Phase.START);
		assertEquals(damage + 3, sword.m_41773_());
		assertEquals(damage, variables(player).breakingMainDurability);
	}

	@Test
	void breakingRepeatsNoDamageThatAnItemBringsIntoItsSlot() {
		// Twenty runs cover the random roll. Swapping in an item that already has 150 damage must
		// not count the 100 difference from the old item's 50 as wear.
		for (int i = 0; i < 20; i++) {
			ItemStack sword = enchanted(100000, BREAKING.get(), 3), other = enchanted(100000, BREAKING.get(), 3);
			sword.m_41721_(50);
			other.m_41721_(150);
			ServerPlayer player = holding(EquipmentSlot.MAINHAND, sword);
			playerTick(player, TickEvent.Phase.END);
			player.m_8061_(EquipmentSlot.MAINHAND, other);
			playerTick(player, TickEvent.Phase.END);
			assertEquals(50, sword.m_41773_());
			assertEquals(150, other.m_41773_());
		}
	}

	@Test
	void breakingShrinksTheStackThatItsRepeatBreaks() {
		// Max damage 10: after 5 wear, a repeat of 5 reaches 10. A broken stack is expected to be
		// empty with its damage reset to 0. Otherwise damage stays at 5, and the next round builds
		// a fresh sword.
		for (int i = 0; i < 100; i++) {
			ItemStack sword = enchanted(10, BREAKING.get(), 3);
			ServerPlayer player = holding(EquipmentSlot.MAINHAND, sword);
			playerTick(player, TickEvent.Phase.END);
			sword.m_220157_(5, null, player);
			playerTick(player, TickEvent.Phase.END);
			if (sword.m_41619_()) {
				assertEquals(0, sword.m_41773_());
				return;
			}
			assertEquals(5, sword.m_41773_());
		}
		fail("no repeat broke the sword");
	}

	@Test
	void decayingTakesFiveToTenExperienceOneServerTickAfterThePickup() {
		ServerPlayer player = holding(EquipmentSlot.FEET, enchanted(100, DECAYING.get(), 1));
		Set<Integer> taken = new HashSet<>();
		for (int i = 0; i < 300; i++) {
			// Experience is reset each round so every loss is measured from 100.
			player.f_36079_ = 100;
			MinecraftForge.EVENT_BUS.post(new PlayerXpEvent.PickupXp(player));
			// The pickup itself must take nothing; the loss only comes after the next server tick.
			assertEquals(100, player.f_36079_);
			tickServer();
			assertTrue(player.f_36079_ >= 90 && player.f_36079_ <= 95, "took " + (100 - player.f_36079_));
			taken.add(100 - player.f_36079_);
		}
		// Three hundred rounds must hit all six losses, 5 through 10.
		assertEquals(Set.of(5, 6, 7, 8, 9, 10), taken);

		// The same item without the enchantment must cause no loss.
		ServerPlayer unenchanted = holding(EquipmentSlot.FEET, new ItemStack(100, 1));
		unenchanted.f_36079_ = 100;
		MinecraftForge.EVENT_BUS.post(new PlayerXpEvent.PickupXp(unenchanted));
		tickServer();
		assertEquals(100, unenchanted.f_36079_);
	}

	@Test
	void blessingOfArthropodsHealsAndSlowsTheArthropodTwoServerTicksLater() {
		ServerPlayer player = holding(EquipmentSlot.MAINHAND, enchanted(250, BLESSING_OF_ARTHROPODS.get(), 2));
		Set<Integer> durations = new HashSet<>();
		for (int i = 0; i < 50; i++) {
			LivingEntity arthropod = ForgeHost.arthropod(10);
			MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(arthropod, new DamageSource(player)));
			// After the first server tick nothing has changed yet.
			tickServer();
			assertEquals(10, arthropod.m_21223_());
			assertNull(arthropod.m_21124_(MobEffects.f_19596_));
			tickServer();
			// After the second tick, health rises by 5, from 10 to 15, and Slowness has amplifier
			// 4 with a duration of 20 to 40 ticks.
			assertEquals(15, arthropod.m_21223_());
			MobEffectInstance slowness = arthropod.m_21124_(MobEffects.f_19596_);
			assertEquals(4, slowness.m_19564_());
			assertTrue(slowness.m_19557_() >= 20 && slowness.m_19557_() <= 40, "duration " + slowness.m_19557_());
			durations.add(slowness.m_19557_());
		}
		// The durations must not all be 20, so the duration has to vary.
		assertNotEquals(Set.of(20), durations);
	}

	@Test
	void blessingOfArthropodsLeavesOtherTargetsHitsWithNoAttackerAndDyingTargetsAlone() {
		ServerPlayer player = holding(EquipmentSlot.MAINHAND, enchanted(250, BLESSING_OF_ARTHROPODS.get(), 2));
		LivingEntity other = new LivingEntity(ForgeHost.LEVEL) {
		};
		other.m_21153_(10);
		// other uses the stub's default mob type rather than an arthropod, and unattacked's damage
		// source has no entity.
		LivingEntity unattacked = ForgeHost.arthropod(10), dying = ForgeHost.arthropod(10);
		MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(other, new DamageSource(player)));
		MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(unattacked, new DamageSource(null)));
		MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(dying, new DamageSource(player)));
		// The health drop comes after the attack is posted but before the queued ticks; the test
		// expects the dying target to get neither the heal nor slowness.
		dying.m_21153_(0.5F);
		tickServer();
		tickServer();
		for (LivingEntity target : new LivingEntity[] {other, unattacked, dying})
			assertNull(target.m_21124_(MobEffects.f_19596_));
		assertEquals(10, other.m_21223_());
		assertEquals(10, unattacked.m_21223_());
		assertEquals(0.5F, dying.m_21223_());
	}
}
