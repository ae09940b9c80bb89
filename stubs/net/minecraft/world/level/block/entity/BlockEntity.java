// Minecraft stand-in written for abadimod.
package net.minecraft.world.level.block.entity;

public abstract class BlockEntity {
}
