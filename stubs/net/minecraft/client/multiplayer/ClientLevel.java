// Minecraft stand-in for abadimod.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    /**
     * Shares the server's entity list instead of syncing by packets.
     */
    public ClientLevel(Level shown) { super(shown.m_46472_(), true, shown.entities); }
}
