// Minecraft stand-in written for abadimod.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
