// Forge stand-in for abadimod.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
}
