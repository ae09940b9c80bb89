// Minecraft stand-in for abadimod.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

/**
 * Running goals that can no longer continue stop; a goal starts when it can be used and no running
 * goal with a lower or equal priority number holds one of its flags (holders with a higher number
 * are stopped); then every running goal ticks.
 */
public class GoalSelector {
    private static class WrappedGoal {
        final int priority;
        final Goal goal;
        boolean running;

        WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    private final List<WrappedGoal> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }

    public void m_25373_() {
        for (WrappedGoal w : goals) {
            if (w.running && !w.goal.m_8045_()) stop(w);
        }
        for (WrappedGoal w : goals) {
            if (w.running) continue;
            List<WrappedGoal> holders = goals.stream()
                    .filter(o -> o.running && !Collections.disjoint(o.goal.m_7684_(), w.goal.m_7684_())).toList();
            if (holders.stream().allMatch(o -> o.priority > w.priority) && w.goal.m_8036_()) {
                holders.forEach(this::stop);
                w.running = true;
                w.goal.m_8056_();
            }
        }
        for (WrappedGoal w : goals) {
            if (w.running) w.goal.m_8037_();
        }
    }

    private void stop(WrappedGoal w) {
        w.running = false;
        w.goal.m_8041_();
    }
}
