// Stand-in for Minecraft 1.20.1, written for abadimod.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes { BLOCKED, OPEN, WALKABLE, WATER }
