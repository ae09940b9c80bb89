// Minecraft stand-in for abadimod.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

/** The client of the integrated game: it shows what one server player sees. */
public class Minecraft {
    private static Minecraft instance;
    public final Font f_91062_ = new Font();
    public LocalPlayer f_91074_;
    private final Window window = new Window(427, 240);
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    public static Map<EntityType<?>, EntityRenderer<?>> start() {
        instance = new Minecraft();
        return instance.renderers;
    }

    public static Minecraft m_91087_() { return instance; }

    public Window m_91268_() { return window; }

    /**
     * One frame from the player's place: renders the entities within 64 blocks (a modded type
     * without a renderer fails, as in Minecraft), then posts each overlay; returns what was drawn.
     */
    @SuppressWarnings("unchecked")
    public GuiGraphics renderFrame(ServerPlayer viewer) {
        f_91074_ = new LocalPlayer(new ClientLevel(viewer.m_9236_()));
        f_91074_.m_6034_(viewer.m_20185_(), viewer.m_20186_(), viewer.m_20189_());
        for (Entity entity : f_91074_.m_9236_().m_45976_(Entity.class, f_91074_.m_20191_().m_82400_(64.0))) {
            EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) renderers.get(entity.m_6095_());
            if (renderer != null) renderer.render(entity);
            else if (!entity.m_6095_().id.startsWith("minecraft:")) throw new IllegalStateException("No renderer for " + entity.m_6095_().id);
        }
        GuiGraphics graphics = new GuiGraphics();
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics, overlay.type()));
        }
        return graphics;
    }
}
