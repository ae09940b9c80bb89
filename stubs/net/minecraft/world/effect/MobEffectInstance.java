// Minecraft stand-in for abadimod.
package net.minecraft.world.effect;

/**
 * Duration never counts down here.
 */
public record MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }

    public int m_19564_() { return amplifier; }
}
