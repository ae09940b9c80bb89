package com.example.abadimod.entity.goal;

import com.example.abadimod.entity.AnomalyEntity;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Transformed: chases the target and hits it with its attack damage, at most once a second.
 */
public class AggressiveGoal extends Goal {
    private final AnomalyEntity anomaly;
    private int attackCooldown = 0;

    public AggressiveGoal(AnomalyEntity anomaly) {
        this.anomaly = anomaly;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = anomaly.m_5448_();
        return anomaly.isTransformed() && !anomaly.isTransforming() && anomaly.getAIState() != 1
                && target != null && target.m_6084_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = anomaly.m_5448_();
        anomaly.m_21563_().m_24960_(target, 30.0F, 30.0F);
        anomaly.m_21573_().m_5624_(target, 1.0);

        if (attackCooldown > 0) {
            attackCooldown--;
        } else if (anomaly.m_20270_(target) <= 2.0) {
            // The swing sets f_20911_ and f_20913_, which the tick and the attack animation read.
            anomaly.m_6674_(InteractionHand.MAIN_HAND);
            anomaly.m_7327_(target);
            attackCooldown = 20;
        }
    }

    @Override
    public void m_8041_() {
        anomaly.m_21573_().m_26573_();
    }
}
