// Minecraft stand-in for abadimod.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;

public class LookControl {
    private final Mob mob;
    private double wantedX, wantedY, wantedZ;
    private boolean hasWanted;

    public LookControl(Mob mob) { this.mob = mob; }

    /**
     * Both speed limits are ignored, and the tick snaps rotation at once, unlike Minecraft's
     * gradual head turn.
     */
    public void m_24960_(Entity entity, float maxYRotSpeed, float maxXRot) { m_24946_(entity.m_20185_(), entity.m_20188_(), entity.m_20189_()); }

    public void m_24946_(double x, double y, double z) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        hasWanted = true;
    }

    public void m_8128_() {
        if (!hasWanted) return;
        hasWanted = false;
        double dx = wantedX - mob.m_20185_(), dy = wantedY - mob.m_20188_(), dz = wantedZ - mob.m_20189_();
        mob.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
        mob.m_146926_((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }
}
