// GeckoLib stand-in for abadimod.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

/** geo/entity/NAME.geo.json, textures/entity/NAME.png and animations/entity/NAME.animation.json. */
public class DefaultedEntityGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    /**
     * Only constructor here; GeckoLib also offers one with a head-turning flag.
     */
    public DefaultedEntityGeoModel(ResourceLocation assetSubpath) {
        super(path(assetSubpath, "geo/entity/", ".geo.json"), path(assetSubpath, "textures/entity/", ".png"), path(assetSubpath, "animations/entity/", ".animation.json"));
    }

    private static ResourceLocation path(ResourceLocation base, String folder, String extension) {
        return new ResourceLocation(base.m_135827_(), folder + base.m_135815_() + extension);
    }
}
