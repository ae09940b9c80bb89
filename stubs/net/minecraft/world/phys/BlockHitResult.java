// Minecraft stand-in written for abadimod.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public record BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
    public BlockPos m_82425_() { return blockPos; }
}
