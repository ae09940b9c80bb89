// Minecraft stand-in for abadimod.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) {
}
