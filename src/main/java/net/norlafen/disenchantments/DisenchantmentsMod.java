/*
 * Sets up the mod when Forge constructs it: puts the enchantment registry on the mod event bus,
 * subscribes this instance to the game event bus, and registers the player-variables sync message
 * on a network channel. It also runs a delayed work queue. queueServerWork adds an action with a
 * tick count, and at the end of each server tick every entry is counted down by one. Entries that
 * reach zero are removed and then run.
 */
package net.norlafen.disenchantments;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.norlafen.disenchantments.init.DisenchantmentsModEnchantments;
import net.norlafen.disenchantments.network.DisenchantmentsModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The start: Forge constructs this class when it loads the mod.
 */
@Mod("disenchantments")
public class DisenchantmentsMod {
	public static final String MODID = "disenchantments";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The channel accepts only a remote side whose version string equals PROTOCOL_VERSION, in both
	 * the client and the server check.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals,
			PROTOCOL_VERSION::equals);
	/**
	 * A ConcurrentLinkedQueue lets entries be added while tick iterates without a
	 * ConcurrentModificationException; each entry's value is the number of ticks still to wait.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public DisenchantmentsMod() {
		DisenchantmentsModEnchantments.REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
		MinecraftForge.EVENT_BUS.register(this);
		// Message id 0; the three method references are the encoder, the decoding constructor and
		// the handler.
		PACKET_HANDLER.registerMessage(0, DisenchantmentsModVariables.PlayerVariablesSyncMessage.class, DisenchantmentsModVariables.PlayerVariablesSyncMessage::buffer,
				DisenchantmentsModVariables.PlayerVariablesSyncMessage::new, DisenchantmentsModVariables.PlayerVariablesSyncMessage::handler);
	}

	/**
	 * Runs the action at the end of the server tick once that many server ticks have passed.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		// The count must be at least 1 for the action to run. Example: with a tick of 2, the
		// action runs at the end of the second server tick after this call.
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				// setValue changes the queued entry itself, so the count persists between ticks.
				work.setValue(work.getValue() - 1);
				if (work.getValue() == 0)
					actions.add(work);
			});
			// Due entries are removed before any of them runs, so work that an action queues joins
			// the queue after this pass and starts counting on the next tick.
			workQueue.removeAll(actions);
			actions.forEach(work -> work.getKey().run());
		}
	}
}
