// Minecraft stand-in for abadimod.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name) {
}
