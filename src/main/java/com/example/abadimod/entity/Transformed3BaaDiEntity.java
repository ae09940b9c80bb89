package com.example.abadimod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * The boss of the glass barrel scene: an anomaly that is already transformed when it spawns.
 */
public class Transformed3BaaDiEntity extends AnomalyEntity {

    public Transformed3BaaDiEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.setTransformed(true);
        this.setPhase(3);
    }

    public static AttributeSupplier.Builder createTransformAttributes() {
        // The same transformed speed and damage that setTransformed writes.
        return AnomalyEntity.createAttributes()
                .m_22268_(Attributes.f_22279_, 0.7D)
                .m_22268_(Attributes.f_22281_, 20.0D);
    }
}
