// Minecraft stand-in written for abadimod.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

/** The fuse is kept; explosions are not simulated. */
public class PrimedTnt extends Entity {
    private int fuse = 80;

    public PrimedTnt(EntityType<? extends PrimedTnt> type, Level level) { super(type, level); }

    public void m_32085_(int fuse) { this.fuse = fuse; }
}
