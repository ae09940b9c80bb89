// Minecraft stand-in written for abadimod.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

/** The client's view of a server level: the same entities, seen from the client side. */
public class ClientLevel extends Level {
    public ClientLevel(Level shown) { super(shown.m_46472_(), true, shown.entities); }
}
