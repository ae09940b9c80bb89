// Minecraft stand-in for abadimod.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;

public record BlockState(Block block) {
    public Block m_60734_() { return block; }

    public boolean m_60713_(Block other) { return block == other; }

    public boolean m_204336_(TagKey<Block> tag) { return tag.members().contains(block); }

    public boolean m_60795_() { return block == Blocks.f_50016_; }

    /** Every block but air counts as a full, opaque cube. */
    public boolean m_60804_(Level level, BlockPos pos) { return !m_60795_(); }
}
