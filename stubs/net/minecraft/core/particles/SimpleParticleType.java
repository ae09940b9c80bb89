// Minecraft stand-in written for abadimod.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) implements ParticleOptions {
}
