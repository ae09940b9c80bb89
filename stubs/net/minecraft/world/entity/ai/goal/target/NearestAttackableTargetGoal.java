// Minecraft stand-in for abadimod.
package net.minecraft.world.entity.ai.goal.target;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

/** Targets the nearest living entity of the type within follow range, seen when mustSee is set. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private final boolean mustSee;
    private T target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this.mob = mob;
        this.targetType = targetType;
        this.mustSee = mustSee;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    private double range() { return mob.m_21133_(Attributes.f_22277_); }

    @Override
    public boolean m_8036_() {
        // Searches on every tick, whereas Minecraft's goal searches on only about one tick in ten.
        target = mob.m_9236_().m_45976_(targetType, mob.m_20191_().m_82400_(range())).stream()
                .filter(t -> t != mob && t.m_6084_() && !t.m_5833_() && (!mustSee || mob.m_142582_(t)))
                .min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return target != null;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity current = mob.m_5448_();
        return current != null && current.m_6084_() && mob.m_20270_(current) <= range();
    }

    @Override
    public void m_8056_() { mob.m_6710_(target); }

    @Override
    public void m_8041_() { mob.m_6710_(null); }
}
