// Minecraft stand-in for abadimod.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

/** The stand-in has no water, so there is never anything to float in. */
public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) { m_7021_(EnumSet.of(Flag.JUMP)); }

    @Override
    public boolean m_8036_() { return false; }
}
