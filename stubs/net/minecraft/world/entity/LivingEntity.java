// Minecraft stand-in for abadimod.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;

public abstract class LivingEntity extends Entity {
    public boolean f_20911_;
    public int f_20913_;
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private ItemStack mainHand = ItemStack.f_41583_;
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
        if (supplier == null) throw new IllegalStateException("No attributes were put for " + type.id);
        supplier.values().forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(value)));
        health = m_21233_();
    }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }

    public double m_21133_(Attribute attribute) { return attributes.get(attribute).m_22135_(); }

    public float m_21223_() { return health; }

    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }

    /**
     * Always replaces any instance of the same effect and returns true, whereas Minecraft can
     * refuse an effect or merge it with the one already held.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }

    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    public ItemStack m_21205_() { return mainHand; }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
    }

    public RandomSource m_217043_() { return f_19796_; }

    public void m_6674_(InteractionHand hand) {
        if (!f_20911_ || f_20913_ >= 3 || f_20913_ < 0) {
            f_20913_ = -1;
            f_20911_ = true;
        }
    }

    /** Clear when no full block stands on the line between the two pairs of eyes. */
    public boolean m_142582_(Entity other) {
        if (other.m_9236_() != m_9236_()) return false;
        double dx = other.m_20185_() - m_20185_(), dy = other.m_20188_() - m_20188_(), dz = other.m_20189_() - m_20189_();
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 4);
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            BlockPos pos = new BlockPos(Mth.m_14107_(m_20185_() + dx * t), Mth.m_14107_(m_20188_() + dy * t), Mth.m_14107_(m_20189_() + dz * t));
            if (m_9236_().m_8055_(pos).m_60804_(m_9236_(), pos)) return false;
        }
        return true;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Unlike Minecraft, there is no armour, no invulnerability time and no death animation:
        // damage comes straight off health, and at zero the entity is removed at once.
        if (m_9236_().m_5776_() || !m_6084_()) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingDamageEvent(this))) return false;
        health = Math.max(0, health - amount);
        if (health <= 0) m_146870_();
        return true;
    }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    /** Swing, then the AI, then the move by the delta movement, which friction slows. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_20911_ && ++f_20913_ >= 6) {
            f_20913_ = 0;
            f_20911_ = false;
        } else if (!f_20911_) {
            f_20913_ = 0;
        }
        m_6140_();
        Vec3 motion = m_20184_();
        // Unlike Minecraft, moves without gravity or block collision, then slows by the fixed
        // factor 0.546.
        m_6034_(m_20185_() + motion.x(), m_20186_() + motion.y(), m_20189_() + motion.z());
        m_20256_(motion.m_82490_(0.546));
    }

    protected void m_6140_() {
    }
}
