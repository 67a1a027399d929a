/*
 * Attaches one PlayerVariables holder to each Player entity as a Forge capability and lets the
 * server send its values to that player's client. Code on the server changes the fields and calls
 * syncPlayerVariables, which sends a PlayerVariablesSyncMessage. buffer writes seven doubles, the
 * buffer constructor reads them back in the same order, and handler copies them into the client
 * player's own holder on the main thread. breakingStacks is not part of the message.
 */
package net.norlafen.disenchantments.network;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;

import net.norlafen.disenchantments.DisenchantmentsMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * The values the procedures keep for each player between events, and their copy on the player's
 * client.
 */
@Mod.EventBusSubscriber
public class DisenchantmentsModVariables {
	/**
	 * The capability is looked up by its token's type; getCapability below compares it by
	 * identity.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		// Only players get the holder; this listener adds no provider to other entities.
		if (event.getObject() instanceof Player) {
			PlayerVariables variables = new PlayerVariables();
			// A single PlayerVariables instance is created per entity here, and the LazyOptional
			// returns that same instance on every lookup.
			LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> variables);
			event.addCapability(new ResourceLocation(DisenchantmentsMod.MODID, "player_variables"), new ICapabilityProvider() {
				public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
					// The side argument is ignored; any other capability gets an empty result.
					return capability == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
				}
			});
		}
	}

	public static class PlayerVariables {
		/**
		 * These are per-slot damage values. ProceduresTest expects each one to equal the damage of
		 * the item in its slot after a player tick, on both the server and the client. All start
		 * at 0.
		 */
		public double breakingHeadDurability = 0;
		public double breakingLeggingsDurability = 0;
		public double breakingChestDurability = 0;
		public double breakingBootsDurability = 0;
		public double breakingMainDurability = 0;
		public double breakingOffDurability = 0;
		public double decayXPTaken = 0;
		// The stacks that the breaking values were taken from, by slot. Kept on this side only.
		public final Map<EquipmentSlot, ItemStack> breakingStacks = new EnumMap<>(EquipmentSlot.class);

		/**
		 * Sends nothing unless the entity is a ServerPlayer, and then only to that one player.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				DisenchantmentsMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		/**
		 * Copies only the seven synced doubles, so the client's breakingStacks map is kept. The
		 * fields copied here must match those in the message codec.
		 */
		private void copyFrom(PlayerVariables other) {
			breakingHeadDurability = other.breakingHeadDurability;
			breakingLeggingsDurability = other.breakingLeggingsDurability;
			breakingChestDurability = other.breakingChestDurability;
			breakingBootsDurability = other.breakingBootsDurability;
			breakingMainDurability = other.breakingMainDurability;
			breakingOffDurability = other.breakingOffDurability;
			decayXPTaken = other.decayXPTaken;
		}
	}

	public static class PlayerVariablesSyncMessage {
		/**
		 * On the sending side this is the caller's own instance; on the receiving side it is a
		 * fresh one built by the buffer constructor.
		 */
		private final PlayerVariables data;

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		/**
		 * The reads must follow the write order in buffer exactly; changing one order without the
		 * other shifts every later field.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			data.breakingHeadDurability = buffer.readDouble();
			data.breakingLeggingsDurability = buffer.readDouble();
			data.breakingChestDurability = buffer.readDouble();
			data.breakingBootsDurability = buffer.readDouble();
			data.breakingMainDurability = buffer.readDouble();
			data.breakingOffDurability = buffer.readDouble();
			data.decayXPTaken = buffer.readDouble();
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			// Seven doubles make 56 bytes of payload per message.
			buffer.writeDouble(message.data.breakingHeadDurability);
			buffer.writeDouble(message.data.breakingLeggingsDurability);
			buffer.writeDouble(message.data.breakingChestDurability);
			buffer.writeDouble(message.data.breakingBootsDurability);
			buffer.writeDouble(message.data.breakingMainDurability);
			buffer.writeDouble(message.data.breakingOffDurability);
			buffer.writeDouble(message.data.decayXPTaken);
		}

		/**
		 * Runs on the client: copies the values into the client player's PlayerVariables.
		 */
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// enqueueWork moves the copy onto the client's main thread. The client player's holder
			// is looked up when the copy runs, and if the capability is absent the values are
			// dropped.
			context.enqueueWork(() -> Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> variables.copyFrom(message.data)));
			// Marks the message handled at once, before the queued copy has run.
			context.setPacketHandled(true);
		}
	}
}
