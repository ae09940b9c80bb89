// Minecraft stand-in written for abadimod.
package net.minecraft.core;

public interface Registry<T> {
}
