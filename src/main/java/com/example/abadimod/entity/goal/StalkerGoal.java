package com.example.abadimod.entity.goal;

import com.example.abadimod.entity.AnomalyEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/**
 * The 3rd person stalker: follows the nearest player a few blocks behind, like a camera, and
 * never attacks.
 */
public class StalkerGoal extends Goal {
    private final AnomalyEntity anomaly;
    private Player player;

    public StalkerGoal(AnomalyEntity anomaly) {
        this.anomaly = anomaly;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (!anomaly.isStalker() || anomaly.getAIState() == 1) return false;
        this.player = anomaly.m_9236_().m_45930_(anomaly, 64.0);
        return this.player != null;
    }

    @Override
    public void m_8037_() {
        anomaly.m_21563_().m_24960_(player, 30.0F, 30.0F);
        // Closes in only to 4 blocks, then keeps that gap.
        if (anomaly.m_20270_(player) > 4.0) {
            anomaly.m_21573_().m_5624_(player, 1.0);
        } else {
            anomaly.m_21573_().m_26573_();
        }
    }

    @Override
    public void m_8041_() {
        anomaly.m_21573_().m_26573_();
    }
}
