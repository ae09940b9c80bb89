// Forge stand-in for abadimod.
package net.minecraftforge.registries;

import java.util.List;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Four marker registries that store nothing, unlike Forge's.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>() {};
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>() {};
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>() {};
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>() {};
    public static final List<IForgeRegistry<?>> ORDER = List.of(BLOCKS, ITEMS, ENTITY_TYPES, SOUND_EVENTS);
}
