// Stand-in for Minecraft Forge 1.19.2, the host, which no registry serves here: plays the host's part
// in loading the mod and in a short session on the stand-in, and prints what the mod's code did.
package host;

import java.util.List;

import net.norlafen.disenchantments.DisenchantmentsMod;
import net.norlafen.disenchantments.init.DisenchantmentsModEnchantments;
import net.norlafen.disenchantments.network.DisenchantmentsModVariables;
import net.norlafen.disenchantments.procedures.BlessingOfArthropodsProcedureProcedure;
import net.norlafen.disenchantments.procedures.BreakingProcedureProcedure;
import net.norlafen.disenchantments.procedures.DecayingProcedureProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ForgeHost {
	public static final Level LEVEL = new Level(false) {
	};
	private static boolean loaded;

	/** Forge's loading steps, once per JVM; the one client joins after them. */
	public static synchronized void load() {
		if (loaded)
			return;
		loaded = true;
		new DisenchantmentsMod();
		// RegisterEvent is posted here by hand on the mod bus; in Forge, the loader fires it
		// during loading.
		FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
		// Forge registers @Mod.EventBusSubscriber classes itself while loading; here only these
		// four classes are put on the game bus, so any other subscriber must be added to this
		// list.
		for (Class<?> subscriber : List.of(BreakingProcedureProcedure.class, DecayingProcedureProcedure.class, BlessingOfArthropodsProcedureProcedure.class,
				DisenchantmentsModVariables.class))
			MinecraftForge.EVENT_BUS.register(subscriber);
		// A single LocalPlayer serves the whole JVM and is shared by every test; in the game, the
		// client player is replaced on each world join.
		Minecraft.m_91087_().f_91074_ = new LocalPlayer(new Level(true) {
		});
	}

	public static void tickServer() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	public static ItemStack enchanted(int maxDamage, Enchantment enchantment, int level) {
		ItemStack stack = new ItemStack(maxDamage, 1);
		stack.m_41663_(enchantment, level);
		return stack;
	}

	public static LivingEntity arthropod(float health) {
		LivingEntity arthropod = new LivingEntity(LEVEL) {
			public MobType m_6336_() {
				return MobType.f_21642_;
			}
		};
		arthropod.m_21153_(health);
		return arthropod;
	}

	public static void main(String[] args) {
		load();
		for (ResourceLocation id : ForgeRegistries.ENCHANTMENTS.getKeys()) {
			Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(id);
			System.out.println(id + ": max level " + enchantment.m_6586_() + ", curse " + enchantment.m_6589_());
		}

		ServerPlayer player = new ServerPlayer(LEVEL);
		ItemStack sword = enchanted(250, DisenchantmentsModEnchantments.BREAKING.get(), 3);
		ItemStack helmet = enchanted(165, DisenchantmentsModEnchantments.BREAKING.get(), 1);
		player.m_8061_(EquipmentSlot.MAINHAND, sword);
		player.m_8061_(EquipmentSlot.HEAD, helmet);
		for (int tick = 1; tick <= 5; tick++) {
			// The game's own wear this tick: the sword strikes, the helmet takes a blow
			sword.m_220157_(1, null, player);
			helmet.m_220157_(2, null, player);
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
			System.out.println("tick " + tick + ": sword (Breaking III) damage " + sword.m_41773_() + ", helmet (Breaking I) damage " + helmet.m_41773_());
		}

		player.m_8061_(EquipmentSlot.FEET, enchanted(195, DisenchantmentsModEnchantments.DECAYING.get(), 1));
		player.m_6756_(100);
		MinecraftForge.EVENT_BUS.post(new PlayerXpEvent.PickupXp(player));
		System.out.println("Decaying boots: experience at the pickup " + player.f_36079_);
		tickServer();
		System.out.println("Decaying boots: experience after the next server tick " + player.f_36079_);

		LivingEntity spider = arthropod(16);
		player.m_8061_(EquipmentSlot.MAINHAND, enchanted(250, DisenchantmentsModEnchantments.BLESSING_OF_ARTHROPODS.get(), 2));
		MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(spider, new DamageSource(player)));
		spider.m_21153_(spider.m_21223_() - 6);
		System.out.println("arthropod hit with Blessing of Arthropods II: health " + spider.m_21223_());
		tickServer();
		tickServer();
		MobEffectInstance slowness = spider.m_21124_(MobEffects.f_19596_);
		System.out.println("two server ticks later: health " + spider.m_21223_() + ", Slowness " + slowness.m_19557_() + " ticks, amplifier " + slowness.m_19564_());
	}
}
