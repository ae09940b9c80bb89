/*
 * Client-only HUD hook that draws a red dot and "REC" near the top-right corner of the screen. It
 * draws after the hotbar overlay renders, whenever an AnomalyEntity within 30 blocks of the local
 * player reports isStalker() and not isTransformed().
 */
package com.example.abadimod.event;

import com.example.abadimod.entity.AnomalyEntity;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "abadimod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RecOverlay {

    private static int blinkTimer = 0;

    @SubscribeEvent
    public static void onRenderGui(RenderGuiOverlayEvent.Post event) {
        // Post fires once for each overlay, so filtering on the hotbar draws the text once per
        // frame.
        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        // Returns while no local player exists, for example before a world is joined.
        if (player == null) return;

        // Check if Anomaly is nearby
        AABB checkBox = player.m_20191_().m_82400_(30.0); // Show "REC" when close
        List<AnomalyEntity> anomalies = player.m_9236_().m_45976_(AnomalyEntity.class, checkBox);

        boolean hasStalker = false;
        for(AnomalyEntity anomaly : anomalies) {
            // Only show for stalkers, not Transformed
            if (anomaly.isStalker() && !anomaly.isTransformed()) {
                hasStalker = true;
                break;
            }
        }

        if (hasStalker) {
            blinkTimer++;
            // Blink every 0.5 seconds
            if (System.currentTimeMillis() % 1000 < 500) {
                GuiGraphics guiGraphics = event.getGuiGraphics();
                int screenWidth = mc.m_91268_().m_85445_();
                
                // Draw Text
                guiGraphics.m_280056_(mc.f_91062_, "●", screenWidth - 40, 10, 0xFF0000, true);
                guiGraphics.m_280056_(mc.f_91062_, "REC", screenWidth - 30, 10, 0xFFFFFF, true);
            }
        }
    }
}
