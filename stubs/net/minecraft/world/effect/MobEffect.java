// Stand-in for Minecraft 1.20.1, written for abadimod.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
