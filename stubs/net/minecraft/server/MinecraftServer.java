// Minecraft stand-in for abadimod.
package net.minecraft.server;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** The server: the overworld, and any level whose dimension file ships among the resources. */
public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

    public MinecraftServer() { levels.put(Level.f_46428_, new ServerLevel(Level.f_46428_)); }

    public ServerLevel m_129880_(ResourceKey<Level> key) {
        ResourceLocation id = key.location();
        // Creates a level lazily when its dimension JSON exists; Minecraft creates all levels at
        // startup.
        if (!levels.containsKey(key) && getClass().getResource("/data/" + id.m_135827_() + "/dimension/" + id.m_135815_() + ".json") != null) {
            levels.put(key, new ServerLevel(key));
        }
        return levels.get(key);
    }

    /**
     * A copy, not Minecraft's live view.
     */
    public Iterable<ServerLevel> m_129785_() { return new ArrayList<>(levels.values()); }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (ServerLevel level : m_129785_()) level.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
