// Minecraft stand-in for abadimod.
package net.minecraft.network.syncher;

import java.util.*;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static int nextId;
    private final Map<EntityDataAccessor<?>, Object> items = new HashMap<>();

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    /**
     * Redefining overwrites; Minecraft throws.
     */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) { items.put(key, value); }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!items.containsKey(key)) throw new IllegalArgumentException("Unknown data accessor " + key.id());
        return (T) items.get(key);
    }

    /**
     * Never calls the entity's onSyncedDataUpdated, unlike Minecraft.
     */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        m_135370_(key);
        items.put(key, value);
    }
}
