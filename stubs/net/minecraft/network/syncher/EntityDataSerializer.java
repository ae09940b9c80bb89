// Stand-in for Minecraft 1.20.1, written for abadimod.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
