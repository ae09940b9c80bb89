// Minecraft stand-in for abadimod.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

/** Now and then glances at the nearest player within range. */
public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final float range;
    private Player lookAt;

    /**
     * lookAtType is ignored and only players are watched, whereas Minecraft's goal watches that
     * type.
     */
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float range) {
        this.mob = mob;
        this.range = range;
        m_7021_(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        lookAt = mob.m_217043_().m_188501_() < 0.02F ? mob.m_9236_().m_45930_(mob, range) : null;
        return lookAt != null;
    }

    @Override
    public void m_8037_() { mob.m_21563_().m_24960_(lookAt, 10.0F, 40.0F); }
}
