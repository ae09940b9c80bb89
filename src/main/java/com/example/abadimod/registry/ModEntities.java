/*
 * Deferred register of the three mob entity types. Each supplier builds an EntityType from the
 * class's constructor reference in the monster category, passes 0.6 and 1.8 to m_20699_, and
 * passes the namespaced id to m_20712_.
 */
package com.example.abadimod.registry;

import com.example.abadimod.entity.AnomalyEntity;
import com.example.abadimod.entity.SpeedDecoyEntity;
import com.example.abadimod.entity.Transformed3BaaDiEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "abadimod");

    // All three are the size of a player.
    public static final RegistryObject<EntityType<AnomalyEntity>> ANOMALY = ENTITY_TYPES.register("anomaly",
            () -> EntityType.Builder.m_20704_(AnomalyEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.8F).m_20712_("abadimod:anomaly"));

    /**
     * Like the others, the decoy's type exists only after the register fires. ClientModEvents
     * reads it through get() to attach its renderer.
     */
    public static final RegistryObject<EntityType<SpeedDecoyEntity>> SPEED_DECOY = ENTITY_TYPES.register("speed_decoy",
            () -> EntityType.Builder.m_20704_(SpeedDecoyEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.8F).m_20712_("abadimod:speed_decoy"));

    /**
     * Transformed3BaaDiEntity's constructor marks the entity as transformed and sets phase 3, so
     * every entity of this type starts in that state.
     */
    public static final RegistryObject<EntityType<Transformed3BaaDiEntity>> TRANSFORMED_3BAADI = ENTITY_TYPES.register("transformed_3baadi",
            () -> EntityType.Builder.m_20704_(Transformed3BaaDiEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.8F).m_20712_("abadimod:transformed_3baadi"));
}
