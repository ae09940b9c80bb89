// Minecraft stand-in written for abadimod.
package net.minecraft.nbt;

public interface Tag {
}
