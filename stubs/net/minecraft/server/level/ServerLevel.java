// Minecraft stand-in written for abadimod.
package net.minecraft.server.level;

import java.util.ArrayList;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false, new ArrayList<>());
        this.server = server;
    }

    public MinecraftServer m_7654_() { return server; }

    public void m_8615_(long time) { dayTime = time; }

    public BlockPos m_220360_() { return new BlockPos(0, m_6924_(Heightmap.Types.MOTION_BLOCKING, 0, 0), 0); }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Played(type, x, y, z));
        return count;
    }

    /** One game tick: the clock advances, every entity ticks, removed entities leave. */
    public void tick() {
        gameTime++;
        dayTime++;
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.m_213877_() && entity.m_9236_() == this) {
                entity.f_19797_++;
                entity.m_8119_();
            }
        }
        entities.removeIf(Entity::m_213877_);
    }
}
