// Stand-in for Minecraft Forge 1.19.2, the host, which no registry serves here.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
