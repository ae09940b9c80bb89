// Stand-in for Minecraft 1.20.1, written for abadimod.
package com.mojang.blaze3d.platform;

public record Window(int guiScaledWidth, int guiScaledHeight) {
    public int m_85445_() { return guiScaledWidth; }
}
