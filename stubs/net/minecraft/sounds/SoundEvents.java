// Minecraft stand-in for abadimod.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11714_ = of("item.book.put");
    public static final SoundEvent f_11738_ = of("block.beacon.deactivate");
    public static final SoundEvent f_11747_ = of("block.chest.close");
    public static final SoundEvent f_11749_ = of("block.chest.open");
    public static final SoundEvent f_11837_ = of("entity.creeper.primed");
    public static final SoundEvent f_11852_ = of("entity.enderman.teleport");
    public static final SoundEvent f_11937_ = of("block.fire.extinguish");
    public static final SoundEvent f_11983_ = of("block.glass.break");
    public static final SoundEvent f_12287_ = of("block.portal.travel");
    public static final SoundEvent f_12447_ = of("block.stone.place");
    public static final SoundEvent f_12512_ = of("entity.tnt.primed");
    public static final SoundEvent f_12627_ = of("block.wooden_door.open");

    /**
     * Unregistered; Minecraft registers each sound event.
     */
    private static SoundEvent of(String name) { return SoundEvent.m_262824_(new ResourceLocation(name)); }
}
