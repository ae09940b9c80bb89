/*
 * A monster entity whose goal set holds only floating and looking goals, so nothing in it moves it
 * toward or attacks anything. A GeckoLib controller picks a looping walk or idle animation from
 * the entity's current motion each time the controller is evaluated, and the per-instance cache
 * keeps that animation state.
 */
package com.example.abadimod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A harmless look-alike of Speed that only stands and watches; it renders with the anomaly's model.
 */
public class SpeedDecoyEntity extends Monster implements GeoEntity {
    /**
     * One cache per entity instance; GeckoLib reads it back through getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public SpeedDecoyEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Starts from the base monster builder and overrides two attributes with 20 and 0.35;
     * LoadingTest reads 0.35 back as the movement speed of a spawned decoy.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.35D);
    }

    @Override
    protected void m_8099_() {
        // A lower number means a higher priority, so the float goal wins over the two look goals.
        // Those two share priority 8 and both claim looking, so only one of them runs at a time.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "movement_controller", 5, event -> {
            // The 0.000001 threshold on the motion value separates standing from moving, so a
            // decoy that is only pushed also switches to the walk loop. The 5 passed to the
            // controller blends each switch between the two loops.
            if (this.m_20184_().m_165925_() > 0.000001) {
                return event.setAndContinue(RawAnimation.begin().thenLoop("animation.anomaly.walk"));
            }
            return event.setAndContinue(RawAnimation.begin().thenLoop("animation.anomaly.idle"));
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
