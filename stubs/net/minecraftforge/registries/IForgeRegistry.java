// Forge stand-in written for abadimod.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
}
