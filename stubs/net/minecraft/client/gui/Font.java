// Minecraft stand-in written for abadimod.
package net.minecraft.client.gui;

public class Font {
}
