// Minecraft stand-in for abadimod.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

/**
 * One propertyless state per block, unlike Minecraft.
 */
public class Block extends BlockBehaviour {
    private final BlockState defaultState = new BlockState(this);

    public Block(BlockBehaviour.Properties properties) { super(properties); }

    public BlockState m_49966_() { return defaultState; }
}
