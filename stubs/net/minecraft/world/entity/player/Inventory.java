// Minecraft stand-in for abadimod.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

/** The 36 main slots; slots 0 to 8 are the hotbar. */
public class Inventory {
    private final ItemStack[] items = new ItemStack[36];

    public Inventory() { Arrays.fill(items, ItemStack.f_41583_); }

    public int m_6643_() { return items.length; }

    public ItemStack m_8020_(int slot) { return items[slot]; }

    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }

    /** Into the first empty slot; false when there is none. */
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < items.length; i++) {
            if (items[i].m_41619_()) {
                items[i] = stack;
                return true;
            }
        }
        return false;
    }

    public void m_36057_(ItemStack stack) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == stack) items[i] = ItemStack.f_41583_;
        }
    }

    /**
     * Compares the item only, and only the main slots, whereas Minecraft also requires equal tags
     * and searches armour and offhand.
     */
    public boolean m_36063_(ItemStack stack) {
        for (ItemStack held : items) {
            if (held.m_150930_(stack.m_41720_())) return true;
        }
        return false;
    }
}
