// Minecraft stand-in written for abadimod.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

/** Now and then looks at the nearest player within range for two to four seconds. */
public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final float range;
    private Player lookAt;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float range) {
        this.mob = mob;
        this.range = range;
        m_7021_(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_217043_().m_188501_() >= 0.02F) return false;
        lookAt = mob.m_9236_().m_45930_(mob, range);
        return lookAt != null;
    }

    @Override
    public boolean m_8045_() { return lookAt.m_6084_() && mob.m_20270_(lookAt) <= range && lookTime > 0; }

    @Override
    public void m_8056_() { lookTime = 40 + mob.m_217043_().m_188503_(40); }

    @Override
    public void m_8037_() {
        mob.m_21563_().m_24960_(lookAt, 10.0F, 40.0F);
        lookTime--;
    }
}
