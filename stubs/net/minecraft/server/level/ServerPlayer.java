// Minecraft stand-in for abadimod.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
    /**
     * Plain text of every chat and action-bar message, in order; nothing is sent.
     */
    public final List<String> messages = new ArrayList<>();
    private final String name;
    private ResourceKey<Level> respawnDimension = Level.f_46428_;
    private BlockPos respawnPosition;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level);
        this.f_8924_ = server;
        this.name = name;
    }

    public Component m_7755_() { return Component.m_237113_(name); }

    @Override
    public void m_213846_(Component message) { messages.add(message.getString()); }

    @Override
    public void m_5661_(Component message, boolean actionBar) { messages.add(message.getString()); }

    /**
     * Drops angle, forced and message; a null pos keeps the dimension, where Minecraft resets it
     * to the overworld.
     */
    public void m_9158_(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean message) {
        respawnDimension = dimension;
        respawnPosition = pos;
    }

    public ResourceKey<Level> m_8963_() { return respawnDimension; }

    public BlockPos m_8961_() { return respawnPosition; }

    public void m_8999_(ServerLevel target, double x, double y, double z, float yRot, float xRot) {
        ServerLevel from = (ServerLevel) m_9236_();
        if (from != target) {
            from.entities.remove(this);
            setLevel(target);
            target.m_7967_(this);
        }
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
        if (from != target) {
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, target.m_46472_()));
        }
    }
}
