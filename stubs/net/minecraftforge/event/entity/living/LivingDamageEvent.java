// Forge stand-in for abadimod.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

/** Cancelable: a cancelled damage is not dealt. */
public class LivingDamageEvent extends Event {
    private final LivingEntity entity;

    public LivingDamageEvent(LivingEntity entity) { this.entity = entity; }

    public LivingEntity getEntity() { return entity; }
}
