// Minecraft stand-in for abadimod.
package net.minecraft.nbt;

public interface Tag {
}
