// Minecraft stand-in written for abadimod.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
