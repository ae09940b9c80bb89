package com.example.abadimod.entity.goal;

import com.example.abadimod.entity.AnomalyEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/**
 * Phase 1: keeps getTargetStalkingDistance() from the nearest player, closing in only when
 * farther than that. Once that distance has shrunk to its floor of 8 and the anomaly is within
 * it, phase 2 begins.
 */
public class StalkingGoal extends Goal {
    private final AnomalyEntity anomaly;
    private Player player;

    public StalkingGoal(AnomalyEntity anomaly) {
        this.anomaly = anomaly;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (anomaly.getPhase() != 1 || anomaly.isStalker() || anomaly.getAIState() == 1) return false;
        this.player = anomaly.m_9236_().m_45930_(anomaly, 100.0);
        return this.player != null;
    }

    @Override
    public void m_8037_() {
        anomaly.m_21563_().m_24960_(player, 30.0F, 30.0F);
        double stalkingDistance = anomaly.getTargetStalkingDistance();
        if (anomaly.m_20270_(player) > stalkingDistance) {
            anomaly.m_21573_().m_5624_(player, 1.0);
        } else {
            // Stand and watch.
            anomaly.m_21573_().m_26573_();
            if (stalkingDistance <= 8.0) {
                anomaly.setPhase(2);
            }
        }
    }

    @Override
    public void m_8041_() {
        anomaly.m_21573_().m_26573_();
    }
}
