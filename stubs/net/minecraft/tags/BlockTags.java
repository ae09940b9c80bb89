// Minecraft stand-in for abadimod.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    /**
     * Empty unless code adds members; no data packs.
     */
    public static final TagKey<Block> f_13038_ = new TagKey<>(new ResourceLocation("beds"));
    public static final TagKey<Block> f_13049_ = new TagKey<>(new ResourceLocation("impermeable"));
}
