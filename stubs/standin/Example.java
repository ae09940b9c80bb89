// Stand-in host (Minecraft and Forge) for abadimod: the example run.
package standin;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;

/** Loads the mod with a client, runs one player in the overworld for TICKS from DAY_TIME and prints what happens. */
public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader.load(true);
        MinecraftServer server = new MinecraftServer();
        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        overworld.m_8615_(Long.parseLong(args[1]));
        ServerPlayer player = new ServerPlayer(server, overworld, "3BaaDi");
        player.m_6034_(0.5, 64, 0.5);
        overworld.m_7967_(player);
        Set<Object> seen = new HashSet<>(overworld.entities);
        boolean recording = false;
        for (int tick = 1, read = 0; tick <= Integer.parseInt(args[0]); tick++) {
            server.tick();
            // Real Minecraft has no renderFrame call that reports what was drawn, so this stub
            // exposes the frame's contents for the REC check.
            if (recording != (recording = Minecraft.m_91087_().renderFrame(player).drawn.contains("REC"))) {
                System.out.printf("[%5d] client: REC %s%n", tick, recording ? "on" : "off");
            }
            for (; read < player.messages.size(); read++) System.out.printf("[%5d] chat: %s%n", tick, player.messages.get(read));
            for (ServerLevel level : server.m_129785_()) {
                for (Level.Played sound : level.sounds) {
                    if (seen.add(sound)) System.out.printf("[%5d] sound: %s at %.1f %.1f %.1f%n", tick, ((SoundEvent) sound.what()).location(), sound.x(), sound.y(), sound.z());
                }
                for (Entity e : level.entities) {
                    if (seen.add(e)) System.out.printf("[%5d] spawned: %s %.1f blocks away%n", tick, e.m_6095_().id, e.m_20270_(player));
                }
            }
        }
    }
}
