// Stand-in for Minecraft Forge 1.19.2, the host, which no registry serves here.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	Capability() {
	}
}
