// GeckoLib stand-in for abadimod.
package software.bernie.geckolib.model;

import com.google.gson.JsonParser;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

/** Finds the model, texture and animation files among the resources, and reads the animations' names. */
public abstract class GeoModel<T extends GeoAnimatable> {
    private final Set<String> animationNames;

    /**
     * Opens all three files on construction and throws if one is missing, whereas GeckoLib loads
     * them with the resources.
     */
    protected GeoModel(ResourceLocation model, ResourceLocation texture, ResourceLocation animations) {
        try (InputStream geo = open(model); InputStream png = open(texture); InputStream in = open(animations)) {
            animationNames = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("animations").keySet();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static InputStream open(ResourceLocation file) {
        InputStream in = GeoModel.class.getResourceAsStream("/assets/" + file.m_135827_() + "/" + file.m_135815_());
        if (in == null) throw new IllegalStateException("Missing GeckoLib resource " + file);
        return in;
    }

    public boolean hasAnimation(String name) { return animationNames.contains(name); }
}
