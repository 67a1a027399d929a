// Stand-in for Minecraft Forge 1.19.2, the host, which no registry serves here.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;

/** The stand-in's one client. */
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer f_91074_;

	public static Minecraft m_91087_() {
		return INSTANCE;
	}
}
