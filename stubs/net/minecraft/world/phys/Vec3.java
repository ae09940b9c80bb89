// Minecraft stand-in for abadimod.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0);

    public double m_82526_(Vec3 o) { return x * o.x + y * o.y + z * o.z; }

    public double m_82553_() { return Math.sqrt(m_82526_(this)); }

    public Vec3 m_82541_() {
        double length = m_82553_();
        return length < 1.0E-4 ? f_82478_ : m_82490_(1.0 / length);
    }

    public Vec3 m_82490_(double factor) { return new Vec3(x * factor, y * factor, z * factor); }

    public double m_165925_() { return x * x + z * z; }
}
