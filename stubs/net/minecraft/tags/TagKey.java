// Minecraft stand-in for abadimod.
package net.minecraft.tags;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

/** The stand-in's tags list their members here instead of loading them from data packs. */
public record TagKey<T>(ResourceLocation location, Set<T> members) {
    public TagKey(ResourceLocation location) { this(location, new HashSet<>()); }
}
