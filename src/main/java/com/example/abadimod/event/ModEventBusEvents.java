/*
 * Supplies attribute sets for the mod's three custom entity types when Forge fires
 * EntityAttributeCreationEvent on the mod bus. Each entity class's static attribute factory is
 * finished with m_22265_ and stored against the matching registered type. The transformed boss
 * takes its set from createTransformAttributes instead of createAttributes.
 */
package com.example.abadimod.event;

import com.example.abadimod.entity.AnomalyEntity;
import com.example.abadimod.entity.SpeedDecoyEntity;
import com.example.abadimod.entity.Transformed3BaaDiEntity;
import com.example.abadimod.registry.ModEntities;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "abadimod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEventBusEvents {
    @SubscribeEvent
    public static void entityAttributeEvent(EntityAttributeCreationEvent event) {
        // Register Anomaly
        event.put(ModEntities.ANOMALY.get(), AnomalyEntity.createAttributes().m_22265_());
        
        // Register Speed Decoy
        event.put(ModEntities.SPEED_DECOY.get(), SpeedDecoyEntity.createAttributes().m_22265_());

        // Register Transformed Boss
        event.put(ModEntities.TRANSFORMED_3BAADI.get(), Transformed3BaaDiEntity.createTransformAttributes().m_22265_());
    }
}
