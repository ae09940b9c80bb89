// Minecraft stand-in for abadimod.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
