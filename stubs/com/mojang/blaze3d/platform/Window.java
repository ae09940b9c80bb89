// Minecraft stand-in for abadimod.
package com.mojang.blaze3d.platform;

public record Window(int guiScaledWidth, int guiScaledHeight) {
    public int m_85445_() { return guiScaledWidth; }
}
