// Minecraft stand-in for abadimod.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Plain Block here; Minecraft's bed extends HorizontalDirectionalBlock.
 */
public class BedBlock extends Block {
    public BedBlock(BlockBehaviour.Properties properties) { super(properties); }
}
