// Minecraft stand-in written for abadimod.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
