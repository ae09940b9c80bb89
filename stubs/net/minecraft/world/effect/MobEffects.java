// Minecraft stand-in for abadimod.
package net.minecraft.world.effect;

public class MobEffects {
    /**
     * Unregistered; no attributes, color or category.
     */
    public static final MobEffect f_19596_ = new MobEffect("speed");
    public static final MobEffect f_19604_ = new MobEffect("nausea");
    public static final MobEffect f_19609_ = new MobEffect("invisibility");
    public static final MobEffect f_216964_ = new MobEffect("darkness");
}
