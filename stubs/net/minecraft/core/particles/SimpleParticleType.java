// Stand-in for Minecraft 1.20.1, written for abadimod.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) implements ParticleOptions {
}
