// Minecraft stand-in for abadimod.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

/** Explosions are not simulated, so the fuse is not kept. */
public class PrimedTnt extends Entity {
    public PrimedTnt(EntityType<? extends PrimedTnt> type, Level level) { super(type, level); }

    public void m_32085_(int fuse) {
    }
}
