/*
 * Subscribed on the client's mod bus, it registers a GeckoLib renderer factory for each of the
 * three mod entity types. Every factory builds a fresh renderer around a defaulted model keyed by
 * the same resource location.
 */
package com.example.abadimod.event;

import com.example.abadimod.registry.ModEntities;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Client only: every entity type needs a renderer, and all three use the anomaly's model.
 */
@Mod.EventBusSubscriber(modid = "abadimod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientModEvents {

    /**
     * The defaulted model finds its geometry, texture and animation files from this one location,
     * so all three types share the anomaly's assets and animation names.
     */
    private static final ResourceLocation ANOMALY_MODEL = new ResourceLocation("abadimod", "anomaly");

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // get() is called while the event runs, so the entity type register must already have
        // fired by then.
        event.registerEntityRenderer(ModEntities.ANOMALY.get(), context -> new GeoEntityRenderer<>(context, new DefaultedEntityGeoModel<>(ANOMALY_MODEL)));
        event.registerEntityRenderer(ModEntities.SPEED_DECOY.get(), context -> new GeoEntityRenderer<>(context, new DefaultedEntityGeoModel<>(ANOMALY_MODEL)));
        event.registerEntityRenderer(ModEntities.TRANSFORMED_3BAADI.get(), context -> new GeoEntityRenderer<>(context, new DefaultedEntityGeoModel<>(ANOMALY_MODEL)));
    }
}
