// Stand-in for Minecraft 1.20.1, written for abadimod.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name) {
}
