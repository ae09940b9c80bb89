// Minecraft stand-in for abadimod.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
