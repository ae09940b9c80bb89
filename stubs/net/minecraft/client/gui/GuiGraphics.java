// Minecraft stand-in for abadimod.
package net.minecraft.client.gui;

import java.util.*;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    /**
     * Records text, draws nothing; each character counts 6 wide.
     */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        drawn.add(text);
        return x + 6 * text.length();
    }
}
