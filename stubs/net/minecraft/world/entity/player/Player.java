// Minecraft stand-in for abadimod.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** A survival player whose main hand is the first hotbar slot. */
public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();

    protected Player(Level level) { super(EntityType.f_20532_, level); }

    public static AttributeSupplier.Builder m_36340_() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0).m_22268_(Attributes.f_22279_, 0.1).m_22268_(Attributes.f_22281_, 1.0);
    }

    @Override
    public double m_20188_() { return m_20186_() + 1.62; }

    public Inventory m_150109_() { return inventory; }

    public boolean m_7500_() { return false; }

    /**
     * Messages are dropped here.
     */
    public void m_5661_(Component message, boolean actionBar) {
    }

    @Override
    public ItemStack m_21205_() { return inventory.m_8020_(0); }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.m_6836_(0, stack);
    }

    /**
     * Both flags are ignored and the item gets no throw velocity, unlike Minecraft.
     */
    public ItemEntity m_7197_(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        m_9236_().m_7967_(item);
        return item;
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
