// Stand-in for Forge 47 (Minecraft 1.20.1), written for abadimod.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
}
