/*
 * Goal for the anomaly: when it starts, it takes the player that m_45930_ returns for a range of
 * 64. Each tick it then either halts on the spot or paths toward that player at half speed.
 */
package com.example.abadimod.entity.goal;

import com.example.abadimod.entity.AnomalyEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Phase 2: creeps toward the nearest player only while that player is not looking, and freezes
 * the moment it is looked at.
 */
public class ParanoiaGoal extends Goal {
    private final AnomalyEntity anomaly;
    private Player player;

    public ParanoiaGoal(AnomalyEntity anomaly) {
        this.anomaly = anomaly;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // The player field is set only when this returns true, and tick relies on it. Stalkers and
        // anomalies in AI state 1 never use this goal.
        if (anomaly.getPhase() != 2 || anomaly.isStalker() || anomaly.getAIState() == 1) return false;
        this.player = anomaly.m_9236_().m_45930_(anomaly, 64.0);
        return this.player != null;
    }

    @Override
    public void m_8037_() {
        if (anomaly.isBeingLookedAtBy(player)) {
            anomaly.m_21573_().m_26573_();
            // Stopping the path alone leaves the current motion, so the motion is also replaced.
            // The paranoia test checks that z stays at 20.5 while the anomaly is seen.
            anomaly.m_20256_(Vec3.f_82478_);
        } else {
            anomaly.m_21563_().m_24960_(player, 30.0F, 30.0F);
            anomaly.m_21573_().m_5624_(player, 0.5);
        }
    }

    @Override
    public void m_8041_() {
        anomaly.m_21573_().m_26573_();
    }
}
