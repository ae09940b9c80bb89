// Minecraft stand-in for abadimod.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class BarrelBlockEntity extends BlockEntity {
    private final ItemStack[] items = new ItemStack[27];

    /**
     * Built with no position or state, unlike Minecraft's.
     */
    public BarrelBlockEntity() { Arrays.fill(items, ItemStack.f_41583_); }

    public int m_6643_() { return items.length; }

    public ItemStack m_8020_(int slot) { return items[slot]; }

    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }
}
