// GeckoLib stand-in for abadimod.
package software.bernie.geckolib.core.animation;

import java.util.*;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
    private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public AnimatableManager(GeoAnimatable animatable) {
        ControllerRegistrar registrar = new ControllerRegistrar(new ArrayList<>());
        animatable.registerControllers(registrar);
        registrar.controllers().forEach(c -> controllers.put(c.getName(), (AnimationController<T>) c));
    }

    public Map<String, AnimationController<T>> getAnimationControllers() { return controllers; }

    public record ControllerRegistrar(List<AnimationController<? extends GeoAnimatable>> controllers) {
        public ControllerRegistrar add(AnimationController<?> controller) {
            controllers.add(controller);
            return this;
        }
    }
}
