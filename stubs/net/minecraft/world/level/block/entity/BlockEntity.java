// Minecraft stand-in for abadimod.
package net.minecraft.world.level.block.entity;

public abstract class BlockEntity {
}
