// GeckoLib stand-in for abadimod.
package software.bernie.geckolib.renderer;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.*;
import software.bernie.geckolib.model.GeoModel;

/** Each frame runs the entity's controllers; an animation that the model's file lacks fails. */
public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    private final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    /**
     * Draws nothing and only checks animation names, unlike GeckoLib, which renders the model.
     */
    @Override
    public void render(T entity) {
        for (AnimationController<T> controller : entity.getAnimatableInstanceCache().<T>getManagerForId(entity.m_19879_()).getAnimationControllers().values()) {
            controller.process();
            RawAnimation animation = controller.getCurrentRawAnimation();
            if (animation == null) continue;
            for (RawAnimation.Stage stage : animation.getAnimationStages()) {
                if (!model.hasAnimation(stage.animationName())) throw new IllegalStateException("No animation " + stage.animationName());
            }
        }
    }
}
