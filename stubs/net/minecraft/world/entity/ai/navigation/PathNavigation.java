// Minecraft stand-in for abadimod.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/** Walks the mob in a straight line toward its target, speed times its movement speed a tick. */
public class PathNavigation {
    private final Mob mob;
    private Vec3 target;
    private double speed;

    public PathNavigation(Mob mob) { this.mob = mob; }

    public boolean m_5624_(Entity entity, double speed) { return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed); }

    /**
     * Always returns true because no path is searched, whereas Minecraft returns false when no
     * path is found.
     */
    public boolean m_26519_(double x, double y, double z, double speed) {
        this.target = new Vec3(x, y, z);
        this.speed = speed;
        return true;
    }

    public void m_26573_() { target = null; }

    public void m_7638_() {
        if (target == null) return;
        Vec3 way = new Vec3(target.x() - mob.m_20185_(), target.y() - mob.m_20186_(), target.z() - mob.m_20189_());
        double step = speed * mob.m_21133_(Attributes.f_22279_);
        if (way.m_82553_() <= step) {
            mob.m_20256_(way);
            target = null;
        } else {
            mob.m_20256_(way.m_82541_().m_82490_(step));
        }
    }
}
