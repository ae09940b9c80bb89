package com.example.abadimod.event;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The live broadcast's chat: viewers comment on what the player is going through.
 */
public class ChatManager {

    private static final String[] VIEWER_MESSAGES = {
        "§7<ShadowFan99> is anyone else seeing that?",
        "§7<3BaaDi_Simp> TURN AROUND",
        "§7<xX_Lurker_Xx> bro why is it so quiet",
        "§7<ArtMinersOG> this is how S6 ended...",
        "§7<NightViewer> he's right behind you",
        "§7<Anonymous> we are watching"
    };

    public static void tickClient(Player player) {
        Level level = player.m_9236_();
        // One chance in 1200 per player tick, so about one line a minute.
        if (level.f_46441_.m_188503_(1200) == 0) {
            String msg = VIEWER_MESSAGES[level.f_46441_.m_188503_(VIEWER_MESSAGES.length)];
            player.m_213846_(Component.m_237113_(msg));
        }
    }
}
