// Minecraft stand-in written for abadimod.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name) {
}
