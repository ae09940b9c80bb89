// Stand-in for GeckoLib 4 (Minecraft 1.20.1), written for abadimod.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
}
