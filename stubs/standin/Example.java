// Stand-in host for Minecraft 1.20.1 and Forge 47, written for abadimod: the example run.
package standin;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;

/**
 * Loads the mod (server and client), puts one player in the overworld, runs TICKS ticks from
 * DAY_TIME and prints what the player receives and what happens. Arguments: TICKS DAY_TIME.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 1200;
        long dayTime = args.length > 1 ? Long.parseLong(args[1]) : 17990;
        ModLoader.load(true);
        MinecraftServer server = new MinecraftServer();
        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        overworld.m_8615_(dayTime);
        ServerPlayer player = new ServerPlayer(server, overworld, "3BaaDi");
        player.m_6034_(0.5, 64, 0.5);
        overworld.m_7967_(player);

        Set<Entity> seen = new HashSet<>(overworld.entities);
        List<Level.Played> heard = new ArrayList<>();
        int read = 0;
        boolean recording = false;
        for (int tick = 1; tick <= ticks; tick++) {
            server.tick();
            boolean rec = Minecraft.m_91087_().renderFrame(player).drawn.contains("REC");
            if (rec != recording) System.out.printf("[%5d] client: REC %s%n", tick, rec ? "shown" : "hidden");
            recording = rec;
            for (; read < player.messages.size(); read++) System.out.printf("[%5d] chat: %s%n", tick, player.messages.get(read));
            for (ServerLevel level : server.m_129785_()) {
                for (Level.Played sound : level.sounds) {
                    if (heard.contains(sound)) continue;
                    heard.add(sound);
                    System.out.printf("[%5d] sound: %s at %.1f %.1f %.1f%n", tick, ((SoundEvent) sound.what()).location(), sound.x(), sound.y(), sound.z());
                }
                for (Entity entity : level.entities) {
                    if (seen.add(entity)) {
                        System.out.printf("[%5d] spawned: %s at %.1f %.1f %.1f, %.1f blocks from the player%n", tick, entity.m_6095_().id,
                                entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_20270_(player));
                    }
                }
            }
        }
        System.out.printf("after %d ticks: day time %d, %d entities in the overworld%n", ticks, overworld.m_46468_(), overworld.entities.size());
    }
}
