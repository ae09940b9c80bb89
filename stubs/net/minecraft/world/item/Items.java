// Minecraft stand-in for abadimod.
package net.minecraft.world.item;

/**
 * Plain unregistered items, unlike Minecraft's registered ones.
 */
public class Items {
    public static final Item f_41904_ = new Item(new Item.Properties());
    public static final Item f_42027_ = new Item(new Item.Properties());
    public static final Item f_42415_ = new Item(new Item.Properties());
    public static final Item f_42583_ = new Item(new Item.Properties());
    public static final Item f_42615_ = new Item(new Item.Properties());
}
