// Minecraft stand-in for abadimod.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

/** Now and then glances in a random direction. */
public class RandomLookAroundGoal extends Goal {
    private final Mob mob;

    public RandomLookAroundGoal(Mob mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() { return mob.m_217043_().m_188501_() < 0.02F; }

    @Override
    public void m_8037_() {
        // Picks a new angle on every tick it runs, whereas Minecraft holds one angle for 20 to 39
        // ticks.
        double angle = Math.PI * 2 * mob.m_217043_().m_188500_();
        mob.m_21563_().m_24946_(mob.m_20185_() + Math.cos(angle), mob.m_20188_(), mob.m_20189_() + Math.sin(angle));
    }
}
