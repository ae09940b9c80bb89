// Minecraft stand-in for abadimod.
package net.minecraft.core;

public interface Registry<T> {
}
