// Minecraft stand-in for abadimod.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128359_(String key, String value) { values.put(key, value); }

    public Tag m_128365_(String key, Tag value) { return (Tag) values.put(key, value); }

    public void m_128379_(String key, boolean value) { values.put(key, value); }

    public void m_128405_(String key, int value) { values.put(key, value); }

    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }

    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b && b; }

    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }

    /**
     * Ignores elementType; Minecraft returns an empty list on a type mismatch.
     */
    public ListTag m_128437_(String key, int elementType) { return values.get(key) instanceof ListTag l ? l : new ListTag(); }
}
