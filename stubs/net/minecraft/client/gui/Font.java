// Minecraft stand-in for abadimod.
package net.minecraft.client.gui;

public class Font {
}
